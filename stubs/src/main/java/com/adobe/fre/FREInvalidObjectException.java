// Stand-in for the AIR runtime's Java API, which no registry serves: only what this project calls.
package com.adobe.fre;

public class FREInvalidObjectException extends Exception
{
	public FREInvalidObjectException(String message) { super(message); }
}
