// Stand-in for the AIR runtime's Java API, which no registry serves: only what this project calls.
package com.adobe.fre;

public class FRETypeMismatchException extends Exception
{
	public FRETypeMismatchException(String message) { super(message); }
}
