/*
 * Builds a plain-text mail intent from the subject, the body and a comma-separated recipient list,
 * and stores it in MessageContext.sendMailIntent. It then starts SendMailActivity when the app
 * declares that activity, and otherwise starts the mail intent directly. Returns true once an
 * activity was started and null if any step threw.
 */
package com.elsarix.extension.message.functions;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.message.MessageContext;
import com.elsarix.extension.message.activities.SendMailActivity;

import java.util.List;

public class MessageSendMailFunction
	implements FREFunction
{

    public static String TAG = "com.elsarix.Message::MessageSendMail";
    
    
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		Log.i( TAG, "call" );
		
		FREObject	result					= null;
		
		try
		{
			String	subject					= args[0].getAsString();		 
			String	body					= args[1].getAsString();
			String[] recipients				= args[2].getAsString().split( "," );
			
            // Stored in the shared static slot, which replaces any intent left by an earlier call.
            MessageContext.sendMailIntent = new Intent(android.content.Intent.ACTION_SEND);
            MessageContext.sendMailIntent.setType("message/rfc822");
            MessageContext.sendMailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, recipients);			
            MessageContext.sendMailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
            MessageContext.sendMailIntent.putExtra(Intent.EXTRA_TEXT, body);
    		
            // launch the new activity
            Intent sendMailActivityIntent 	= new Intent(context.getActivity(), SendMailActivity.class);
            
            // need to check if activity exists
            // if we are embedded and we do not have the SendMailActivity
            // in our AIR Manifest then we need to launch the sendMailIntent instead
            
    		sendMailActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    		
    		PackageManager pm 				= context.getActivity().getPackageManager();
    		// Resolving the explicit component intent returns the declared activity or nothing, so
    		// the size of the list picks which intent starts.
    		List<ResolveInfo> resolveInfo 	= pm.queryIntentActivities(sendMailActivityIntent, PackageManager.MATCH_DEFAULT_ONLY | PackageManager.GET_RESOLVED_FILTER );
            
    		
    		if (resolveInfo.size() > 0)
    		{
    			context.getActivity().startActivity( sendMailActivityIntent );
    		}
    		else
    		{
    			context.getActivity().startActivity( MessageContext.sendMailIntent );
    		}
    		
			result = FREObject.newObject( true );
		}
		catch (Exception e)
		{
			Log.d( TAG, String.valueOf( e.getMessage() ) );
		} 
		
		return result;
	}

}
