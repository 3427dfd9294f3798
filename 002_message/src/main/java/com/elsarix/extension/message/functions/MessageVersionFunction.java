/*
 * Returns MessageContext.VERSION to ActionScript as a string.
 */
package com.elsarix.extension.message.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.elsarix.extension.message.MessageContext;

public class MessageVersionFunction
	implements FREFunction
{

	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		FREObject	result			= null;
				    
		try 
		{ 
			result				= FREObject.newObject( MessageContext.VERSION );
		} 
		catch (FREWrongThreadException e) { }
		
		// Stays null when the wrong-thread exception is caught, because result keeps its initial
		// value.
		return result;
	}

}
