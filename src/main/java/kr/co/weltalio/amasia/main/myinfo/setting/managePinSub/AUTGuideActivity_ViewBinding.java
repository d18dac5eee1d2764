/*
 * Wires the next button in AUTGuideActivity's layout to an AutGuideNextListener, and fails if the
 * button id is missing. unbind removes the click listener and clears the references, and a second
 * call throws.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.managePinSub;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class AUTGuideActivity_ViewBinding implements Unbinder {
    private AUTGuideActivity target;
    private View nextButton;

    @UiThread
    public AUTGuideActivity_ViewBinding(final AUTGuideActivity target, View source) {
        this.target = target;

        nextButton = Utils.findRequiredView(source, R.id.aut_guide_next_btn, "method 'nextBtnClicked'");
        nextButton.setOnClickListener(new AutGuideNextListener(this, target));
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Detaching the listener means the button no longer forwards clicks once unbound.
        nextButton.setOnClickListener(null);
        nextButton = null;
    }
}
