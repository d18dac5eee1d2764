/*
 * Shows the text of one signup provision in a WebView. The provision index arrives in the
 * "provision" extra from SignupAgreementActivity and selects both the action bar title and the
 * page URL. The WebView is bound by SignupAgreementDetailActivity_ViewBinding, and page events go
 * to an AgreementWebViewClient built with this activity. onDestroy clears anything still queued on
 * the activity's Handler.
 */
package kr.co.weltalio.amasia.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.AMActivity;

public class SignupAgreementDetailActivity extends AMActivity {

    WebView webView;

    long timeoutMillis = 15000L;
    Handler handler = new Handler();
    /**
     * Built when the field initialises, so the same client instance is attached in onCreate.
     */
    private WebViewClient webViewClient = new AgreementWebViewClient(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_agreement_detail);

        Intent intent = getIntent();
        // A missing extra reads as 0 and so shows the service terms.
        int type = intent.getIntExtra("provision", 0);

        webView.setWebViewClient(webViewClient);

        String url;

        // Each known index sets a provision-specific title and URL. An unknown index leaves the
        // title unchanged.
        switch (type) {
            case 0:
                setActionBarTitleRes(R.string.provision_navibar_title_amasia);
                url = "http://terms.example/regist/terms_" + "service.html";
                break;

            case 1:
                setActionBarTitleRes(R.string.provision_navibar_title_private);
                url = "http://terms.example/regist/terms_" + "privacy.html";
                break;

            case 2:
                setActionBarTitleRes(R.string.provision_navibar_title_local);
                url = "http://terms.example/regist/terms_" + "local.html";
                break;

            case 3:
                setActionBarTitleRes(R.string.provision_navibar_title_intelligence);
                url = "http://terms.example/regist/terms_";
                break;

            case 4:
                setActionBarTitleRes(R.string.provision_navibar_title_marketing);
                url = "http://terms.example/regist/terms_" + "mkt.html";
                break;

            default:
                url = "http://terms.example/regist/terms_";
                break;
        }

        // The load is asynchronous. Progress and errors reach the client set above.
        webView.loadUrl(url);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message on this handler, so none runs
        // after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

}
