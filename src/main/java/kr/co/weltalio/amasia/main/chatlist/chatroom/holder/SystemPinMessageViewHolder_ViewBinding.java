/*
 * Assigns SystemPinMessageViewHolder's three text fields from the layout and nulls them on unbind.
 * The ids text1, text2 and text3 are also required by the album-purchase row, so each of those
 * layouts must define them.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.holder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class SystemPinMessageViewHolder_ViewBinding implements Unbinder {
    private SystemPinMessageViewHolder target;

    @UiThread
    public SystemPinMessageViewHolder_ViewBinding(SystemPinMessageViewHolder target, View view) {
        this.target = target;

        target.descTextview = Utils.findRequiredViewAsType(view, R.id.text1, "field 'descTextview'", TextView.class);
        target.pinTextview = Utils.findRequiredViewAsType(view, R.id.text2, "field 'pinTextview'", TextView.class);
        target.timeTextview = Utils.findRequiredViewAsType(view, R.id.text3, "field 'timeTextview'", TextView.class);
    }

    @Override
    public void unbind() {
        SystemPinMessageViewHolder target = this.target;
        // target is cleared before the fields, so a repeated unbind fails immediately with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.descTextview = null;
        target.pinTextview = null;
        target.timeTextview = null;
    }
}
