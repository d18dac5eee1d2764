package kr.co.weltalio.amasia.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.dialog.LoadingDialog;

import app.session.UserSession;

/**
 * Base activity: binds ButterKnife on setContentView, locks portrait, reports resume and pause,
 * and routes image-pick and billing results.
 */
public class AMActivity extends AppCompatActivity {
    private ImageUriCallback uriCallback;
    private LoadingDialog loadingDialog;
    private long dialogShownAt;
    /**
     * Assigned only in requestLocation, after both location permissions are granted.
     */
    private LocationManager locationManager;

    /**
     * Called with the location result
     * @param result location result(false means failed to get location)
     * @param latitude of current location result
     * @param longitude of current location result
     */
    protected void onLocationResult(boolean result, double latitude, double longitude) {
        // Subclasses override this; the default only logs. It gets false with 0,0 when no provider
        // is enabled.
        logDebug(String.valueOf(latitude) + "," + String.valueOf(longitude));
    }

    /**
     * Part of requestLocation. Finalize the location result
     * @param location Object includes location information
     */
    void handleLocation(Location location) {
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        // Both listeners are removed whichever source supplied the fix, so one handled fix ends
        // all pending updates.
        locationManager.removeUpdates(networkListener);
        locationManager.removeUpdates(gpsListener);
        onLocationResult(true, latitude, longitude);
    }

    /**
     * Location request listener for network provider
     */
    private final LocationListener networkListener =
            new NetworkLocationListener(this);

    /**
     * Location request listener for gps provider
     */
    private final LocationListener gpsListener =
            new GpsLocationListener(this);

