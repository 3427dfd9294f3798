/*
 * An in-between activity that carries the mail intent from the send-mail functions to the mail
 * app.
 */
package com.elsarix.extension.message.activities;

import android.app.Activity;
import android.os.Bundle;

import com.elsarix.extension.message.MessageContext;

/**
 * Declared in the app's manifest, it starts the mail intent that the send-mail functions stored
 * in MessageContext.sendMailIntent, then finishes.
 */
public class SendMailActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// MessageContext.sendMailIntent must be set before Android creates this activity, because
		// it is read only here, once, on creation.
		startActivity(MessageContext.sendMailIntent);
		finish();
	}
}
