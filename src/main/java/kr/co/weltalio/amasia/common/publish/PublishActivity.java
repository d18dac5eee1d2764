/*
 * Screen for subscribing to or unsubscribing from one publisher, whose user id arrives as the
 * PUB_USER intent extra and is resolved through GlobalUserPool. onCreate shows the cached profile
 * at once and requests the publisher's publishing data from the server. setupViews reads
 * publishModel to fill the 30- and 90-day prices, the fan count and the message page, so it can
 * only run once that model is set. Subscribing goes through confirmSubscribe, which prices the
 * period and shows a dialog, and then subscribe2, which checks the user's pin balance before
 * posting. Unsubscribing goes through confirmUnsubscribe and then unsubscribe2. Each request
 * carries the session token and is answered through a callback object holding this activity.
 */
package kr.co.weltalio.amasia.common.publish;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import kr.co.weltalio.amasia.R;
import app.session.UserSession;
import kr.co.weltalio.amasia.model.GlobalUserPool;
import kr.co.weltalio.amasia.model.PublishModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.ui.GradeImageView;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.Gender;
import kr.co.weltalio.amasia.util.Grade;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

public class PublishActivity extends AMActivity {

    /**
     * Publisher pricing and content from the server. It is null until set, and both calculatePrice
     * and setupViews dereference it.
     */
    PublishModel publishModel;
    /**
     * Looked up in onCreate before any other method here reads it.
     */
    UserModel publisher;

