/*
 * Implements an ANE function that hands an HTML email draft to Android through an ACTION_SEND
 * intent of type text/html. Argument 0 is the body and argument 1 the subject; the call always
 * returns null to the ActionScript side.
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
			// The subject is set before the body, so if reading the subject throws, the body is
			// never set either.
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
					freObjects[1].getAsString());
			// Html.fromHtml turns the markup into styled text, so the receiving app gets
			// formatting rather than raw tags.
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
					Html.fromHtml(freObjects[0].getAsString()));

		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}

		// This runs after the try block, so the intent is started even when reading an argument
		// failed.
		freContext.getActivity().startActivity(emailIntent);

		return null;
	}

}
