/*
 * Shares a file from an ActionScript call: the first argument is a file path or URI, the second is
 * accompanying text. The MIME type comes from the path's extension through MimeTypeMap. It is set
 * on an ACTION_SEND intent that carries the parsed URI as EXTRA_STREAM, and the activity starts
 * that intent.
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

public class ShareDocument implements FREFunction {
    @Override
    public FREObject call(FREContext freContext, FREObject[] freObjects) {
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(android.content.Intent.ACTION_SEND);

        // Stays empty when the extension is missing or unknown to the MIME map.
        String mimeType = "";
        
        try {
            String filePath = freObjects[0].getAsString();
            // The extension is the text after the last dot of the final path segment, so
            // "docs/report.pdf" gives "pdf", which maps to application/pdf.
            String extension = MimeTypeMap.getFileExtensionFromUrl(filePath);
            if (extension != null && MimeTypeMap.getSingleton().hasExtension(extension)) {
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            }
            
            Log.d("MOM", freObjects[0].getAsString() + " : " + mimeType + " uri "
                    + Uri.parse(filePath).toString());

        	
            sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(filePath));

            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, freObjects[1].getAsString());
            sharingIntent.setType(mimeType);
            
            // Started inside the try, so a failed argument read skips sharing and the call returns
            // null.
            freContext.getActivity().startActivity(sharingIntent);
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
