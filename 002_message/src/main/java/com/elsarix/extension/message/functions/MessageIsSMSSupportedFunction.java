/*
 * Reports whether SMS sending should be offered. The result is true when the device declares the
 * telephony feature or when the build product name looks like an emulator image, and false
 * otherwise.
 */
package com.elsarix.extension.message.functions;

import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.message.MessageExtension;

public class MessageIsSMSSupportedFunction
	implements FREFunction
{

	public static final String	TAG		= MessageExtension.ID + "::" + MessageIsSMSSupportedFunction.class.getSimpleName();
		
	
	
	/**
	 * Determines whether SMS sending is available
	 */
	public FREObject call( FREContext context, FREObject[] args )
	{
		Log.d( TAG, "call()" );
		
		FREObject	result					= null;
		
		try
		{
			boolean has_manager 			= false;
			
			// Each of the two checks can only set the flag to true, and neither resets it.
			if (isAndroidEmulator()) 	{ has_manager 		= true; }
					
			PackageManager pm = context.getActivity().getPackageManager();
		    if (pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) { has_manager = true; }
			
			result 				= FREObject.newObject( has_manager );
		}
		catch (Exception e)
		{
			
		}
		
		// Null if anything threw, since the empty catch leaves result unset.
		return result;
	}
	

	
	/**
	 * Determines if we are an emulator
	 */
	public static boolean isAndroidEmulator()
	{
		boolean emulator = false;
		
		String model = Build.MODEL;
		String product = Build.PRODUCT;
		
		Log.d( TAG, "" + model + "::" + product );
		
		if( product != null )
		{
			// Example: a product of sdk matches by equality, sdk_phone_x86 matches through sdk_,
			// and a null product leaves the result false.
			emulator = product.equals( "sdk" ) || product.contains( "_sdk" ) || product.contains( "sdk_" );
		}
		
		return emulator;
	}
			
}
