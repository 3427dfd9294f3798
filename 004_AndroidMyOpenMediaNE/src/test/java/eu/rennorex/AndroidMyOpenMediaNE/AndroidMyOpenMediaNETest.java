/*
 * Calls the media extension's functions by name with string arguments under Robolectric and
 * returns the first activity intent each call started, for the cases to inspect. The functions
 * start their intents straight from the app's Activity, with no activity in between.
 */
package eu.rennorex.AndroidMyOpenMediaNE;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidMyOpenMediaNETest
{
	private Activity activity;
	private FREContext context;

	@Before
	public void setUp()
	{
		context = new AndroidMyOpenMediaNE().createContext("");
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		context.setActivity(activity);
	}

	private Intent call(String name, String... args) throws Exception
	{
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) objects[i] = FREObject.newObject(args[i]);
		context.getFunctions().get(name).call(context, objects);
		// Null when the call started no activity; only the first intent started is returned.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void sendMailStartsAnHtmlMail() throws Exception
	{
		// The body comes first and the subject second.
		Intent mail = call("sendMail", "<b>Bold</b> body", "Subject");
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		// The type is text/html, while the body extra holds styled text converted from the HTML.
		assertEquals("text/html", mail.getType());
		assertEquals("Subject", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		CharSequence body = mail.getCharSequenceExtra(Intent.EXTRA_TEXT);
		assertTrue(body instanceof Spanned);
		assertEquals("Bold body", body.toString().trim());
	}

	@Test
	public void shareDocumentSendsTheFileWithItsMimeType() throws Exception
	{
		// The MIME type follows the file name's extension, so .pdf gives application/pdf, and the
		// path is passed on as a parsed Uri.
		Intent share = call("shareDocument", "file:///sdcard/report.pdf", "Read this");
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("application/pdf", share.getType());
		assertEquals(Uri.parse("file:///sdcard/report.pdf"), share.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals("Read this", share.getStringExtra(Intent.EXTRA_TEXT));
		// A missing extension keeps the empty type rather than none.
		assertEquals("", call("shareDocument", "file:///sdcard/notes", "Read this").getType());
	}
}
