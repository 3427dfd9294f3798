/*
 * Sends KEYCODE_MEDIA_PREVIOUS through MediaKeyCommand, as a key down then a key up.
 */
package eu.rennorex.AndroidMiniAne.command;

import android.view.KeyEvent;

public class Previous extends MediaKeyCommand
{

	public Previous()
	{
		super(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
	}

}
