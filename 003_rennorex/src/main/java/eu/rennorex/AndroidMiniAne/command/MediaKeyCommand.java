/*
 * Base of the playback commands: each subclass fixes one KeyEvent key code, and every call sends
 * that code through the AudioManager.
 */
package eu.rennorex.AndroidMiniAne.command;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * Sends its media key, a key down then a key up, to the device's current player.
 */
public abstract class MediaKeyCommand implements FREFunction
{

	private final int keyCode;

	protected MediaKeyCommand(int keyCode)
	{
		this.keyCode = keyCode;
	}

	@Override
	public FREObject call(FREContext context, FREObject[] freObjects)
	{
		// Needs the context's Activity; the AudioManager is looked up again on every call.
		AudioManager audioManager = (AudioManager) context.getActivity().getSystemService(Context.AUDIO_SERVICE);
		audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));

		// Gives ActionScript no value; the command works by its side effect alone.
		return null;
	}

}
