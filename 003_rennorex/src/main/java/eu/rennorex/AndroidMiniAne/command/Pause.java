/*
 * Sends KEYCODE_MEDIA_PAUSE through MediaKeyCommand, as a key down then a key up.
 */
package eu.rennorex.AndroidMiniAne.command;

import android.view.KeyEvent;

public class Pause extends MediaKeyCommand
{

	public Pause()
	{
		super(KeyEvent.KEYCODE_MEDIA_PAUSE);
	}

}
