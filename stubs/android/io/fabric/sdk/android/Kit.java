// Stand-in for io.fabric.sdk.android.Kit (Fabric SDK, not served by any registry): the base type
// of the kits passed to Fabric.with. No crash reporting service behind it.
package io.fabric.sdk.android;

public abstract class Kit<Result> {
}
