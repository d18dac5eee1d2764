/*
 * A bottom-anchored dialog for sending stars. It shows the session user's star balance, lets the
 * user pick an amount and reports back through SendStarListener. Picking an amount checks the
 * balance first. If the balance is too low, the user sees a toast and the listener's
 * onNotEnoughStars is called. Otherwise a sendStar event is recorded with AppsFlyer and an
 * OK/Cancel dialog asks for confirmation, with its right button given to SendStarClickListener.
 */
package kr.co.weltalio.amasia.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import app.session.UserSession;

import butterknife.ButterKnife;

import com.appsflyer.AppsFlyerLib;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

public class SendStarDialog extends Dialog {
    TextView starTextView;

    private Context context;

    public interface SendStarListener {
        void onPurchaseRequested();

        void onStarSent(int starCount);

        void onNotEnoughStars();
    }

    SendStarListener listener;

    public SendStarDialog(Context context, SendStarListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A background of color 0 is fully transparent, so the layout's own shapes show instead of
        // the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));

        this.context = context;
        this.listener = listener;
    }

    void onClickCloseBtn() {
        dismiss();
    }

    void onClickPurchaseStarBtn() {
        // The listener is told first and the dialog then closes; a null listener would throw here.
        listener.onPurchaseRequested();
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_send_star);

        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        // The dialog is placed at the bottom with dimming cleared, so the screen behind it stays
        // fully visible.
        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);

        // Binding must come after setContentView, because starTextView and the button listeners
        // are looked up in the inflated layout.
        ButterKnife.bind(this);

        // The US number format groups thousands with commas whatever the device locale is, so
        // 12345 stars shows as 12,345.
        NumberFormat currencyFormatter = NumberFormat.getNumberInstance(Locale.US);
        starTextView.setText(currencyFormatter.format(UserSession.getInstance().user.getStar()));
    }

    void starBtnsClick(View v) {
        // 100 is the default for any id not listed below, and the star100 button relies on it.
        int starCount = 100;
        switch (v.getId()) {
            case R.id.star1:
                starCount = 1;
                break;
            case R.id.star5:
                starCount = 5;
                break;
            case R.id.star10:
                starCount = 10;
                break;
            case R.id.star20:
                starCount = 20;
                break;
            case R.id.star30:
                starCount = 30;
                break;
            case R.id.star40:
                starCount = 40;
                break;
            case R.id.star50:
                starCount = 50;
                break;
        }

        // Worked example: a balance of 25 stars blocks 30, 40, 50 and 100 but allows 1, 5, 10 and
        // 20.
        if (UserSession.getInstance().user.getStar() < starCount) {
            Toast.makeText(getContext(), getContext().getString(R.string.star_dialog_need_more_star_info), Toast.LENGTH_SHORT).show();
            listener.onNotEnoughStars();
            return;
        }

        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("userId", UserSession.getInstance().user.getUserId());
        eventValue.put("gender", UserSession.getInstance().user.getGender());
        eventValue.put("age", UserSession.getInstance().user.getAge());
        eventValue.put("country", UserSession.getInstance().user.getCountry());
        eventValue.put("star", starCount);
        AppsFlyerLib.getInstance().trackEvent(getContext(), "sendStar", eventValue);

        BasicDialog dialog
                = BasicDialogFactory.createOkCancelDialog(getContext(), String.format(getContext().getString(R.string.star_dialog_send_info), starCount));
        // The star count is handed to SendStarClickListener on the confirm dialog's right button;
        // this method never sends stars itself.
        dialog.setRightListener(new SendStarClickListener(this, starCount));
        dialog.show();
    }

}
