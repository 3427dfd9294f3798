/*
 * Extends the plain mail path with optional arguments that are read by position: args[3] is a CC
 * list, args[4] a BCC list, args[5] an array of attachment descriptors and args[6] an HTML flag.
 * Each is used only when args is long enough to hold it, so a caller that passes five arguments
 * gets CC and BCC but no attachments and no HTML. The finished intent goes into
 * MessageContext.sendMailIntent and is launched as in the plain version, through SendMailActivity
 * when it is declared. Returns true after a launch and null on any exception.
 */
package com.elsarix.extension.message.functions;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Html;
import android.util.Log;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.message.MessageContext;
import com.elsarix.extension.message.activities.SendMailActivity;
import com.elsarix.extension.message.events.MessageEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MessageSendMailWithOptionsFunction
	implements FREFunction
{
    public static String TAG = "com.elsarix.Message::MessageSendMailWithOptionsFunction";
    
    
	@SuppressWarnings("deprecation")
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
			
            MessageContext.sendMailIntent = new Intent(android.content.Intent.ACTION_SEND);
            MessageContext.sendMailIntent.setType("message/rfc822");
            MessageContext.sendMailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, recipients);			
            MessageContext.sendMailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
            
            Boolean isHTML = false;
            // The body defaults to plain text. With seven or more args the seventh argument
            // decides, and a true value makes Html.fromHtml turn the body into styled text before
            // it goes in as EXTRA_TEXT.
            if (args.length >= 7) isHTML = args[6].getAsBool();
            if (isHTML)
            {
            	MessageContext.sendMailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(body));
            }
            else
            {
            	MessageContext.sendMailIntent.putExtra(Intent.EXTRA_TEXT, body);
            }

            
            if (args.length >= 4)
            {
            	String[] ccRecipients	= args[3].getAsString().split( "," );
                // split returns at least one element even for an empty string, so an empty CC
                // argument still adds EXTRA_CC holding one empty entry.
                if (ccRecipients.length >= 1) MessageContext.sendMailIntent.putExtra(android.content.Intent.EXTRA_CC, ccRecipients);
            }
            if (args.length >= 5)
            {
            	String[] bccRecipients	= args[4].getAsString().split( "," );
                // The same rule applies here: one element at minimum, so EXTRA_BCC is always set
                // once five arguments are passed.
                if (bccRecipients.length >= 1) MessageContext.sendMailIntent.putExtra(android.content.Intent.EXTRA_BCC, bccRecipients);
            }
            
            // Process attachments
            // args[5] is an array of '|' separated strings, the first part being the file path
            if (args.length >= 6)
            {
            	Log.i( TAG,  "ATTACHMENTS" );
            	// A non-array argument throws ClassCastException here, and the outer catch then
            	// makes the call return null without launching anything.
            	FREArray attachments = (FREArray)args[5];
            	if (attachments != null)
            	{
            		ArrayList<Uri> uris		= new ArrayList<Uri>();
                    // The action switches to ACTION_SEND_MULTIPLE whenever an array is present,
                    // even an empty one, so that EXTRA_STREAM is read as a list.
                    MessageContext.sendMailIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    for (int i = 0; i < attachments.getLength(); i++)
                    {
                    	// The split is on a literal pipe. For example "path|x|y" gives three
                    	// parts, and only the first, the file path, is used.
                    	String[] parts = attachments.getObjectAt( i ).getAsString().split( "[|]" );
                    	if (parts.length < 3)
                    	{
                        	Log.d( TAG,  "ATTACHMENT_ERROR::Not enough properties" );
                    		// A malformed entry is reported with an empty payload and skipped, and
                    		// the loop moves on to the next entry.
                    		context.dispatchStatusEventAsync( MessageEvent.MESSAGE_MAIL_ATTACHMENT_ERROR, "" );
                    	} 
                    	else 
                    	{
	                    	String file = parts[0];
	                    	try
	                    	{
		                    	File fileIn  	= new File( file );
		                    	if (fileIn.exists())
		                    	{
		                    		uris.add(Uri.fromFile(fileIn));
		                    	}
		                    	else
		                    	{
		                        	Log.d( TAG,  "ATTACHMENT_ERROR::File doesn't exist?" );
		                    		// The path is sent as the event payload so the caller can tell
		                    		// which attachment was missing.
		                    		context.dispatchStatusEventAsync( MessageEvent.MESSAGE_MAIL_ATTACHMENT_ERROR, file );
		                    	}
	                    	}
	                    	catch (Exception e)
	                    	{
	                    		// This inner catch stops one bad entry from aborting the whole
	                    		// send.
	                    		Log.d( TAG, "ERROR" + e.toString() );
	                    	}
                    	}
                    }
            		
            		// Every file that was found goes out together, and the list may be empty if
            		// none existed.
            		MessageContext.sendMailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            	}
            }
    		

            // launch the new activity
            Intent sendMailActivityIntent 	= new Intent(context.getActivity(), SendMailActivity.class);
            
            // need to check if activity exists
            // if we are embedded and we do not have the SendMailActivity
            // in our AIR Manifest then we need to launch the sendMailIntent instead
            
    		sendMailActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    		
    		PackageManager pm 				= context.getActivity().getPackageManager();
    		// This is the same launch choice as in the plain version: SendMailActivity if it
    		// resolves, otherwise the mail intent itself.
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
			Log.d( TAG, "ERROR" + e.toString() );
		}
		
		return result;
	}

}
