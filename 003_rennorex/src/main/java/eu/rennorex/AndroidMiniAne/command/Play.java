/*
 * Sends KEYCODE_MEDIA_PLAY through MediaKeyCommand, as a key down then a key up.
 */
package eu.rennorex.AndroidMiniAne.command;

import android.view.KeyEvent;

public class Play extends MediaKeyCommand
{

	public Play()
	{
		super(KeyEvent.KEYCODE_MEDIA_PLAY);
	}

}
