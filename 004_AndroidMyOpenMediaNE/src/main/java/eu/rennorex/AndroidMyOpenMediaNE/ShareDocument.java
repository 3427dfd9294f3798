/*
 * Implements an ANE function that shares a file through an ACTION_SEND intent, guessing its MIME
 * type from the file extension in the URL. Argument 0 is the URL, sent as EXTRA_STREAM, and
 * argument 1 is text sent alongside it. The call returns null.
 */
package eu.rennorex.AndroidMyOpenMediaNE;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

public class ShareDocument implements FREFunction{


	@Override
	public FREObject call(FREContext freContext, FREObject[] freObjects) {
		
		String extension;
		// An empty default keeps setType from receiving null when no type can be found.
		String mimeType  = "";
		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);
		
		try {
			
			String url =  freObjects[0].getAsString() ;
			
			extension = MimeTypeMap.getFileExtensionFromUrl(url) ;
		
			// mimeType keeps its empty default when the extension is missing or unknown to the map.
			if (extension != null && MimeTypeMap.getSingleton().hasExtension(extension)) {
			    mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
			}
			
			 Log.d("MOM" , freObjects[0].getAsString()  + " : "+ mimeType + " uri " + Uri.parse(url).toString()) ;
			
			shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(url));
			shareIntent.putExtra(Intent.EXTRA_TEXT, freObjects[1].getAsString());
			shareIntent.setType(mimeType);
			// Starting the activity inside the try means a failed argument read starts nothing,
			// unlike SendMail.
			freContext.getActivity().startActivity(shareIntent);
			
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		
		return null;
	
	}

}
