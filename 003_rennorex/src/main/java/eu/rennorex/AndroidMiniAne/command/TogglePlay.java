/*
 * Sends KEYCODE_MEDIA_PLAY_PAUSE through MediaKeyCommand, as a key down then a key up.
 */
package eu.rennorex.AndroidMiniAne.command;

import android.view.KeyEvent;

public class TogglePlay extends MediaKeyCommand
{

	public TogglePlay()
	{
		super(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
	}

}
