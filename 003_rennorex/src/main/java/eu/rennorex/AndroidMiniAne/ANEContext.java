/*
 * Native context that maps the ActionScript function names to their Java handlers. The AIR runtime
 * asks it for this map, then routes each named call to the matching FREFunction.
 */
package eu.rennorex.AndroidMiniAne;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import eu.rennorex.AndroidMiniAne.command.Next;
import eu.rennorex.AndroidMiniAne.command.Pause;
import eu.rennorex.AndroidMiniAne.command.Play;
import eu.rennorex.AndroidMiniAne.command.Previous;
import eu.rennorex.AndroidMiniAne.command.Stop;
import eu.rennorex.AndroidMiniAne.command.TogglePlay;
import eu.rennorex.AndroidMiniAne.command.TogglePlayAll;

import java.util.HashMap;
import java.util.Map;

public class ANEContext extends FREContext
{

	
	public ANEContext()
	{

	}

	@Override
	public void dispose()
	{
		
	}

	@Override
	public Map<String, FREFunction> getFunctions()
	{
		// A fresh map and fresh handler objects are built on every call. TogglePlayAll keeps its
		// toggle state in a static field, so that state survives new instances.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		
		functionMap.put("play", new Play());
		functionMap.put("pause", new Pause());
		functionMap.put("next", new Next());
		functionMap.put("previous", new Previous());
		functionMap.put("stop", new Stop());
		functionMap.put("togglePlay", new TogglePlay());
		functionMap.put("togglePlayAll", new TogglePlayAll());
		functionMap.put("getBrand", new GetBrand());
		functionMap.put("getModel", new GetModel());
	
		return functionMap;
	}

	
}
