/*
 * Passes every fix from the network provider to AMActivity.handleLocation. The status and provider
 * callbacks do nothing, so a provider being turned off is not reported.
 */
package kr.co.weltalio.amasia.util;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * Hands the first network-provider fix to the activity's handleLocation.
 */
class NetworkLocationListener implements LocationListener {
    final AMActivity activity;

    NetworkLocationListener(AMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each delivered fix is forwarded, and this listener never unregisters itself.
        activity.handleLocation(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {}

    @Override
    public void onProviderEnabled(String provider) {}

    @Override
    public void onProviderDisabled(String provider) {}
}
