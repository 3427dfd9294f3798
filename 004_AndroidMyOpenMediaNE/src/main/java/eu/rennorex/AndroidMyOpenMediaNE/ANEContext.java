package eu.rennorex.AndroidMyOpenMediaNE;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class ANEContext extends FREContext
{

	@Override
	public void dispose()
	{
		
	}

	/**
	 * Keys are the names the ActionScript side passes to call(); an unlisted name cannot be
	 * invoked.
	 */
	@Override
	public Map<String, FREFunction> getFunctions()
	{
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		
		functionMap.put("sendMail", new SendMail());
		functionMap.put("shareDocument", new ShareDocument());
	
		return functionMap;
	}

}
