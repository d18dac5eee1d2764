/*
 * One instance acts as both the web view client and the timeout task posted on the activity's
 * handler, so it can cancel its own pending check.
 */
package kr.co.weltalio.amasia.account;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import kr.co.weltalio.amasia.R;

/**
 * Gives each terms page timeoutMillis to load. A page still loading by then is stopped and the
 * network message is shown.
 */
class AgreementWebViewClient extends WebViewClient implements Runnable {
    final SignupAgreementDetailActivity activity;

    AgreementWebViewClient(SignupAgreementDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Removing before posting keeps at most one pending timeout per client, so a new page or a
        // redirect restarts the clock instead of stacking checks.
        activity.handler.removeCallbacks(this);
        activity.handler.postDelayed(this, activity.timeoutMillis);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // A finished load cancels the pending check, so run only fires for loads that never
        // finished.
        activity.handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        // Progress below 100 counts as still loading; at 100 the timeout does nothing.
        if (activity.webView.getProgress() < 100) {
            activity.webView.stopLoading();
            Toast.makeText(activity, activity.getString(R.string.not_connect_network), Toast.LENGTH_SHORT).show();
        }
    }
}