    TextView nicknameTextview;
    GradeImageView gradeImageView;
    TextView ageTextView;
    TextView locationTextView;
    TextView days30TextView;
    TextView days90TextView;
    TextView fancountTextView;
    WebView webView;


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_publish);
        setActionBarTitleRes(R.string.publish_title);
        // The custom action bar layout gets its clicks through PublishButtonClickListener, which
        // holds this activity.
        setActionBarLayout(R.layout.actionbar_publish, new PublishButtonClickListener(this));

        // A plain WebViewClient keeps link navigation inside this WebView. JavaScript is enabled
        // for the message page that setupViews loads.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);

        // The cached profile is bound first, and then fresh data is requested. Both steps
        // dereference publisher, so the lookup must come first.
        String userId = getIntent().getStringExtra("PUB_USER");
        publisher = GlobalUserPool.getInstance().get(userId);
        bindPublisherInfo();
        loadPublisherInfo();
    }


    final void setupViews() {
        findViewById(R.id.days30).setOnClickListener(new ThirtyDaysClickListener(this));
        findViewById(R.id.days90).setOnClickListener(new NinetyDaysClickListener(this));
        // Labels use calculatePrice, so a base pin of 100 gives 100 for 30 days and 255 for 90
        // days.
        days30TextView.setText(String.format(getString(R.string.publish_30days), calculatePrice(30)));
        days90TextView.setText(String.format(getString(R.string.publish_90days), calculatePrice(90)));
        fancountTextView.setText(String.format(getString(R.string.publish_fancount), publishModel.getFanCount()));

        webView.loadUrl(publishModel.getMessageURL());
    }

    /**
     * Asks for confirmation only when SubscribeManager already lists a subscription to this
     * publisher. Otherwise a short error toast is shown and nothing is sent. The nickname is
     * passed twice to the format.
     */
    final void confirmUnsubscribe() {
        if (SubscribeManager.getInstance().hasSubscribe(publisher.getUserId())) {
            BasicDialog dialog = BasicDialogFactory.createOkCancelDialog(this,
                    String.format(getString(R.string.publish_unsubscribe_message), publisher.getNickname(),
                            publisher.getNickname()));
            dialog.setRightListener(new RefreshClickListener(this));
            dialog.show();
        } else {
            Toast.makeText(this, getString(R.string.publish_unsubscribe_err), Toast.LENGTH_SHORT).show();
        }
    }

    final void unsubscribe2() {
        logDebug("unsubscribe");

        // The request names both the logged-in user and the publisher, and
        // UnsubscribeResponseCallback handles the result.
        JsonParams params = new JsonParams();
        params.put("userId", UserSession.getInstance().user.getUserId());
        params.put("publisherId", publisher.getUserId());

        RetrofitService.getApiWithActivity(this).unsubscribe(
                UserSession.getInstance().getToken(), params.toRequestBody()
        ).enqueue(new UnsubscribeResponseCallback(this, this));
    }

    void subscribe2(int days, int price) {
        // Local balance check. With 200 pins and a price of 255, the dialog offers ways to get
        // pins and the method returns before any request is sent.
        int pin = UserSession.getInstance().user.getPin();
        if (pin < price) {
            BasicDialog basicDialogFragment = BasicDialogFactory.createOkCancelDialog(this,
                    getString(R.string.chat_room_not_enough_pin));
            basicDialogFragment.setLeftText(getString(R.string.purchase_pin_for_free));
            basicDialogFragment.setLeftListener(new UtilActivityClickListener(this));
            basicDialogFragment.setRightText(getString(R.string.purchase_pin_title));
            basicDialogFragment.setRightListener(new PurchasePinClickListener(this));
            basicDialogFragment.show();
            return;
        }


        // The charged pin amount and the period go with the request, and RenewPinResponseCallback
        // receives the same price and days.
        JsonParams params = new JsonParams();
        params.put("userId", UserSession.getInstance().user.getUserId());
        params.put("publisherId", publisher.getUserId());
        params.put("pin", price);
        params.put("days", days);

        RetrofitService.getApiWithActivity(this).subscribe(
                UserSession.getInstance().getToken(), params.toRequestBody()
        ).enqueue(new RenewPinResponseCallback(this, price, days));
    }

    void confirmSubscribe(int days) {
        // The price is computed once and handed, with days, to PublishPriceClickListener, so the
        // amount confirmed is the amount shown in the dialog.
        int price = calculatePrice(days);
        String nickname = publisher.getNickname();

        logDebug("" + days);
        logDebug("" + price);

        BasicDialog dialog = BasicDialogFactory.createOkCancelDialog(this,
        String.format(getString(R.string.publish_subscribe_confirm), nickname, days, price));
        dialog.setRightText(getString(R.string.publish));
        dialog.setRightListener(new PublishPriceClickListener(this, days, price));
        dialog.show();
    }


    private int calculatePrice(int days) {
        // 퍼블 비용 계산방법
        // 30일 = 구독비
        // 90일 = (구독비 * 3) - (구독비 * 3 * 0.15) = 15% 할인.

        int price;

        // Only 30 is priced at the base pin; every other value uses the discounted formula. With a
        // base of 100: 300 - 45 = 255. With a base of 10: 30 - 4.5 = 25.5, which the int cast
        // truncates to 25.
        switch (days) {
            case 30:
                price = publishModel.getPin();
                break;

            default:
                price =
                    (int) (publishModel.getPin() * 3 - (publishModel.getPin() * 3 * 0.15));
                break;
        }

        return price;
    }

    private void bindPublisherInfo() {
        nicknameTextview.setText(publisher.getNickname());
        // Grade and gender are fixed to publisher and female here, whatever the publisher's own
        // values are.
        gradeImageView.loadImageByGender(
                publisher.getImageUrl(), Grade.GRADE_PUBLISHER, Gender.FEMALE
        );
        ageTextView.setText(String.format(getString(R.string.publish_age), publisher.getAge()));
        locationTextView.setText(String.format(getString(R.string.publish_location), publisher.getLocation()));
    }

    private void loadPublisherInfo() {
        // PublishDataResponseCallback handles the answer.
        RetrofitService.getApiWithActivity(this).getPublisherInfo(
                UserSession.getInstance().getToken(), publisher.getUserId()
        ).enqueue(new PublishDataResponseCallback(this, this));
    }
}
