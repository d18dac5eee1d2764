// Stand-in for Adobe AIR's com.adobe.fre.FREContext. The AIR runtime supplies the activity and
// delivers status events; a host of this stand-in does both by implementing the two methods.
package com.adobe.fre;

import android.app.Activity;

public abstract class FREContext {
    public abstract Activity getActivity();

    public abstract void dispatchStatusEventAsync(String code, String level);
}
