/*
 * Drives the message extension's functions by name under Robolectric against a fresh context with
 * a real Activity. It checks what each function leaves behind: the intents started, the SMS handed
 * to the SmsManager shadow, the stored MessageContext.sendMailIntent and the status events on the
 * context. Mail goes out in two steps: the function starts SendMailActivity, which then starts the
 * mail intent, so the cases build that activity themselves to see the second step. SMS reports
 * come back through the sent and delivery PendingIntents, which the cases fire by hand before
 * idling the main looper.
 */
package com.elsarix.extension.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.telephony.SmsManager;
import android.text.Spanned;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.elsarix.extension.message.activities.SendMailActivity;
import com.elsarix.extension.message.events.MessageEvent;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSmsManager;

@RunWith(RobolectricTestRunner.class)
public class MessageExtensionTest
{
	private Activity activity;
	private FREContext context;

	@Before
	public void setUp()
	{
		context = new MessageExtension().createContext("");
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The same Activity is kept in a field so its package manager and started intents can be
		// inspected later.
		context.setActivity(activity);
	}

	private FREObject call(String name, FREObject... args)
	{
		return context.getFunctions().get(name).call(context, args);
	}

	private static FREObject string(String value) throws Exception
	{
		return FREObject.newObject(value);
	}

	private static FREObject sms() throws Exception
	{
		// A plain object with the properties address and message; the SMS cases assert that these
		// two values reach the SmsManager or the VIEW intent.
		FREObject sms = new FREObject();
		sms.setProperty("address", string("5551234"));
		sms.setProperty("message", string("Hello"));
		return sms;
	}

	/**
	 * Takes codes and levels in pairs, so "a", "1", "b", "2" expects exactly two events, a with
	 * level 1 and then b with level 2, in dispatch order.
	 */
	private void assertEvents(String... codesAndLevels)
	{
		List<String[]> events = context.getStatusEvents();
		assertEquals(codesAndLevels.length / 2, events.size());
		for (int i = 0; i < events.size(); i++)
			assertArrayEquals(new String[] { codesAndLevels[2 * i], codesAndLevels[2 * i + 1] }, events.get(i));
	}

	@Test
	public void answersSupportVersionAndImplementation() throws Exception
	{
		assertTrue(call("isSupported").getAsBool());
		assertEquals(MessageContext.VERSION, call("version").getAsString());
		assertEquals("Android", call("implementation").getAsString());
	}

	@Test
	public void mailIsSupportedOnceAnAppSendsRfc822() throws Exception
	{
		// A fresh package manager has no activity for ACTION_SEND with message/rfc822, so the
		// answer starts out false.
		assertFalse(call("isMailSupported").getAsBool());
		ResolveInfo mailApp = new ResolveInfo();
		mailApp.activityInfo = new ActivityInfo();
		mailApp.activityInfo.packageName = "org.example.mail";
		mailApp.activityInfo.name = "org.example.mail.Compose";
		// Registers one activity for ACTION_SEND with type message/rfc822, and that alone turns
		// the answer to true.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("message/rfc822"), mailApp);
		assertTrue(call("isMailSupported").getAsBool());
	}

