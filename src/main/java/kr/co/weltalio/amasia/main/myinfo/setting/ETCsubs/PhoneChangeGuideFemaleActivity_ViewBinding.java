/*
 * Attaches PhoneGuideNextClickListener to the next_btn view of PhoneChangeGuideFemaleActivity and
 * removes it again in unbind(); no activity fields are bound.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class PhoneChangeGuideFemaleActivity_ViewBinding implements Unbinder {
    private PhoneChangeGuideFemaleActivity target;

    /**
     * The only view this binding keeps, needed so unbind() can detach the listener.
     */
    private View nextBtnView;

    @UiThread
    public PhoneChangeGuideFemaleActivity_ViewBinding(final PhoneChangeGuideFemaleActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.next_btn, "method 'clickedNextBtn'");
        nextBtnView = view;
        view.setOnClickListener(new PhoneGuideNextClickListener(this, target));
    }

    @Override
    public void unbind() {
        PhoneChangeGuideFemaleActivity target = this.target;
        // Throws on a second unbind(), since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        nextBtnView.setOnClickListener(null);
        nextBtnView = null;
    }
}
