// Stand-in for the AIR runtime's Java API, which no registry serves: only what this project calls.
package com.adobe.fre;

import java.nio.ByteBuffer;

public class FREByteArray extends FREObject
{
	private ByteBuffer bytes = ByteBuffer.allocate(0);

	/** Setting "length" sizes the array, keeping what fits. */
	@Override
	public void setProperty(String name, FREObject value)
	{
		if (!name.equals("length")) { super.setProperty(name, value); return; }
		try
		{
			ByteBuffer sized = ByteBuffer.allocate((int) value.getAsDouble());
			bytes.rewind();
			while (bytes.hasRemaining() && sized.hasRemaining()) sized.put(bytes.get());
			bytes = sized;
		}
		catch (FRETypeMismatchException e) { throw new IllegalArgumentException(e); }
	}

	public void acquire() { bytes.rewind(); }

	public ByteBuffer getBytes() { return bytes; }

	/**
	 * Empty in this stub; in AIR, release ends the access that acquire opened.
	 */
	public void release() { }
}
