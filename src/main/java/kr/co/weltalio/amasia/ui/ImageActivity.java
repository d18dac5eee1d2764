/*
 * Full-screen viewer that pages through one or more image URLs from the intent. A single URL gets
 * a black background and no navigation bar. A URL array shows a 1/N counter, and a quick tap
 * schedules NavibarToggleTask after a short delay, while swipes and double taps do not. The pager
 * adapter and page listener both hold this activity.
 */
package kr.co.weltalio.amasia.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Calendar;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.AMActivity;

public class ImageActivity extends AMActivity {
  CustomViewPager viewPager;
  TextView imageText;
  RelativeLayout imageNavibar;
  ImageView imgFlag;
  RelativeLayout bgView;

  String[] imageUrls;
  boolean fromChatroom;

  LayoutInflater inflater;
  Long lastTouchTime = Long.valueOf(0);

  void clickedXbtn() {
    finish();
  }

  Runnable hideRunnable = null;
  Handler mHandler = null;

  private int downX = 0;
  private int upX = 0;

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Single-image mode has no navigation bar, so touches pass on without any gesture tracking.
    if(getIntent().hasExtra("INTENT_IMAGE_ACTIVITY_URL")){
      return super.dispatchTouchEvent(ev);
    }

    int yLocation = (int) ev.getRawY();
    // Touches whose screen y falls within the bar's height from the top are left to the bar's own
    // views.
    if (imageNavibar.getHeight() > yLocation) {
      return super.dispatchTouchEvent(ev);
    }

    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        lastTouchTime = Calendar.getInstance().getTimeInMillis();
        downX = (int) ev.getX();
        break;
      case MotionEvent.ACTION_UP:

        upX = (int) ev.getX();

        logDebug("distance: " + Math.abs(upX - downX));
        if (mHandler == null) {

          // Swipes over 150 pixels schedule nothing; otherwise a tap held under 160 ms posts the
          // task 200 ms later, for example down at 1000 ms and up at 1100 ms after moving 20
          // pixels.
          if (Math.abs(upX - downX) > 150) {
            if (mHandler != null) {
              mHandler.removeCallbacks(hideRunnable);
              mHandler = null;
              hideRunnable = null;
            }
          } else if (Calendar.getInstance().getTimeInMillis() - lastTouchTime < 160) {
            hideRunnable = new NavibarToggleTask(this);
            mHandler = new Handler();
            mHandler.postDelayed(hideRunnable, 200);
          }
        } else {
          // A second tap that ends while the task is still pending cancels it, so a quick double
          // tap runs no toggle task.
          mHandler.removeCallbacks(hideRunnable);
          mHandler = null;
          hideRunnable = null;
        }
        break;
    }

    return super.dispatchTouchEvent(ev);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    setFullscreen();
    hideActionBar();
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_image);

    if (getIntent().hasExtra("INTENT_IMAGE_ACTIVITY_URL")) {
      imageUrls = new String[1];
      imageUrls[0] = getIntent().getStringExtra("INTENT_IMAGE_ACTIVITY_URL");
      fromChatroom = getIntent().getBooleanExtra("INTENT_IMAGE_ACTIVITY_FROM_CHATROOM", false);

      bgView.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
      imageNavibar.setVisibility(View.GONE);
    } else {
      // Without this extra, imageUrls is null and the counter line below throws.
      imageUrls = getIntent().getStringArrayExtra("INTENT_IMAGE_ACTIVITY_URLS");
    }



    // The counter starts at the first image, so five URLs show 1/5.
    imageText.setText("1/" + imageUrls.length);

    inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

    viewPager.setAdapter(pagerAdapter);
    // Keeps every image page alive, so no page is re-created during swipes.
    viewPager.setOffscreenPageLimit(imageUrls.length);
    viewPager.addOnPageChangeListener(new ImagePageListener(this));
  }

  /**
   * Field initializers run before onCreate, so the adapter already exists when setAdapter is
   * called, even though it is declared last.
   */
  private PagerAdapter pagerAdapter = new ImagePagerAdapter(this);
}
