/*
 * Opens a messaging app with the address and the text already filled in, leaving the user to send
 * it, and returns null whether or not the launch worked.
 */
package com.elsarix.extension.message.functions;

import android.content.Intent;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.message.MessageExtension;

public class MessageSendSMSWithUIFunction
	implements FREFunction
{

	public static final String	TAG		= MessageExtension.ID + "::" + MessageSendSMSWithUIFunction.class.getSimpleName();
	

	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		Log.d( TAG, "call()" );

		try
		{
	        String address 		= args[0].getProperty( "address" ).getAsString();
    		String message 		= args[0].getProperty( "message" ).getAsString();
    		
    		Log.d( TAG, String.format( "Sending sms [%s]:%s", address, message ) );

			Intent sendIntent = new Intent(Intent.ACTION_VIEW);
			sendIntent.putExtra("address", address);
			sendIntent.putExtra("sms_body", message);
			// The intent carries no URI, only this MIME type and the address and sms_body extras.
			// If no app handles it, ActivityNotFoundException is thrown, and the catch logs it.
			sendIntent.setType("vnd.android-dir/mms-sms");
			context.getActivity().startActivity(sendIntent);

	    }
		catch (Exception e)
		{			
			Log.e(TAG, "ERROR::" + e );
		}		
		
		return null;
	}

	
	
}
