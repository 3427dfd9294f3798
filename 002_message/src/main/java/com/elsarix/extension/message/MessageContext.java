/*
 * Registers the native functions that the ActionScript side calls by name, and holds the static
 * state they share. getFunctions builds a new map from each exposed name to a new function object,
 * and the AIR runtime dispatches calls through it. sendMailIntent is a single shared slot that
 * both mail-sending functions overwrite on every call before they launch either it or
 * SendMailActivity. VERSION and IMPLEMENTATION are handed back unchanged by the version and
 * implementation functions.
 */
package com.elsarix.extension.message;

import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.elsarix.extension.message.functions.MessageImplementationFunction;
import com.elsarix.extension.message.functions.MessageIsMailSupportedFunction;
import com.elsarix.extension.message.functions.MessageIsSMSSupportedFunction;
import com.elsarix.extension.message.functions.MessageIsSupportedFunction;
import com.elsarix.extension.message.functions.MessageSendMailFunction;
import com.elsarix.extension.message.functions.MessageSendMailWithOptionsFunction;
import com.elsarix.extension.message.functions.MessageSendSMSFunction;
import com.elsarix.extension.message.functions.MessageSendSMSWithUIFunction;
import com.elsarix.extension.message.functions.MessageVersionFunction;

import java.util.HashMap;
import java.util.Map;

public class MessageContext
		extends FREContext
{

	public static Intent sendMailIntent;
	public static String VERSION			= "1.1";
	public static String IMPLEMENTATION		= "Android";


	public MessageContext( ) 
	{
	}
	
	/**
	 * Holds no resources of its own, so there is nothing to release here.
	 */
	@Override 
	public void dispose() 
	{
	}

	//
	// Get the functions
	public Map<String, FREFunction> getFunctions() 
	{
    	// A new map with new function instances is built on every call, and a name that is put
    	// twice would keep only the last function.
    	Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
    	functionMap.put( "isSupported",						new MessageIsSupportedFunction() );
    	functionMap.put( "version",							new MessageVersionFunction() );
    	functionMap.put( "implementation",					new MessageImplementationFunction() );
    	functionMap.put( "isMailSupported",					new MessageIsMailSupportedFunction() );
    	functionMap.put( "sendMail",						new MessageSendMailFunction() );
    	functionMap.put( "sendMailWithOptions",				new MessageSendMailWithOptionsFunction() );
    	functionMap.put( "isSMSSupported",					new MessageIsSMSSupportedFunction() );
    	functionMap.put( "sendSMS",							new MessageSendSMSFunction() );
    	functionMap.put( "sendSMSWithUI",					new MessageSendSMSWithUIFunction() );
    	
		return functionMap;
	}	

}
