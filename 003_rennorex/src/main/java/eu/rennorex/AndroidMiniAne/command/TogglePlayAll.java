/*
 * Alternately requests and abandons transient audio focus for the music stream, which signals
 * other players to pause and later resume.
 */
package eu.rennorex.AndroidMiniAne.command;

import android.content.Context;
import android.media.AudioManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class TogglePlayAll implements FREFunction, AudioManager.OnAudioFocusChangeListener
{

	/**
	 * Static, so every instance shares one toggle state. It starts true, so the first call
	 * requests focus.
	 */
	private static boolean isPlaying = true;

	public TogglePlayAll()
	{
	}

	@Override
	public FREObject call(FREContext context, FREObject[] freObjects)
	{
		if(isPlaying)
		{
			((AudioManager) context.getActivity().getSystemService(Context.AUDIO_SERVICE)).requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
		} else
		{	
			((AudioManager) context.getActivity().getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(this);
		}

		// Flipped after either branch, whatever the focus call returned.
		isPlaying = !isPlaying;

		return null;
	}

	@Override
	public void onAudioFocusChange(int focusChange) {

	}

}
