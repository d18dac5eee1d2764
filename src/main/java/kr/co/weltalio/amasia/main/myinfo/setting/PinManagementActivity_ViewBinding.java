/*
 * Connects PinManagementActivity's layout to its fields and click handlers. The constructor looks
 * up each view by id, assigns the typed ones to the activity and attaches a separate
 * PinManagementClickListener class to each of six clickable views. It keeps those six views in
 * fields so unbind can detach their listeners and drop the references. The required lookups throw
 * if the given view tree lacks any of these ids, so the layout and these ids must change together.
 */
package kr.co.weltalio.amasia.main.myinfo.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import kr.co.weltalio.amasia.R;

public class PinManagementActivity_ViewBinding implements Unbinder {
    private PinManagementActivity target;

    /**
     * These are kept only so unbind can clear the listeners set in the constructor.
     */
    private View saveBtnView;
    private View useBtnView;
    private View authenticationLayout;
    private View exchangeLayout;
    private View giftcardLayout;
    private View topButton;

    @UiThread
    public PinManagementActivity_ViewBinding(PinManagementActivity target, View view) {
        this.target = target;

        // The description strings are used only in the error raised when a view is missing or has
        // the wrong type.
        View btn1View = butterknife.internal.Utils.findRequiredView(view, R.id.manage_pin_save_btn, "field 'saveBtn' and method 'OnClickeBtn'");
        target.saveBtn = butterknife.internal.Utils.castView(btn1View, R.id.manage_pin_save_btn, "field 'saveBtn'", Button.class);
        saveBtnView = btn1View;
        btn1View.setOnClickListener(new PinManagementClickListener(this, target));

        View btn2View = butterknife.internal.Utils.findRequiredView(view, R.id.manage_pin_use_btn, "field 'useBtn' and method 'OnClickeBtn'");
        target.useBtn = butterknife.internal.Utils.castView(btn2View, R.id.manage_pin_use_btn, "field 'useBtn'", Button.class);
        useBtnView = btn2View;
        btn2View.setOnClickListener(new PinManagementClickListener2(this, target));

        // The divider lines, text views and list get no listener, so unbind does not need to track
        // them.
        target.saveBtnLine = butterknife.internal.Utils.findRequiredView(view, R.id.manage_pin_btn_line1, "field 'saveBtnLine'");
        target.useBtnLine = butterknife.internal.Utils.findRequiredView(view, R.id.manage_pin_btn_line2, "field 'useBtnLine'");
        target.pinCount = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.manage_pin_text, "field 'pinCount'", TextView.class);
        target.listView = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.manage_pin_listview, "field 'listView'", ListView.class);
        target.listTextInfo = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.manage_pin_list_info, "field 'listTextInfo'", TextView.class);

        // These four layouts are not stored on the activity; only this binding holds them, for
        // unbind.
        authenticationLayout = butterknife.internal.Utils.findRequiredView(view, R.id.manage_pin_authentication_layout, "method 'OnClickeBtn'");
        authenticationLayout.setOnClickListener(new PinManagementClickListener3(this, target));
        exchangeLayout = butterknife.internal.Utils.findRequiredView(view, R.id.manage_pin_exchange_layout, "method 'OnClickeBtn'");
        exchangeLayout.setOnClickListener(new PinManagementClickListener4(this, target));
        giftcardLayout = butterknife.internal.Utils.findRequiredView(view, R.id.manage_pin_giftcard_layout, "method 'OnClickeBtn'");
        giftcardLayout.setOnClickListener(new PinManagementClickListener5(this, target));
        topButton = butterknife.internal.Utils.findRequiredView(view, R.id.manage_pin_top_btn, "method 'OnClickeBtn'");
        topButton.setOnClickListener(new PinManagementClickListener6(this, target));
    }

    @Override
    public void unbind() {
        target = null;

        // Setting each listener to null before dropping the field stops these views from calling
        // back into the activity after unbinding.
        saveBtnView.setOnClickListener(null);
        saveBtnView = null;
        useBtnView.setOnClickListener(null);
        useBtnView = null;
        authenticationLayout.setOnClickListener(null);
        authenticationLayout = null;
        exchangeLayout.setOnClickListener(null);
        exchangeLayout = null;
        giftcardLayout.setOnClickListener(null);
        giftcardLayout = null;
        topButton.setOnClickListener(null);
        topButton = null;
    }
}
