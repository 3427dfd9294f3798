/*
 * Sends KEYCODE_MEDIA_NEXT through MediaKeyCommand, as a key down then a key up.
 */
package eu.rennorex.AndroidMiniAne.command;

import android.view.KeyEvent;

public class Next extends MediaKeyCommand
{

	public Next()
	{
		super(KeyEvent.KEYCODE_MEDIA_NEXT);
	}

}
