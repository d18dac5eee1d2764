/*
 * Renders a photo from the chat partner along with its expiry status. bind fills the time, name
 * and profile, and sets the status text and auto-delete icon from isExpired. It then loads the
 * photo with Glide, blurred when isSetExpired and center-cropped otherwise. bindStatus repeats
 * only the status step, so the status can be refreshed without reloading the image;
 * YourPhotoMessageViewHolder_ViewBinding supplies the drawables and strings.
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
import kr.co.weltalio.amasia.ui.GradeImageView;
import kr.co.weltalio.amasia.util.BlurTransformation;

public class YourPhotoMessageViewHolder extends ChatMessageViewHolder {
    GradeImageView profileImageView;
    ImageView photoImageView;
    TextView timeTextView;
    TextView nameTextView;
    TextView statusTextView;
    ImageView autoDeleteImageView;

    /**
     * Icon and text resources assigned once by the binding and reused on every bind.
     */
    Drawable autoDeleteOn;
    Drawable autoDeleteOff;
    String readyText;
    String expiredText;

    public YourPhotoMessageViewHolder(View view) {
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
        timeTextView.setText(message.getFormattedCreatedTime());
        nameTextView.setText(chatTarget.getNickname());
        profileImageView.loadImageByGender(chatTarget.getImageUrl(), null, null);

        // 프로필 이미지 클릭 이벤트 처리
        profileImageView.setOnClickListener(new PhotoProfileClickListener(this, chatTarget));

        // An expired photo gets the expired text and the off icon; any other photo gets the ready
        // text and the on icon.
        if (message.isExpired()) {
            statusTextView.setText(expiredText);
            autoDeleteImageView.setImageDrawable(autoDeleteOff);
        } else {
            statusTextView.setText(readyText);
            autoDeleteImageView.setImageDrawable(autoDeleteOn);
        }

        final DrawableTypeRequest<String> request;

        if (message.isSetExpired()) {
            // The auto-delete icon is visible only when an expiry is set; otherwise it is hidden,
            // even though its drawable was set above.
            autoDeleteImageView.setVisibility(View.VISIBLE);

            // The message body is the image location passed to Glide's load.
            request = Glide.with(photoImageView.getContext())
                    .load(message.getMessage());
            // Photos with an expiry set get the BlurTransformation; others get request.centerCrop()
            // instead.
            request.bitmapTransform(new BlurTransformation(photoImageView.getContext()));
        } else {
            autoDeleteImageView.setVisibility(View.GONE);
            request = Glide.with(photoImageView.getContext())
                    .load(message.getMessage());
            request.centerCrop();
        }

        // A single into call serves both branches; Glide cancels any earlier load into the same
        // view, so a recycled row does not show the old photo.
        request.into(photoImageView);
    }

    @Override
    public void bindStatus(MessageModel message, UserModel chatTarget) {
        // Applies the same rule as bind without touching the photo, the profile or the icon's
        // visibility.
        if (message.isExpired()) {
            statusTextView.setText(expiredText);
            autoDeleteImageView.setImageDrawable(autoDeleteOff);
        } else {
            statusTextView.setText(readyText);
            autoDeleteImageView.setImageDrawable(autoDeleteOn);
        }
    }

}
