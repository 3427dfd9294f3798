/*
 * Returns the version string in ImageContext.VERSION as an ActionScript object. A wrong-thread
 * exception is swallowed, and null is returned.
 */
package com.elsarix.extension.image.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.elsarix.extension.image.ImageContext;

public class ImageVersionFunction implements FREFunction
{

	@Override
	public FREObject call( FREContext context, FREObject[] passedArgs )
	{
		FREObject result = null;
		try
		{
			result = FREObject.newObject( ImageContext.VERSION );
		} 
		catch (FREWrongThreadException e) 
		{ 
		}
		
		return result;
	}


}
