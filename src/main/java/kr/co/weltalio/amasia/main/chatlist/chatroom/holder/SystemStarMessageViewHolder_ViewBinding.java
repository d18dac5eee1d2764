/*
 * Wires SystemStarMessageViewHolder's four TextViews to star_textview, message_textview,
 * time_textview and is_read_textview, and releases them on unbind. Every lookup must succeed
 * before bind can run.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.holder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class SystemStarMessageViewHolder_ViewBinding implements Unbinder {
    private SystemStarMessageViewHolder target;

    @UiThread
    public SystemStarMessageViewHolder_ViewBinding(SystemStarMessageViewHolder target, View source) {
        this.target = target;

        // A missing view, or one that is not a TextView, makes findRequiredViewAsType throw with
        // the field name in its message.
        target.starTextView = Utils.findRequiredViewAsType(source, R.id.star_textview, "field 'starTextView'", TextView.class);
        target.messageTextView = Utils.findRequiredViewAsType(source, R.id.message_textview, "field 'messageTextView'", TextView.class);
        target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_textview, "field 'timeTextView'", TextView.class);
        target.isReadTextView = Utils.findRequiredViewAsType(source, R.id.is_read_textview, "field 'isReadTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        SystemStarMessageViewHolder target = this.target;
        // Only the first unbind succeeds; any later call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.starTextView = null;
        target.messageTextView = null;
        target.timeTextView = null;
        target.isReadTextView = null;
    }
}
