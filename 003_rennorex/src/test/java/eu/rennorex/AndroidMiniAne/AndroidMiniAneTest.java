/*
 * Calls the mini extension's functions by name under Robolectric and reads the AudioManager shadow
 * to see what reached the audio system: the media keys dispatched, the focus requested and the
 * focus abandoned. The function map is fetched once in setUp and reused, so a function object
 * keeps its state from one call to the next.
 */
package eu.rennorex.AndroidMiniAne;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class AndroidMiniAneTest
{
	private FREContext context;
	private Map<String, FREFunction> functions;
	private ShadowAudioManager audio;

	@Before
	public void setUp()
	{
		context = new AndroidMiniAne().createContext("");
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		context.setActivity(activity);
		// As the AIR runtime does, the functions are asked for once and kept.
		functions = context.getFunctions();
		// The shadow of the same AudioManager that the commands look up through the context's
		// Activity.
		audio = shadowOf((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE));
	}

	private FREObject call(String name)
	{
		return functions.get(name).call(context, new FREObject[0]);
	}

	@Test
	public void playbackCommandsSendTheirMediaKeyDownThenUp()
	{
		String[] names = { "play", "pause", "next", "previous", "stop", "togglePlay" };
		int[] keys = { KeyEvent.KEYCODE_MEDIA_PLAY, KeyEvent.KEYCODE_MEDIA_PAUSE, KeyEvent.KEYCODE_MEDIA_NEXT,
				KeyEvent.KEYCODE_MEDIA_PREVIOUS, KeyEvent.KEYCODE_MEDIA_STOP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE };
		for (int i = 0; i < names.length; i++)
		{
			// Clears the shadow's key list so each command is checked on its own two events only.
			audio.clearDispatchedMediaKeyEvents();
			// Each playback command answers null.
			assertNull(call(names[i]));
			List<KeyEvent> events = audio.getDispatchedMediaKeyEvents();
			assertEquals(2, events.size());
			assertEquals(KeyEvent.ACTION_DOWN, events.get(0).getAction());
			assertEquals(KeyEvent.ACTION_UP, events.get(1).getAction());
			assertEquals(keys[i], events.get(0).getKeyCode());
			assertEquals(keys[i], events.get(1).getKeyCode());
		}
	}

	@Test
	public void togglePlayAllTakesThenGivesBackMusicFocus()
	{
		// Its state is static: when earlier calls left it to abandon, the second call requests.
		call("togglePlayAll");
		// If the first call abandoned focus, nothing has been requested yet, so one more call
		// makes the request; either way, the request checked below comes from a call that takes
		// focus.
		if (audio.getLastAudioFocusRequest() == null) call("togglePlayAll");
		ShadowAudioManager.AudioFocusRequest request = audio.getLastAudioFocusRequest();
		assertNotNull(request);
		assertEquals(AudioManager.STREAM_MUSIC, request.streamType);
		// The request asks for transient focus on the music stream.
		assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, request.durationHint);
		call("togglePlayAll");
		// The next call gives focus back with the same listener it requested it with.
		assertEquals(request.listener, audio.getLastAbandonedAudioFocusListener());
	}

	@Test
	public void answersTheDevicesBrandAndModel() throws Exception
	{
		// getBrand answers what was set as the manufacturer, not a separate brand value.
		ShadowBuild.setManufacturer("Acme");
		ShadowBuild.setModel("Phone 1");
		assertEquals("Acme", call("getBrand").getAsString());
		assertEquals("Phone 1", call("getModel").getAsString());
	}
}
