// Stand-in for the AIR runtime's Java API, which no registry serves: only what this project calls.
package com.adobe.fre;

import java.util.List;

public class FREArray extends FREObject
{
	private final List<FREObject> items;

	public FREArray(List<FREObject> items) { this.items = items; }

	public long getLength() { return items.size(); }

	public FREObject getObjectAt(long index) { return items.get((int) index); }

	@Override
	public String toString() { return items.toString(); }
}
