/*
 * Returns the device manufacturer from Build.MANUFACTURER to the calling ActionScript code as a
 * string.
 */
package eu.rennorex.AndroidMiniAne;

import android.os.Build;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class GetBrand implements FREFunction {
    @Override
    public FREObject call(FREContext freContext, FREObject[] freObjects) {
        FREObject brand = null;
        try {
            brand = FREObject.newObject(Build.MANUFACTURER);
        } catch (FREWrongThreadException e) {
            // If wrapping fails because the call came off the runtime thread, the trace is printed
            // and null is returned.
            e.printStackTrace();
        }

        return brand;
    }
}
