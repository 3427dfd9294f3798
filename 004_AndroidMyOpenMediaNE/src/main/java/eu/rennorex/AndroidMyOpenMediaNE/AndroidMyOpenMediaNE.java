package eu.rennorex.AndroidMyOpenMediaNE;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * This is the base extension class.
 */
public class AndroidMyOpenMediaNE implements FREExtension {

	/**
	 * Called once the extension is loaded.
	 */
	@Override
	public void initialize() {
		// No need to do anything here.
	}

	/**
	 * Called once the client requires the ANE context.
	 */
	@Override
	public FREContext createContext(String extId) {
		
		// extId is never read, so every request gets a new ANEContext, whatever ID is asked for.
		return new ANEContext();
	}

	/**
	 * Called once the client disposes all references to the ANE to release its
	 * resources.
	 */
	@Override
	public void dispose() {
		// No need to do anything here.
	}

}
