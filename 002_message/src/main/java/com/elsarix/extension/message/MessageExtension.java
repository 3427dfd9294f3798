/*
 * Entry point that creates the context and keeps it in a static field, so that code running
 * outside a function call, such as broadcast receivers, can still raise status events through
 * dispatchEvent.
 */
package com.elsarix.extension.message;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class MessageExtension
	      implements FREExtension
{

	public static String ID = "com.elsarix.Message";
	
	public static FREContext context;
	
	
	
	public MessageExtension() { }	
	
	@Override
	public void initialize() {  }
	
	@Override
	public void dispose() { context = null; }

	@Override
	public FREContext createContext(String extensionId) 
	{
		// Each new context replaces the stored one, so events go to the context created most
		// recently.
		return context = new MessageContext();
	}

	
	
			

	public static void dispatchEvent(String event, String message)
	{
		if (context != null)
		{
			context.dispatchStatusEventAsync( event, message );
		}
		else
		{
			Log.e(ID, "ERROR::dispatchEvent failed as there is no context!");
		}
	}
	
	
}