	@Test
	public void sendMailGoesThroughSendMailActivity() throws Exception
	{
		// The recipients arrive as one comma-separated string; the call answers true and starts
		// only SendMailActivity, not the mail app itself.
		assertTrue(call("sendMail", string("Hi"), string("Body text"), string("a@x.org,b@y.org")).getAsBool());
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(SendMailActivity.class.getName(), started.getComponent().getClassName());

		// Building SendMailActivity with the started intent and running onCreate plays Android's
		// part; the intent it starts in turn is the mail itself.
		SendMailActivity sendMailActivity = Robolectric.buildActivity(SendMailActivity.class, started).create().get();
		Intent mail = shadowOf(sendMailActivity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("message/rfc822", mail.getType());
		assertArrayEquals(new String[] { "a@x.org", "b@y.org" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Hi", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Body text", mail.getStringExtra(Intent.EXTRA_TEXT));
		// onCreate finished the activity right after it started the mail.
		assertTrue(sendMailActivity.isFinishing());
	}

	@Test
	public void sendMailWithOptionsAttachesWhatExistsAndReportsTheRest() throws Exception
	{
		// A real temporary file, so the first attachment exists on disk.
		File attachment = File.createTempFile("report", ".pdf");
		// Each entry has the form path|mimeType|name; the second entry names a file that does not
		// exist, and the third has no separators at all.
		FREArray attachments = new FREArray(Arrays.asList(string(attachment.getPath() + "|application/pdf|report.pdf"),
				string("/missing.pdf|application/pdf|missing.pdf"), string("no-type")));
		// The arguments are subject, HTML body, to, cc, bcc, attachments and a final true; with
		// these the body below comes out as a Spanned.
		assertTrue(call("sendMailWithOptions", string("Hi"), string("<b>Bold</b> text"), string("a@x.org"),
				string("c@x.org,d@x.org"), string("e@x.org"), attachments, FREObject.newObject(true)).getAsBool());

		// Read straight from the static field, where the function stores the intent, without going
		// through SendMailActivity.
		Intent mail = MessageContext.sendMailIntent;
		// Under ACTION_SEND_MULTIPLE, EXTRA_STREAM holds a list of Uris, as checked below.
		assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
		assertArrayEquals(new String[] { "c@x.org", "d@x.org" }, mail.getStringArrayExtra(Intent.EXTRA_CC));
		assertArrayEquals(new String[] { "e@x.org" }, mail.getStringArrayExtra(Intent.EXTRA_BCC));
		CharSequence body = mail.getCharSequenceExtra(Intent.EXTRA_TEXT);
		assertTrue(body instanceof Spanned);
		// The HTML conversion drops the tags; trim allows for whitespace that the conversion adds
		// at the ends.
		assertEquals("Bold text", body.toString().trim());
		// Only the existing file is attached, as a file Uri.
		assertEquals(Arrays.asList(Uri.fromFile(attachment)), mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
		// There is one error event per dropped attachment, in input order: the missing file's
		// level is its path, and the entry with no separators gives an empty level.
		assertEvents(MessageEvent.MESSAGE_MAIL_ATTACHMENT_ERROR, "/missing.pdf", MessageEvent.MESSAGE_MAIL_ATTACHMENT_ERROR, "");
	}

	@Test
	public void smsIsSupportedWithTelephony() throws Exception
	{
		// A fresh package manager reports no telephony feature.
		assertFalse(call("isSMSSupported").getAsBool());
		shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
		assertTrue(call("isSMSSupported").getAsBool());
	}

	@Test
	public void sendSMSReportsWhatTheRadioSays() throws Exception
	{
		// sendSMS answers null rather than a Boolean; its outcome arrives later as status events.
		assertNull(call("sendSMS", sms()));
		ShadowSmsManager.TextSmsParams sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals("5551234", sent.getDestinationAddress());
		assertEquals("Hello", sent.getText());

		// Fires the PendingIntents as the radio would, sent first and then delivered, both with
		// RESULT_OK; idling the main looper lets the receivers run and dispatch their events.
		sent.getSentIntent().send(activity, Activity.RESULT_OK, null);
		sent.getDeliveryIntent().send(activity, Activity.RESULT_OK, null);
		shadowOf(Looper.getMainLooper()).idle();
		// A second message's report reaches its own receiver only, not the first one's.
		assertNull(call("sendSMS", sms()));
		sent.getSentIntent().send(activity, SmsManager.RESULT_ERROR_NO_SERVICE, null);
		shadowOf(Looper.getMainLooper()).idle();
		// Three events in firing order: each report yields one event, with an empty level on
		// success and no_service for RESULT_ERROR_NO_SERVICE.
		assertEvents("sms:sent", "", "sms:delivered", "", "sms:sent:error", "no_service");
	}

	@Test
	public void sendSMSWithUIOpensTheMessagingApp() throws Exception
	{
		// The UI variant also answers null, and the check is on the VIEW intent it starts, which
		// carries the address and the body as extras.
		assertNull(call("sendSMSWithUI", sms()));
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("5551234", view.getStringExtra("address"));
		assertEquals("Hello", view.getStringExtra("sms_body"));
	}
}
