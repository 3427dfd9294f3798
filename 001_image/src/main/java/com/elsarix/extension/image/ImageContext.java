/*
 * Builds the table that maps the five names ActionScript can call to the function objects that
 * serve them. It also holds the version and platform strings that two of those functions return.
 */
package com.elsarix.extension.image;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.elsarix.extension.image.functions.ImageEncodeFunction;
import com.elsarix.extension.image.functions.ImageImplementationFunction;
import com.elsarix.extension.image.functions.ImageIsSupportedFunction;
import com.elsarix.extension.image.functions.ImageSaveBitmapDataFunction;
import com.elsarix.extension.image.functions.ImageVersionFunction;

import java.util.HashMap;
import java.util.Map;

public class ImageContext extends FREContext 
{
	public static String VERSION			= "1.0";
	public static String IMPLEMENTATION 	= "Android";
	
	
	/**
	 * Dispose
	 */
	@Override
	public void dispose() 
	{
	}

	/**
	 * Available functions
	 */
	@Override
	public Map<String, FREFunction> getFunctions() 
	{
	    // Each call builds a new map with new function objects, so instances are not shared
	    // between contexts.
	    Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
	    functionMap.put("isSupported", new ImageIsSupportedFunction());
	    functionMap.put("version", new ImageVersionFunction());
	    functionMap.put("implementation", new ImageImplementationFunction());
	    functionMap.put("saveBitmapData", new ImageSaveBitmapDataFunction());
	    functionMap.put("encode", new ImageEncodeFunction());
		
	    return functionMap;
	}

}
