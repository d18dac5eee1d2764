/*
 * Binds SystemUnsupportedViewHolder's single time field to text3 and clears it on unbind.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.holder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class SystemUnsupportedViewHolder_ViewBinding implements Unbinder {
    private SystemUnsupportedViewHolder target;

    @UiThread
    public SystemUnsupportedViewHolder_ViewBinding(SystemUnsupportedViewHolder target, View view) {
        this.target = target;

        // Throws if text3 is missing or is not a TextView.
        target.timeTextview = Utils.findRequiredViewAsType(view, R.id.text3, "field 'timeTextview'", TextView.class);
    }

    @Override
    public void unbind() {
        SystemUnsupportedViewHolder target = this.target;
        // A second unbind throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timeTextview = null;
    }
}
