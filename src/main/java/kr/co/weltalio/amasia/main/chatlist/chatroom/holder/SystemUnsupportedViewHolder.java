/*
 * Shows only the full creation date of a message, with no text or image. The profile, name and
 * time hooks return null, and bindStatus does nothing.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.holder;

import android.view.View;
import android.widget.TextView;

import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.model.UserModel;

public class SystemUnsupportedViewHolder extends ChatMessageViewHolder {
    /**
     * Bound to text3 by the companion binding; bind dereferences it, so binding must happen first.
     */
    TextView timeTextview;

    public SystemUnsupportedViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public View getProfileView() {
        return null;
    }

    @Override
    public View getNameView() {
        return null;
    }

    @Override
    public View getTimeView() {
        return null;
    }

    @Override
    public void bind(MessageModel message, UserModel chatTarget) {
        // getTimeView still returns null even though this date view exists; only bind writes to
        // it.
        timeTextview.setText(message.getFormattedFullCreatedDay());
    }

    @Override
    public void bindStatus(MessageModel message, UserModel chatTarget) {
        // do nothing
    }
}
