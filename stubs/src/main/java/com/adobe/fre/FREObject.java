// Stand-in for the AIR runtime's Java API, which no registry serves: only what this project calls.
package com.adobe.fre;

import java.util.HashMap;
import java.util.Map;

/** An ActionScript value: a String, Boolean or Number, or an object of named properties. */
public class FREObject
{
	private final Object value;
	private final Map<String, FREObject> properties = new HashMap<String, FREObject>();

	/** A plain object, to be given named properties. */
	public FREObject() { this(null); }

	private FREObject(Object value) { this.value = value; }

	/**
	 * Never throws here, while AIR throws FREWrongThreadException for FREObject calls made off the
	 * function's calling thread.
	 */
	public static FREObject newObject(String value) throws FREWrongThreadException { return new FREObject(value); }

	public static FREObject newObject(boolean value) throws FREWrongThreadException { return new FREObject(value); }

	public static FREObject newObject(int value) throws FREWrongThreadException { return new FREObject(value); }

	public static FREObject newObject(double value) throws FREWrongThreadException { return new FREObject(value); }

	public String getAsString() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException
	{
		return as(String.class);
	}

	public boolean getAsBool() throws FRETypeMismatchException { return as(Boolean.class); }

	public double getAsDouble() throws FRETypeMismatchException { return as(Number.class).doubleValue(); }

	/** Null when the object has no property of that name. */
	public FREObject getProperty(String name) { return properties.get(name); }

	public void setProperty(String name, FREObject value) { properties.put(name, value); }

	private <T> T as(Class<T> type) throws FRETypeMismatchException
	{
		if (!type.isInstance(value)) throw new FRETypeMismatchException("not a " + type.getSimpleName() + ": " + value);
		return type.cast(value);
	}

	@Override
	public String toString() { return value != null ? value.toString() : properties.toString(); }
}
