/*
 * Holds one static helper that turns a caught exception into two reports, an Android log line and
 * a status event, so a Java failure reaches the ActionScript side instead of vanishing.
 */
package com.elsarix.extension.image.util;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.elsarix.extension.image.ImageExtension;
import com.elsarix.extension.image.events.ExtensionEvent;

public class FREUtils
{
	/**
	 * Logs the exception under the extension's ID and reports it to the ActionScript side as an
	 * ExtensionEvent.ERROR status event carrying the exception's message.
	 */
	public static void handleException(FREContext context, Exception e)
	{
		Log.e(ImageExtension.ID, "ERROR::" + e, e);
		// The level is null when the exception was built without a message.
		context.dispatchStatusEventAsync(ExtensionEvent.ERROR, e.getMessage());
	}
}
