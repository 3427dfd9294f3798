/*
 * Starts an ACTION_SEND intent typed text/html, so a mail-capable app can compose a message from
 * two ActionScript arguments.
 */
package eu.rennorex.AndroidMyOpenMediaNE;

import android.content.Intent;
import android.text.Html;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

public class SendMail implements FREFunction {
    @Override
    public FREObject call(FREContext freContext, FREObject[] freObjects) {
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("text/html");
        
        try {
            // Arguments run body first, subject second: freObjects[1] is the subject, and
            // freObjects[0] is HTML that Html.fromHtml turns into styled text.
            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, freObjects[1].getAsString());
            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(freObjects[0].getAsString()));
        } catch (FRETypeMismatchException e1) {
            e1.printStackTrace();
        } catch (FREInvalidObjectException e1) {
            e1.printStackTrace();
        } catch (FREWrongThreadException e1) {
            e1.printStackTrace();
        }

        // Runs even when reading an argument threw. The intent then goes out with only the extras
        // set before the failure.
        freContext.getActivity().startActivity(emailIntent);
        
        return null;
    }
}
