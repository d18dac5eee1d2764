// Stand-in for io.fabric.sdk.android.Fabric (Fabric SDK, not served by any registry). with()
// only remembers the kits; there is no crash reporting service behind it.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    private static Fabric singleton;

    private final Context context;
    private final Kit[] kits;

    private Fabric(Context context, Kit[] kits) {
        this.context = context;
        this.kits = kits;
    }

    public static Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric(context.getApplicationContext() != null ? context.getApplicationContext() : context, kits);
        }
        return singleton;
    }
}
