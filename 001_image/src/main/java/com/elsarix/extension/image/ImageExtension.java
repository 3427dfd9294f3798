/*
 * Creates the native context for any requested type and keeps the latest one in a shared static
 * field, which dispose clears.
 */
package com.elsarix.extension.image;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class ImageExtension implements FREExtension
{
	public static String ID					= "com.elsarix.Image";
	
	public static FREContext context		= null;
	
	
	
	@Override
	public FREContext createContext(String contextType)
	{
		context = new ImageContext();
		return context;
	}

	@Override
	public void initialize() 
	{
	}

	@Override
	public void dispose() 
	{
		context = null;
	}

}
