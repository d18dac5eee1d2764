/*
 * Shows a plain text message: bind copies the message text, the formatted creation time and the
 * read label into three text views. Highlighting dims only the message text to half opacity. The
 * views are assigned by MyMessageViewHolder_ViewBinding, which must run before any method here
 * uses them.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.holder;

import android.view.View;
import android.widget.TextView;

import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.model.UserModel;

public class MyMessageViewHolder extends ChatMessageViewHolder{

    TextView messageTextView;
    TextView isReadTextView;
    TextView timeTextView;

    public MyMessageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(MessageModel message, UserModel senderInfo) {
        messageTextView.setText(message.getMessage());
        timeTextView.setText(message.getFormattedCreatedTime());
        isReadTextView.setText(message.isReadToString());
    }

    /**
     * Text, time and read label are all set in bind, so there is nothing left to refresh here.
     */
    @Override
    public void bindStatus(MessageModel message, UserModel senderInfo) {

    }

    @Override
    public void setHighlighted(boolean highlighted) {
        super.setHighlighted(highlighted);

        messageTextView.setAlpha(highlighted ? 0.5f : 1.0f);
    }

    @Override
    public View getTimeView() {
        return timeTextView;
    }

    @Override
    public View getProfileView() {
        return null;
    }

    /**
     * This layout has no profile or name view, so callers must handle null from both getters.
     */
    @Override
    public View getNameView() {
        return null;
    }
}
