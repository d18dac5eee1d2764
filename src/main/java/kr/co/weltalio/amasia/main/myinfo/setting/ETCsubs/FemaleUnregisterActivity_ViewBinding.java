/*
 * Binds FemaleUnregisterActivity's pin label and routes clicks on the unregister button through
 * FemaleUnregisterClickListener; unbind() nulls the label and detaches the listener.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class FemaleUnregisterActivity_ViewBinding implements Unbinder {
    private FemaleUnregisterActivity target;

    /**
     * Holds the button view only for unbind(), since the activity keeps no field for it.
     */
    private View unregisterBtnView;

    @UiThread
    public FemaleUnregisterActivity_ViewBinding(final FemaleUnregisterActivity target, View source) {
        this.target = target;

        View view;
        target.pinText = Utils.findRequiredViewAsType(source, R.id.female_unregister_pin, "field 'pinText'", TextView.class);
        // The description string goes into the exception thrown when this id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.female_unregister_btn, "method 'clickedUnregistterBtn'");
        unregisterBtnView = view;
        view.setOnClickListener(new FemaleUnregisterClickListener(this, target));
    }

    @Override
    public void unbind() {
        FemaleUnregisterActivity target = this.target;
        // Guards against unbinding twice; a non-null target marks a live binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pinText = null;

        unregisterBtnView.setOnClickListener(null);
        unregisterBtnView = null;
    }
}
