/*
 * Shows one emoticon chat message: bind reads the message text as an emoticon's raw value and
 * draws its bitmap, then fills the creation time and the read label. The view fields stay null
 * until MyEmoticonMessageViewHolder_ViewBinding assigns them, so that binding must run before bind
 * or setHighlighted.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kr.co.weltalio.amasia.model.Emoticon;
import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.model.UserModel;

public class MyEmoticonMessageViewHolder extends ChatMessageViewHolder{

    ImageView messageImageView;
    TextView isReadTextView;
    TextView timeTextView;

    public MyEmoticonMessageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(MessageModel message, UserModel senderInfo) {
        // The message text is passed to Emoticon.byRawValue, and the bitmap is built with the
        // image view's own context.
        messageImageView.setImageBitmap(Emoticon.byRawValue(message.getMessage()).getImage(messageImageView.getContext()));
        timeTextView.setText(message.getFormattedCreatedTime());
        isReadTextView.setText(message.isReadToString());
    }

    /**
     * bind already sets every view this row shows, so a status refresh has nothing to update.
     */
    @Override
    public void bindStatus(MessageModel message, UserModel senderInfo) {

    }

    /**
     * After the superclass handles the highlight, only the emoticon image is dimmed to half
     * opacity; the time and read label keep full opacity.
     */
    @Override
    public void setHighlighted(boolean highlighted) {
        super.setHighlighted(highlighted);

        messageImageView.setAlpha(highlighted ? 0.5f : 1.0f);
    }

    @Override
    public View getTimeView() {
        return timeTextView;
    }

    /**
     * This layout has no profile or name view, so callers of both getters must accept null.
     */
    @Override
    public View getProfileView() {
        return null;
    }

    @Override
    public View getNameView() {
        return null;
    }
}
