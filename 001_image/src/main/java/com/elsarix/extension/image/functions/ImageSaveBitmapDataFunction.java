package com.elsarix.extension.image.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class ImageSaveBitmapDataFunction implements FREFunction
{
	
	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		FREObject result = null;
		try
		{
			
			
			// Returns false whatever arguments are passed, and null only if the boolean cannot be
			// created.
			result = FREObject.newObject(false);		
		}
		
		catch (Exception e) { }
		
		
		return result;
	}
	
}
