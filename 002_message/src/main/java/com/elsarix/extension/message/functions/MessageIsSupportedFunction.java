/*
 * An FREFunction that answers true to every call and reads neither the context nor the arguments.
 */
package com.elsarix.extension.message.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class MessageIsSupportedFunction
	implements FREFunction
{

	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		// Null if the boolean cannot be created on this thread.
		FREObject	result			= null;
				    
		try 
		{ 
			result				= FREObject.newObject( true );
		} 
		catch (FREWrongThreadException e) { }
		
		return result;
	}

}
