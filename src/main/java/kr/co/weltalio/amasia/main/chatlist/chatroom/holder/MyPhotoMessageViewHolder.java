/*
 * Shows a photo message. bind sets the time and read label and picks the status text and
 * auto-delete icon from isExpired. It then loads the image named by the message text with Glide.
 * When isSetExpired is true the image is blurred and the auto-delete icon is visible; otherwise
 * the image is center-cropped and the icon is hidden. bindStatus repeats only the expiry step, so
 * expiry can change on screen without reloading the image. Views, icons and texts come from
 * MyPhotoMessageViewHolder_ViewBinding.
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
import kr.co.weltalio.amasia.util.BlurTransformation;

public class MyPhotoMessageViewHolder extends ChatMessageViewHolder{

    ImageView photoImageView;
    TextView isReadTextView;
    TextView timeTextView;
    TextView statusTextView;
    ImageView autoDeleteImageView;

    /**
     * The two icons and two texts are read from resources once, when the holder's views are bound;
     * bind and bindStatus only choose between them.
     */
    Drawable autoDeleteOn;
    Drawable autoDeleteOff;
    String readyText;
    String expiredText;

    public MyPhotoMessageViewHolder(View itemView) {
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

        DrawableTypeRequest<String> request;

        // isSetExpired decides blur and icon visibility, while isExpired above decides which icon
        // and text are shown. For example, a photo that has expiry set but has not expired is
        // blurred and shows the on icon with the ready text.
        if (message.isSetExpired()) {
            autoDeleteImageView.setVisibility(View.VISIBLE);
            request = Glide.with(photoImageView.getContext()).load(message.getMessage());
            request.bitmapTransform(new BlurTransformation(photoImageView.getContext()));
        } else {
            autoDeleteImageView.setVisibility(View.GONE);
            request = Glide.with(photoImageView.getContext()).load(message.getMessage());
            request.centerCrop();
        }

        // Nothing loads until into is called here, after either branch has chosen its
        // transformation.
        request.into(photoImageView);
    }

    @Override
    public void bindStatus(MessageModel message, UserModel senderInfo) {
        if (message.isExpired()) {
            statusTextView.setText(expiredText);
            autoDeleteImageView.setImageDrawable(autoDeleteOff);
        } else {
            statusTextView.setText(readyText);
            autoDeleteImageView.setImageDrawable(autoDeleteOn);
        }
    }

    /**
     * Only the photo itself is dimmed to half opacity; the status, time and icon keep full
     * opacity.
     */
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
        // This layout has no profile or name view, so null is returned and callers must allow for
        // it.
        return null;
    }

    @Override
    public View getNameView() {
        return null;
    }
}
