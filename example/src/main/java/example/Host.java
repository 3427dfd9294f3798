/*
 * main cannot hand arguments to the JUnit run directly, so it passes them through a system
 * property that run reads back. run builds the extension, its context and an Activity, then makes
 * one function call with arguments converted by argument and value. Afterwards it drains every
 * trace the Robolectric shadows kept, in a fixed order: SMS, status events, started activities,
 * media keys, audio focus, scanned files, and finally the ByteArray arguments written out to
 * files. The byteArrays map is the only state shared between argument and run.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.KeyEvent;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREByteArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowSmsManager;

/**
 * Plays the AIR runtime's part for an app, with Android under Robolectric: creates the extension
 * named by its initializer class, gives its context the app's Activity, calls one function with
 * the arguments as ActionScript would hand them, and prints what the call did.
 * Usage: Host initializerClass functionName [argument ...]
 */
@RunWith(RobolectricTestRunner.class)
public class Host
{
	public static void main(String[] args)
	{
		// Joined with NUL, a character that command-line arguments cannot contain, so run can
		// split them apart again.
		System.setProperty("example.args", String.join("\0", args));
		// As the tests do: Robolectric instruments the android-all jar that the build names.
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		// Runs the single method run under RobolectricTestRunner, which sets up the Android
		// environment that run needs.
		Result result = JUnitCore.runClasses(Host.class);
		for (Failure failure : result.getFailures()) System.err.println(failure.getTrace());
		// Robolectric leaves threads behind that would keep the JVM running.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	/** Each ByteArray argument, with the file that its content goes to after the call. */
	private final Map<FREByteArray, File> byteArrays = new LinkedHashMap<FREByteArray, File>();

	@Test
	public void run() throws Exception
	{
		// args[0] is the initializer class, args[1] the function name and the rest the function's
		// arguments.
		String[] args = System.getProperty("example.args").split("\0");
		Class<?> initializer = Class.forName(args[0]);
		// Shows where the class was loaded from, a jar or a directory; it prints null if the
		// resource is not found.
		System.out.println("extension: " + initializer.getName() + " from " + initializer.getClassLoader().getResource(args[0].replace('.', '/') + ".class"));
		// The initializer needs a public no-argument constructor, because getConstructor throws
		// otherwise.
		FREExtension extension = (FREExtension) initializer.getConstructor().newInstance();
		// The lifecycle runs in this order: initialize, createContext, the call, then dispose on
		// the context before dispose on the extension.
		extension.initialize();
		FREContext context = extension.createContext("");
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		context.setActivity(activity);

		// Everything after the function name becomes one argument, so Host X encode bitmap:in.png
		// bytes:out.png png 0.8 has six strings and gives four arguments.
		FREObject[] arguments = new FREObject[args.length - 2];
		for (int i = 0; i < arguments.length; i++) arguments[i] = argument(args[i + 2]);
		// An unknown function name gets null from the map, and calling it throws
		// NullPointerException.
		FREObject returned = context.getFunctions().get(args[1]).call(context, arguments);
		System.out.println("returned: " + returned);

		// Sees only the last SMS sent; the result is null when the function sent none.
		ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		if (sms != null)
		{
			System.out.println("sms: address=" + sms.getDestinationAddress() + " text=" + sms.getText());
			// As a phone's radio does once the message is out and once it has arrived.
			sms.getSentIntent().send(activity, Activity.RESULT_OK, null);
			sms.getDeliveryIntent().send(activity, Activity.RESULT_OK, null);
			// Idling the main looper delivers both broadcasts, so the extension's receivers
			// dispatch their events before the events are printed below.
			shadowOf(Looper.getMainLooper()).idle();
		}
		for (String[] event : context.getStatusEvents()) System.out.println("event: " + event[0] + " level=" + event[1]);

		Intent started;
		// getNextStartedActivity removes each intent it returns, so the loop drains every start,
		// including those made by activities the loop itself launches.
		while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
		{
			printActivity(started);
			ComponentName component = started.getComponent();
			// Only components in the app's own package are launched; intents for other apps, or
			// with no component, are only printed.
			if (component != null && component.getPackageName().equals(activity.getPackageName()))
			{
				// One of the app's own activities: Android launches it, and what it starts prints next.
				System.out.println("launching " + component.getClassName());
				// create() runs onCreate, where such an activity may start another intent, and the
				// loop picks that one up on its next turn.
				Robolectric.buildActivity(Class.forName(component.getClassName()).asSubclass(Activity.class), started).create();
			}
		}

		ShadowAudioManager audio = shadowOf((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE));
		for (KeyEvent key : audio.getDispatchedMediaKeyEvents())
			System.out.println("media key: " + key.getKeyCode() + (key.getAction() == KeyEvent.ACTION_DOWN ? " down" : " up"));
		// Only the last focus request and the last abandoned listener are kept, so several calls
		// show as one.
		if (audio.getLastAudioFocusRequest() != null)
			System.out.println("audio focus requested: stream=" + audio.getLastAudioFocusRequest().streamType + " hint=" + audio.getLastAudioFocusRequest().durationHint);
		if (audio.getLastAbandonedAudioFocusListener() != null) System.out.println("audio focus abandoned");

		// These are the paths the extension passed to the media scanner, such as an image it
		// saved.
		for (String path : ShadowMediaScannerConnection.getSavedPaths()) System.out.println("file written: " + path);
		// Each ByteArray is written out only now, after the call has filled it; LinkedHashMap
		// keeps the arguments' order.
		for (Map.Entry<FREByteArray, File> entry : byteArrays.entrySet())
		{
			FREByteArray bytes = entry.getKey();
			bytes.acquire();
			byte[] data = new byte[bytes.getBytes().remaining()];
			bytes.getBytes().get(data);
			bytes.release();
			// Writes from position 0 up to the limit, so a ByteArray the function never resized
			// gives a 0-byte file.
			try (FileOutputStream output = new FileOutputStream(entry.getValue())) { output.write(data); }
			System.out.println("file written: " + entry.getValue().getAbsolutePath() + " (" + data.length + " bytes)");
		}

		context.dispose();
		extension.dispose();
	}

	/** Reads one command-line argument as ActionScript would hand it over. */
	private FREObject argument(String text) throws Exception
	{
		// The checks run in order, so true and false always become Booleans; text that matches
		// none of them stays a String.
		if (text.equals("true") || text.equals("false")) return FREObject.newObject(Boolean.parseBoolean(text));
		// Whole or decimal numbers with an optional minus sign all become doubles: "3" gives 3.0
		// and "-1.5" gives -1.5, while "1e3" and ".5" do not match and stay strings.
		if (text.matches("-?\\d+(\\.\\d+)?")) return FREObject.newObject(Double.parseDouble(text));
		// For example, ["a","b"] becomes a two-item FREArray and {"address":"555"} an object with
		// one property.
		if (text.startsWith("[")) return value(new JSONArray(text));
		if (text.startsWith("{")) return value(new JSONObject(text));
		if (text.startsWith("bitmap:"))
		{
			// substring(7) drops the bitmap: prefix; ImageIO.read returns null for a format it
			// cannot decode, and getWidth then throws.
			BufferedImage image = ImageIO.read(new File(text.substring(7)));
			int width = image.getWidth(), height = image.getHeight();
			// getRGB fills ARGB ints row by row, width per row, which is the layout the
			// FREBitmapData constructor takes.
			return new FREBitmapData(width, height, image.getRGB(0, 0, width, height, null, 0, width));
		}
		if (text.startsWith("bytes:"))
		{
			// An empty ByteArray for the function to fill; substring(6) drops the bytes: prefix
			// and leaves the output path.
			FREByteArray bytes = new FREByteArray();
			byteArrays.put(bytes, new File(text.substring(6)));
			return bytes;
		}
		return FREObject.newObject(text);
	}

	/**
	 * Converts parsed JSON recursively: arrays to FREArray, objects to property-bearing
	 * FREObjects, booleans as they are, numbers as doubles, and anything else, JSONObject.NULL
	 * included, to its string form.
	 */
	private static FREObject value(Object json) throws Exception
	{
		if (json instanceof JSONArray)
		{
			List<FREObject> items = new ArrayList<FREObject>();
			for (int i = 0; i < ((JSONArray) json).length(); i++) items.add(value(((JSONArray) json).get(i)));
			return new FREArray(items);
		}
		if (json instanceof JSONObject)
		{
			FREObject object = new FREObject();
			for (Iterator<String> names = ((JSONObject) json).keys(); names.hasNext();)
			{
				String name = names.next();
				object.setProperty(name, value(((JSONObject) json).get(name)));
			}
			return object;
		}
		if (json instanceof Boolean) return FREObject.newObject((Boolean) json);
		if (json instanceof Number) return FREObject.newObject(((Number) json).doubleValue());
		return FREObject.newObject(json.toString());
	}

	private static void printActivity(Intent intent)
	{
		// A null action, type or component prints as null; the flags print in hex.
		System.out.println("activity started: action=" + intent.getAction() + " type=" + intent.getType()
				+ " component=" + (intent.getComponent() == null ? null : intent.getComponent().getClassName())
				+ " flags=0x" + Integer.toHexString(intent.getFlags()));
		Bundle extras = intent.getExtras();
		if (extras == null) return;
		for (String key : extras.keySet())
		{
			Object extra = extras.get(key);
			System.out.println("  " + key + " = " + (extra instanceof Object[] ? Arrays.toString((Object[]) extra) : extra));
		}
	}
}
