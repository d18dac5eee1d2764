/*
 * Shows a video message as a thumbnail. bind sets the time and read label, picks the status text
 * and auto-delete icon from isExpired, shows that icon only when isSetExpired is true, and loads
 * the thumbnail from the message text with Glide, center-cropped. Unlike the photo row, the image
 * is never blurred, whatever the expiry setting. bindStatus refreshes only the expiry text and
 * icon. Everything it draws with comes from MyVideoMessageViewHolder_ViewBinding.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.model.UserModel;

public class MyVideoMessageViewHolder extends ChatMessageViewHolder{

    ImageView photoImageView;
    TextView isReadTextView;
    TextView timeTextView;
    TextView statusTextView;
    ImageView autoDeleteImageView;

    Drawable autoDeleteOn;
    Drawable autoDeleteOff;
    String readyText;
    String expiredText;

    public MyVideoMessageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(MessageModel message, UserModel senderInfo) {
        timeTextView.setText(message.getFormattedCreatedTime());
        isReadTextView.setText(message.isReadToString());

        if (message.isExpired()) {
            statusTextView.setText(expiredText);
            autoDeleteImageView.setImageDrawable(autoDeleteOff);
        } else {
            statusTextView.setText(readyText);
            autoDeleteImageView.setImageDrawable(autoDeleteOn);
        }

        // Visibility follows isSetExpired, separately from which icon isExpired selected above.
        autoDeleteImageView.setVisibility(message.isSetExpired() ? View.VISIBLE : View.GONE);

        DrawableTypeRequest<String> request;

        // The message text is the load source, and the same center crop applies whether or not
        // expiry is set.
        request = Glide.with(photoImageView.getContext()).load(message.getMessage());
        request.centerCrop();

        request.into(photoImageView);
    }

    @Override
    public void bindStatus(MessageModel message, UserModel senderInfo) {
        // This matches the expiry step in bind, so an expired video can be redrawn without
        // reloading its thumbnail.
        if (message.isExpired()) {
            statusTextView.setText(expiredText);
            autoDeleteImageView.setImageDrawable(autoDeleteOff);
        } else {
            statusTextView.setText(readyText);
            autoDeleteImageView.setImageDrawable(autoDeleteOn);
        }
    }

    @Override
    public void setHighlighted(boolean highlighted) {
        super.setHighlighted(highlighted);

        photoImageView.setAlpha(highlighted ? 0.5f : 1.0f);
    }

    @Override
    public View getTimeView() {
        return timeTextView;
    }

    @Override
    public View getProfileView() {
        // This layout has no profile or name view, so null is returned here and by getNameView.
        return null;
    }

    @Override
    public View getNameView() {
        return null;
    }
}
