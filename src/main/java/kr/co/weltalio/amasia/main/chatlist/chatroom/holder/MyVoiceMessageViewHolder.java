/*
 * Shows a voice message. bind sets the time, the read label and the auto-delete icon's visibility,
 * then calls updateVoiceState to draw the duration and the playback state. bindStatus calls only
 * updateVoiceState, so a playback change redraws the mic icon, wave, colors, hint and auto-delete
 * icon without touching the time or read label. Highlighting dims the whole parent layout rather
 * than a single view. Every view, icon, color and text is assigned by
 * MyVoiceMessageViewHolder_ViewBinding.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.model.UserModel;

public class MyVoiceMessageViewHolder extends ChatMessageViewHolder{

    FrameLayout parentLayout;
    ImageView micImageView;
    ImageView waveImageView;
    TextView voiceTimeTextView;
    TextView isReadTextView;
    TextView timeTextView;
    TextView hintTextView;
    ImageView autoDeleteImageView;


    /**
     * Icons, waves, colors and hints are read once from resources, and updateVoiceState picks one
     * of each for the current voice status.
     */
    Drawable readyIcon;
    Drawable muteIcon;
    Drawable endIcon;
    Drawable playingIcon;
    Drawable waveOn;
    Drawable waveOff;
    /**
     * onColor is used for MUTE and PLAYING, offColor for READY and endColor for EXPIRED.
     */
    int onColor;
    int offColor;
    int endColor;

    String readyText;
    String muteText;
    String endText;
    String playingText;

    Drawable autoDeleteOn;
    Drawable autoDeleteOff;

    public MyVoiceMessageViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Writes the duration as 00:SS, then sets the icons, colors, hint and auto-delete icon for the
     * voice status. A status outside the four cases keeps whatever the previous bind drew.
     */
    private void updateVoiceState(MessageModel message) {
        // Milliseconds are rounded up to whole seconds, so 12345 ms gives 13 and 4000 ms gives 4.
        int sec = (int) Math.ceil((double)message.getVoiceTime() / 1000); //sec

        // The value is clamped to 0..30 so the fixed 00: prefix stays valid: 45000 ms shows 00:30,
        // and a negative time shows 00:00.
        if (sec > 30) { //0~30초만 보여주자
            sec = 30;
        } else if (sec < 0) {
            sec = 0;
        }

        // Pads to two digits, so 4 becomes 04 and 13 stays 13.
        String secToStr = sec >= 10? sec + "" : "0"+sec;
        voiceTimeTextView.setText("00:"+secToStr);

        switch (message.getVoiceStatus()) {
            case MUTE:
                micImageView.setImageDrawable(muteIcon);
                waveImageView.setImageDrawable(waveOn);
                voiceTimeTextView.setTextColor(onColor);
                hintTextView.setText(muteText);
                autoDeleteImageView.setImageDrawable(autoDeleteOn);
                break;
            case PLAYING:
                micImageView.setImageDrawable(playingIcon);
                waveImageView.setImageDrawable(waveOn);
                voiceTimeTextView.setTextColor(onColor);
                hintTextView.setText(playingText);
                autoDeleteImageView.setImageDrawable(autoDeleteOn);
                break;
            case EXPIRED:
                micImageView.setImageDrawable(endIcon);
                waveImageView.setImageDrawable(waveOff);
                voiceTimeTextView.setTextColor(endColor);
                hintTextView.setText(endText);
                // EXPIRED overwrites the duration written above with 00:00, which is why the time
                // text is set before this switch.
                voiceTimeTextView.setText("00:00");
                autoDeleteImageView.setImageDrawable(autoDeleteOff);
                break;
            case READY:
                micImageView.setImageDrawable(readyIcon);
                waveImageView.setImageDrawable(waveOff);
                voiceTimeTextView.setTextColor(offColor);
                hintTextView.setText(readyText);
                autoDeleteImageView.setImageDrawable(autoDeleteOn);
                break;
        }
    }

    @Override
    public void bind(MessageModel message, UserModel senderInfo) {
        timeTextView.setText(message.getFormattedCreatedTime());
        isReadTextView.setText(message.isReadToString());

        // Visibility is set only here. bindStatus swaps the auto-delete icon but never shows or
        // hides it.
        autoDeleteImageView.setVisibility(message.isSetExpired() ? View.VISIBLE : View.GONE);
        updateVoiceState(message);
    }

    @Override
    public void bindStatus(MessageModel message, UserModel senderInfo) {
        updateVoiceState(message);
    }

    @Override
    public void setHighlighted(boolean highlighted) {
        super.setHighlighted(highlighted);

        // The whole parent layout is dimmed, so mic, wave, duration and hint fade together.
        parentLayout.setAlpha(highlighted ? 0.5f : 1.0f);
    }

    @Override
    public View getTimeView() {
        return timeTextView;
    }

    @Override
    public View getProfileView() {
        return null;
    }

    @Override
    public View getNameView() {
        return null;
    }
}
