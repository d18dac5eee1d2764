/*
 * Full-screen viewer for a photo message. It blocks screenshots, shows the sender's avatar, name
 * and send time, and for a received photo with an expiry starts an AutoDeleteCountdown on a new
 * thread. Touches below the top bar area are tracked to tell a short tap from a swipe. A tap posts
 * NaviBarToggleTask after 200 ms, and a further touch-up before it runs cancels it. The back key
 * and the close button both go through onClickCloseBtn.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.Calendar;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.ui.GradeImageView;
import kr.co.weltalio.amasia.util.AMActivity;

public class ChatPhotoImageActivity extends AMActivity {
    private int downX = 0;
    /**
     * Starts at 10. onClickCloseBtn sets it to 0 while the countdown flag is set.
     */
    int remainingSeconds = 10;
    boolean countingDown = false;
    /**
     * Time of the last ACTION_DOWN, used to measure how long a press lasted.
     */
    Long lastTouchTime = Long.valueOf(0);
    TextView autoDeleteTextView;
    LinearLayout naviBar;
    TextView nameTextView;
    PhotoView photoView;
    GradeImageView profileImageView;
    /**
     * Non-null only while a tap toggle is waiting to run. That is how the next touch-up knows to
     * cancel it.
     */
    Handler mHandler = null;
    Runnable tapRunnable = null;
    TextView timeTextView;
    private int upX = 0;

    private void startAutoDeleteTimer() {
        this.countingDown = false;
        new Thread(new AutoDeleteCountdown(this)).start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Touches whose raw Y is within the top band as tall as the nav bar skip tap tracking and
        // go straight to the normal dispatch.
        if (this.naviBar.getHeight() > ((int) motionEvent.getRawY())) {
            return super.dispatchTouchEvent(motionEvent);
        }
        switch (motionEvent.getAction()) {
            // 0 is MotionEvent.ACTION_DOWN and 1 is ACTION_UP.
            case 0:
                this.lastTouchTime = Long.valueOf(Calendar.getInstance().getTimeInMillis());
                this.downX = (int) motionEvent.getX();
                break;
            case 1:
                this.upX = (int) motionEvent.getX();
                logDebug("distance: " + Math.abs(this.upX - this.downX));
                // With no toggle pending, a horizontal move over 150 px counts as a swipe and
                // schedules nothing. A press shorter than 160 ms is a tap. Example: down at x=100,
                // up at x=180 after 120 ms gives a distance of 80, so the toggle is posted.
                if (this.mHandler == null) {
                    if (Math.abs(this.upX - this.downX) > 150) {
                        if (this.mHandler != null) {
                            this.mHandler.removeCallbacks(this.tapRunnable);
                            this.mHandler = null;
                            this.tapRunnable = null;
                        }
                    } else if (Calendar.getInstance().getTimeInMillis() - this.lastTouchTime.longValue() < 160) {
                        this.tapRunnable = new NaviBarToggleTask(this);
                        this.mHandler = new Handler();
                        this.mHandler.postDelayed(this.tapRunnable, 200);
                    }
                } else {
                    // A touch-up while a toggle is still pending cancels it, so two quick taps
                    // within 200 ms do not toggle the bar.
                    this.mHandler.removeCallbacks(this.tapRunnable);
                    this.mHandler = null;
                    this.tapRunnable = null;
                }
                break;
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public void onBackPressed() {
        onClickCloseBtn();
    }

    /**
     * While the countdown flag is set, closing zeroes the remaining seconds and hides the label
     * instead of finishing. Otherwise the screen closes.
     */
    void onClickCloseBtn() {
        if (this.countingDown) {
            this.remainingSeconds = 0;
            this.autoDeleteTextView.setVisibility(View.GONE);
            return;
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        setFullscreen();
        hideActionBar();
        super.onCreate(bundle);
        setContentView(R.layout.activity_chat_photo_image);
        // FLAG_SECURE blocks screenshots and recent-app previews of the photo.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // The message text is used as the image URL that Glide loads.
        MessageModel messageModel = (MessageModel) getIntent().getSerializableExtra("INTENT_CHAT_IMAGE_MESSAGE_DATA");
        UserModel userModel = (UserModel) getIntent().getSerializableExtra("INTENT_CHAT_IMAGE_RECEIVER_DATA");
        Glide.with(this).load(messageModel.getMessage()).into(this.photoView);
        this.profileImageView.loadImageByGender(userModel.getImageUrl(), null, null);
        this.nameTextView.setText(userModel.getNickname());
        this.timeTextView.setText(messageModel.getFormattedFullCreatedDay());
        // Own photos and photos with no expiry just hide the auto-delete label and never start the
        // timer.
        if (messageModel.isMy() || !messageModel.isSetExpired()) {
            this.autoDeleteTextView.setVisibility(View.GONE);
        } else {
            startAutoDeleteTimer();
        }
    }
}
