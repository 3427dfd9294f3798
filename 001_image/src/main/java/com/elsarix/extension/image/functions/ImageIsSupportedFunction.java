/*
 * An FREFunction that answers ActionScript with the Boolean true and ignores both the context and
 * every argument, so a call changes no extension state.
 */
package com.elsarix.extension.image.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class ImageIsSupportedFunction implements FREFunction
{

	@Override
	public FREObject call( FREContext context, FREObject[] passedArgs )
	{
		FREObject result = null;
		try
		{
			// Returns null if the boolean cannot be created on this thread.
			result = FREObject.newObject( true );
		} 
		catch (FREWrongThreadException e) 
		{ 
		}
		
		return result;
	}


}