    /**
     * Stop current loading dialog
     */
    public void dismissLoading() {
        // A showing dialog is dismissed; loadingDialog is always cleared so a later show works.
        if(loadingDialog != null) {
            if(loadingDialog.isShowing()) loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Change the message of the current loading dialog, if any
     * @param message message to show
     */
    public void setLoadingMessage(String message) {
        if(loadingDialog != null) {
            loadingDialog.setMessage(message);
        }
    }

    @Override
    public void setContentView(int layoutRes) {
        super.setContentView(layoutRes);
        // Binding right after inflation lets subclasses use their bound fields as soon as
        // setContentView returns.
        ButterKnife.bind(this);
    }

    /**
     * Receives the uri picked for an image request
     */
    public interface ImageUriCallback {
        void onUriSelected(Uri uri);
    }

    /**
     * Start loading dialog
     */
    public void showLoadingDialogCancelable() {
        // A non-null loadingDialog makes this a no-op, so repeated calls never stack dialogs.
        if(loadingDialog == null) {
            dialogShownAt = System.currentTimeMillis();
            loadingDialog = new LoadingDialog(this, true);
            loadingDialog.show();
        }
    }

    /**
     * Start loading dialog
     */
    public void showLoadingDialog() {
        // Same guard as the cancelable variant: only one dialog at a time.
        if(loadingDialog == null) {
            dialogShownAt = System.currentTimeMillis();
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every subclass is locked to portrait.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        logDebug("onCreate");
    }

    /**
     * Change the activity ActionBar
     *
     * @param title Text of the back button
     * @param right String resource for the right text
     * @param image Drawable resource for the right image, 0 to hide it
     *
     * @param listener Click listener of every button within element (nullable)
     */
    public void setBackActionBar(String title, int right, int image, View.OnClickListener listener) {
        ActionBar acBar = getSupportActionBar();
        acBar.setDisplayShowCustomEnabled(true);
        acBar.setDisplayShowTitleEnabled(false);
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.actionbar_back_two_btn, null);

        Button backBtn = (Button) v.findViewById(R.id.back_button);
        ImageView rightIm = (ImageView) v.findViewById(R.id.right_img);
        TextView rightText = (TextView) v.findViewById(R.id.right_text);
        backBtn.setText(title);
        rightText.setText(getString(right));
        if(image == 0) rightIm.setVisibility(View.GONE);
        else rightIm.setImageDrawable(ContextCompat.getDrawable(this, image));

        acBar.setCustomView(v);
        // setCustomView attached v to the Toolbar; zeroing its insets lets the view reach both
        // edges.
        Toolbar parent = (Toolbar) v.getParent();
        parent.setContentInsetsAbsolute(0, 0);
        // Set again with FILL_PARENT params so the view fills the whole bar.
        acBar.setCustomView(v, new ActionBar.LayoutParams(ActionBar.LayoutParams.FILL_PARENT,
                ActionBar.LayoutParams.FILL_PARENT));

        if (listener == null) return;

        ViewGroup vGroup = (ViewGroup) v;
        // Only direct Button or ImageButton children get the listener; nested ones are skipped, so
        // the listener must tell them apart by id.
        for (int i = 0; i < vGroup.getChildCount(); i++) {
            if (vGroup.getChildAt(i) instanceof Button
                    || vGroup.getChildAt(i) instanceof ImageButton) {
                View vw = vGroup.getChildAt(i);
                vw.setOnClickListener(listener);
            }
        }
    }

    /**
     * Change the activity back ActionBar
     *
     * @param res back button text resource
     */
    public void setActionBarTitleRes(int res) {
        setActionBarTitle(getString(res));
    }

    /**
     * Set a custom layout on the activity ActionBar
     *
     * @param layoutId    Layout id for the title
     * @param listener    Click listener of every button within element (nullable)
     */
    public void setActionBarLayout(int layoutId, View.OnClickListener listener) {
        ActionBar acBar = getSupportActionBar();
        acBar.setDisplayShowCustomEnabled(true);
        acBar.setDisplayShowTitleEnabled(false);
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(layoutId, null);

        acBar.setCustomView(v);
        // Same inset and fill steps as setBackActionBar.
        Toolbar parent = (Toolbar) v.getParent();
        parent.setContentInsetsAbsolute(0, 0);
        acBar.setCustomView(v, new ActionBar.LayoutParams(ActionBar.LayoutParams.FILL_PARENT,
                ActionBar.LayoutParams.FILL_PARENT));

        if (listener == null) return;

        ViewGroup vGroup = (ViewGroup) v;
        // As in setBackActionBar, only direct button children receive the listener.
        for (int i = 0; i < vGroup.getChildCount(); i++) {
            if (vGroup.getChildAt(i) instanceof Button
                    || vGroup.getChildAt(i) instanceof ImageButton) {
                View vw = vGroup.getChildAt(i);
                vw.setOnClickListener(listener);
            }
        }
    }

    public void setBackActionBarWithTitleRes(int title, int right, int image, View.OnClickListener listener) {
        setBackActionBar(getString(title), right, image, listener);
    }

    /**
     * Change the activity back ActionBar
     *
     * @param title Text of the back button
     */
    public void setActionBarTitle(String title) {
        // Replaces any custom bar with the back layout; the title is set afterward, on the new
        // custom view.
        setActionBarLayout(R.layout.actionbar_back, new BackClickListener(this));
        Button backBtn = (Button) getSupportActionBar().getCustomView()
                .findViewById(R.id.back_button);
        backBtn.setText(title);
    }

    /**
     * Hide the activity ActionBar
     */
    public void hideActionBar() {
        ActionBar acBar = getSupportActionBar();
        acBar.hide();

    }

    /**
     * Make entire screen as fullscreen
     */
    public void setFullscreen() {
        // requestWindowFeature must run before content is set, so call this before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Make the window as a translucent one
     */
    public void setTranslucentStatus() {
        // Also has to run before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * Used once: onActivityResult clears it after it delivers a picked uri.
     */
    public void setUriCallback(ImageUriCallback uriCallback) {
        this.uriCallback = uriCallback;
    }

    /**
     * Make Log.d
     * @param msg Message of this debug
     */
    public void logDebug(String msg) {
        Log.d(this.getClass().getName(), msg);
    }

    /**
     * Make Log.e
     * @param msg Message of this error
     */
    public void logError(String msg) {
        Log.e(this.getClass().getName(), msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GlobalApplication.activityResumed(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Loading dialogs never outlive a pause.
        GlobalApplication.activityPaused();
        dismissLoading();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(locationManager != null) {
            locationManager.removeUpdates(networkListener);
            locationManager.removeUpdates(gpsListener);
        }
        // The destruction of any activity disposes the billing helper shared through the session.
        if(UserSession.getInstance().billingHelper != null) {
            UserSession.getInstance().billingHelper.dispose();
            UserSession.getInstance().billingHelper = null;
        }

    }

    /**
     * Request location using the platform LocationManager
     */
    protected void requestLocation() {
        // Both fine and coarse must be granted; otherwise both are requested, and
        // onRequestPermissionsResult retries this method.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            // You can use the API that requires the permission.
            locationManager =
                    (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            if (networkEnabled || gpsEnabled) {
                Location networkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                Location gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                // A cached network fix wins over a cached GPS fix; no fresh request is made when
                // either exists.
                if (networkLocation != null) {
                    handleLocation(networkLocation);
                } else if (gpsLocation != null) {
                    handleLocation(gpsLocation);
                } else {
                    //gps 위치 권한 등록하고 쓸 때
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 100, 1, networkListener);
                    // Both providers are asked for updates at most every 100 ms or every 1 m
                    // moved; handleLocation removes both listeners once it handles a fix.
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 100, 1, gpsListener);

                }
            } else {
                // Reached only when neither provider is enabled.
                Toast.makeText(this, getString(R.string.permission_denied_gps), Toast.LENGTH_SHORT).show();
                onLocationResult(false, 0, 0);
            }
        } else {
            // 1010: location permission request code
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1010);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, as when the request is interrupted, is ignored; any denied grant shows
        // a toast and stops.
        if(requestCode == 1010 && grantResults.length > 0) {
            for (int i : grantResults) {
                if(i != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, getString(R.string.permission_denied_gps), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // All granted: retry, which now passes the permission check.
            requestLocation();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 14124: image pick request
        if(requestCode == 14124 && resultCode == Activity.RESULT_OK) {
            // data is read only on RESULT_OK; the callback is cleared after one delivery, so later
            // picks need setUriCallback again.
            Uri uri = data.getData();
            if(uriCallback != null) {
                uriCallback.onUriSelected(uri);
                uriCallback = null;
            }
        }
        // 1008: in-app billing request
        if(requestCode == 1008) {
            // billingHelper must be set while this request is pending; these results return early
            // and skip super.
            UserSession.getInstance().billingHelper.handleActivityResult(requestCode, resultCode, data);
            return;
        }
        // All other codes, including the image pick, still reach super so fragments get their
        // results.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void showFragment(Fragment frag, int containerId, boolean replace) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes fragments already in the container, while add stacks on them; neither
        // adds a back stack entry.
        if (replace) transaction.replace(containerId, frag);
        else transaction.add(containerId, frag);
        // commit throws if called after the activity's state has been saved.
        transaction.commit();
    }
}
