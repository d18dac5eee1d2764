package kr.co.weltalio.amasia.main.chatlist.chatroom.holder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.d_2;

import kr.co.weltalio.amasia.R;

public class SystemStarMessageViewHolder_ViewBinding implements Unbinder {
    private SystemStarMessageViewHolder target;

    @UiThread
    public SystemStarMessageViewHolder_ViewBinding(SystemStarMessageViewHolder target, View source) {
        this.target = target;

        // Binds named ids such as star_textview and is_read_textview rather than text1 to text3,
        // so its layout differs from the pin and album rows.
        target.starTextView = d_2.b(source, R.id.star_textview, "field 'starTextView'", TextView.class);
        target.messageTextView = d_2.b(source, R.id.message_textview, "field 'messageTextView'", TextView.class);
        target.timeTextView = d_2.b(source, R.id.time_textview, "field 'timeTextView'", TextView.class);
        target.isReadTextView = d_2.b(source, R.id.is_read_textview, "field 'isReadTextView'", TextView.class);
    }
}
