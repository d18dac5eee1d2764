/*
 * Renders an emoticon received from the chat partner. bind maps the message body to an Emoticon,
 * draws its bitmap, and fills in time, nickname and profile image. The profile image gets an
 * EmoticonProfileClickListener that receives this holder and chatTarget.
 * YourEmoticonMessageViewHolder_ViewBinding assigns the views.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kr.co.weltalio.amasia.model.Emoticon;
import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.ui.GradeImageView;

public class YourEmoticonMessageViewHolder extends ChatMessageViewHolder {
    /**
     * Holds the most recently bound message; each bind replaces it when the row is recycled.
     */
    private MessageModel message;

    GradeImageView profileImageView;
    ImageView messageImageView;
    TextView timeTextView;
    TextView nameTextView;

    public YourEmoticonMessageViewHolder(View view) {
        super(view);
    }

    @Override
    public View getProfileView() {
        return profileImageView;
    }

    @Override
    public View getNameView() {
        return nameTextView;
    }

    @Override
    public View getTimeView() {
        return timeTextView;
    }

    @Override
    public void bind(MessageModel message, UserModel chatTarget) {
        this.message = message;

        // The message text is used as the raw key passed to Emoticon.byRawValue.
        final Emoticon emoticon = Emoticon.byRawValue(message.getMessage());
        messageImageView.setImageBitmap(emoticon.getImage(messageImageView.getContext()));
        timeTextView.setText(message.getFormattedCreatedTime());
        nameTextView.setText(chatTarget.getNickname());
        profileImageView.loadImageByGender(chatTarget.getImageUrl(), null, null);
        // A new listener is set on each bind, so a recycled row refers to the current chatTarget
        // rather than a previous one.
        profileImageView.setOnClickListener(new EmoticonProfileClickListener(this, chatTarget));
    }

    @Override
    public void bindStatus(MessageModel message, UserModel chatTarget) {
        // do nothing
    }
}
