/*
 * Sends a text message directly through SmsManager with no user interaction, reading the address
 * and the message from properties of the first argument. Before sending it registers two one-shot
 * broadcast receivers, one for the sent PendingIntent and one for the delivery PendingIntent. They
 * turn the result codes into status events through MessageExtension.dispatchEvent. The call always
 * returns null, and outcomes arrive only as asynchronous events: sms:sent, sms:sent:error with a
 * reason, or sms:delivered.
 */
package com.elsarix.extension.message.functions;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.SmsManager;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.message.MessageExtension;

public class MessageSendSMSFunction
	implements FREFunction
{
	public static final String	TAG		= MessageExtension.ID + "::" + MessageSendSMSFunction.class.getSimpleName();
	
	
	
	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		Log.d( TAG, "call()" );

		try
		{
	        String address 		= args[0].getProperty( "address" ).getAsString();
    		String message 		= args[0].getProperty( "message" ).getAsString();
    		
    		Log.d( TAG, String.format( "Sending sms [%s]:%s", address, message ) );

			final String SENT 		= "com.elsarix.extension.message.SMS_SENT";
			final String DELIVERED 	= "com.elsarix.extension.message.SMS_DELIVERED";

    		// Request code 0 and no flags, so calls that use the same action string match the same
    		// PendingIntent.
    		PendingIntent sentPI 	= PendingIntent.getBroadcast( context.getActivity(), 0, 
    				new Intent(SENT), 0);

    		
    		//---when the SMS has been sent---
    		context.getActivity().registerReceiver(new BroadcastReceiver(){
    		    @Override
    		    public void onReceive(Context receiverContext, Intent intent) {
    		    	// Unregistering first makes each receiver fire once, so a later broadcast for
    		    	// this action needs a registration from a later call.
    		    	receiverContext.unregisterReceiver( this );
    		    	
    		    	// Result codes not listed below dispatch nothing.
    		    	int status = getResultCode();
    		        switch (status) 
    		        {
    					case Activity.RESULT_OK:
    			        	MessageExtension.dispatchEvent( "sms:sent", "" );
    						break;
    					case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
    			        	MessageExtension.dispatchEvent( "sms:sent:error", "generic_failure" );
    			        	break;
    					case SmsManager.RESULT_ERROR_NO_SERVICE:
    			        	MessageExtension.dispatchEvent( "sms:sent:error", "no_service" );
    			        	break;
    					case SmsManager.RESULT_ERROR_NULL_PDU:
    			        	MessageExtension.dispatchEvent( "sms:sent:error", "null_pdu" );
    			        	break;
    					case SmsManager.RESULT_ERROR_RADIO_OFF:
    			        	MessageExtension.dispatchEvent( "sms:sent:error", "radio_off" );
    			        	break;
    		        }
    		    }
    		}, new IntentFilter(SENT));

    		//---when the SMS has been delivered---
    		PendingIntent deliveryPI  = PendingIntent.getBroadcast( context.getActivity(), 0,
    				new Intent(DELIVERED), 0);
    		// Same one-shot pattern for delivery, but only RESULT_OK raises an event and any other
    		// code is silent.
    		context.getActivity().registerReceiver(new BroadcastReceiver(){
    		    @Override
    		    public void onReceive(Context receiverContext, Intent intent) {
    		    	receiverContext.unregisterReceiver( this );

    		    	int status = getResultCode();
    		        switch (status) 
    		        {
    		        	case Activity.RESULT_OK:
    		        		MessageExtension.dispatchEvent( "sms:delivered", "" );
    		        		break;
    		        }
    		    }
    		}, new IntentFilter(DELIVERED));
    		
    		SmsManager sms = SmsManager.getDefault();
    		// Both receivers are registered before this send, so a result broadcast that arrives
    		// quickly still finds a listener.
    		sms.sendTextMessage( address, null, message, sentPI, deliveryPI );
	    }
		catch (Exception e)
		{			
			// An exception, such as one from a missing property, is only logged, and the caller
			// sees the same null as on success.
			Log.e(TAG, "ERROR::" + e );
		}		
		
		return null;
	}
	
}
