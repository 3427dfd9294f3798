// Stand-in for the AIR runtime's Java API, which no registry serves: only what this project calls.
package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext
{
	private Activity activity;
	private final List<String[]> statusEvents = new ArrayList<String[]>();

	/** The host hands the context the app's Activity. */
	public void setActivity(Activity activity) { this.activity = activity; }

	public Activity getActivity() { return activity; }

	/** Keeps each event, in order, as {code, level} for the host to read. */
	public void dispatchStatusEventAsync(String code, String level)
	{
		// Only records the event here; AIR instead dispatches a StatusEvent to the ActionScript
		// ExtensionContext.
		synchronized (statusEvents) { statusEvents.add(new String[] { code, level }); }
	}

	public List<String[]> getStatusEvents()
	{
		synchronized (statusEvents) { return new ArrayList<String[]>(statusEvents); }
	}

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();
}
