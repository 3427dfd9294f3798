/*
 * Extension entry point: createContext returns a new ANEContext, whatever extension id is passed.
 */
package eu.rennorex.AndroidMiniAne;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class AndroidMiniAne implements FREExtension {
    @Override
    public void initialize() {

    }

    @Override
    public FREContext createContext(String extId) {
        return new ANEContext();
    }

    @Override
    public void dispose() {

    }

}
