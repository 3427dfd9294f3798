/*
 * Reports whether any installed activity can handle an ACTION_SEND intent of type message/rfc822,
 * that is, whether a mail client can take a message.
 */
package com.elsarix.extension.message.functions;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.List;

public class MessageIsMailSupportedFunction
	implements FREFunction
{

    public static String TAG = "com.elsarix.Message::MessageIsMailSupportedFunction";
    
    
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		Log.i( TAG, "call" );
		
		FREObject	result	= null;
		
		try
		{
	    	PackageManager pm = context.getActivity().getPackageManager();
	    	
	    	Intent sendIntent	= new Intent(Intent.ACTION_SEND);
			sendIntent.setType("message/rfc822");
			List<ResolveInfo> list = pm.queryIntentActivities(sendIntent, PackageManager.MATCH_DEFAULT_ONLY | PackageManager.GET_RESOLVED_FILTER);

		    // An empty list means no handler. MATCH_DEFAULT_ONLY limits the query to activities
		    // that accept the default category, which is what startActivity needs for an implicit
		    // intent.
		    if (list.size() == 0) { result = FREObject.newObject( false ); }
		    else              	  { result = FREObject.newObject( true ); }
		}
		catch (Exception e)
		{
			Log.d( TAG, "ERROR::" + e.toString() );
		}
		
		// Null when getActivity or the query threw; the exception is only logged.
		return result;
	}

}
