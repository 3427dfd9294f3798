// Stand-in for the AIR runtime's Java API, which no registry serves: only what this project calls.
package com.adobe.fre;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Pixels as AIR hands them: 4 bytes a pixel, B,G,R,A, that is ARGB words in little-endian order. */
public class FREBitmapData extends FREObject
{
	private final int width;
	private final int height;
	private final ByteBuffer bits;

	public FREBitmapData(int width, int height, int[] argb)
	{
		this.width = width;
		this.height = height;
		bits = ByteBuffer.allocate(argb.length * 4).order(ByteOrder.LITTLE_ENDIAN);
		bits.asIntBuffer().put(argb);
	}

	public int getWidth() { return width; }

	public int getHeight() { return height; }

	public void acquire() { bits.rewind(); }

	public ByteBuffer getBits() { return bits; }

	/**
	 * Empty in this stub; in AIR, release unlocks the bitmap that acquire locked.
	 */
	public void release() { }
}
