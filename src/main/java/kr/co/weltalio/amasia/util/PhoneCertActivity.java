package kr.co.weltalio.amasia.util;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.session.UserSession;
import butterknife.BindView;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.network.RetrofitService;

/**
 * Runs phone certification in a WebView. The activity loads the certification page for the current
 * user id and exposes a JsBridge to that page under the name "app". The page's script calls
 * app.onResult or app.onFinish, and both close the activity; onResult first sets the result that
 * the launching screen receives.
 */
public class PhoneCertActivity extends AMActivity {
    /**
     * The WebView calls these methods from page script on one of its own background threads, not
     * on the main thread.
     */
    public class JsBridge {
        @JavascriptInterface
        public void onFinish() {
            finish();
        }

        @JavascriptInterface
        public void onResult(boolean success, String gender, String phone) {
            // The gender and phone are sent back to the caller as "gender" and "phone" extras with
            // RESULT_OK when success is true; otherwise RESULT_CANCELED is returned.
            logDebug(success + "," + gender + "," + phone);
            if (!success) {
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("gender", gender);
            intent.putExtra("phone", phone);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setFullscreen();
        hideActionBar();
        super.onCreate(savedInstanceState);
        // webView is filled from R.id.web_view by PhoneCertActivity_ViewBinding, which must have
        // run before the lines below, or webView is null.
        setContentView(R.layout.activity_phone_cert);

        // JavaScript must be enabled for the page to reach the bridge. From API 17 on, only
        // methods annotated with @JavascriptInterface are callable from the page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JsBridge(), "app");
        webView.loadUrl(RetrofitService.certificationUrl(UserSession.getInstance().user.getUserId()));
    }
}
