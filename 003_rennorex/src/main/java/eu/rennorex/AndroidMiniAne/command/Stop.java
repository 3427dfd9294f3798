/*
 * Sends KEYCODE_MEDIA_STOP through MediaKeyCommand, as a key down then a key up.
 */
package eu.rennorex.AndroidMiniAne.command;

import android.view.KeyEvent;

public class Stop extends MediaKeyCommand
{

	public Stop()
	{
		super(KeyEvent.KEYCODE_MEDIA_STOP);
	}

}
