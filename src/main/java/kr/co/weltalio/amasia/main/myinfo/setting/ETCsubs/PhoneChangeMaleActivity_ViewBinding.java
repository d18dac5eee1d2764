/*
 * Binds PhoneChangeMaleActivity's phone field, check image and send button from the inflated view
 * tree, and wires the button to clickedSendCodeBtn through a debounced listener. unbind reverses
 * every assignment and may run only once per binding.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class PhoneChangeMaleActivity_ViewBinding implements Unbinder {

    /**
     * It is set in the constructor and cleared by unbind, and a null value marks the binding as
     * already released.
     */
    private PhoneChangeMaleActivity target;
    /**
     * The raw send button view is kept so unbind can detach its listener after target.sendBtn has
     * been nulled.
     */
    private View sendBtnView;

    @UiThread
    public PhoneChangeMaleActivity_ViewBinding(PhoneChangeMaleActivity target, View source) {
        this.target = target;

        target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
        target.checkImage = Utils.findRequiredViewAsType(source, R.id.check_image, "field 'checkImage'", ImageView.class);
        // The description string goes into the exception message if R.id.send_btn is absent, and
        // names both the field and the click method that depend on it.
        View sendBtnView = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'clickedSendCodeBtn'");
        // castView checks that the found view really is a Button and reports the field name if it
        // is not.
        target.sendBtn = Utils.castView(sendBtnView, R.id.send_btn, "field 'sendBtn'", Button.class);
        this.sendBtnView = sendBtnView;
        sendBtnView.setOnClickListener(
                new PhoneSendCodeClickListener(this, target)
        );
    }

    @Override
    @CallSuper
    public void unbind() {
        PhoneChangeMaleActivity target = this.target;
        // A second call to unbind throws instead of silently nulling fields again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phoneEdit = null;
        target.checkImage = null;
        target.sendBtn = null;

        // Detaching the listener drops the reference it holds to the activity, so the view no
        // longer keeps the activity reachable.
        sendBtnView.setOnClickListener(null);
        sendBtnView = null;
    }

}
