/*
 * Full-screen guide that pages through a fixed series of drawable images chosen by the signed-in
 * user's gender. onCreate picks the image ids first and only then attaches the pager adapter and
 * page listener, both of which hold this activity. Back presses are ignored, and the transition is
 * turned off when the activity pauses.
 */
package kr.co.weltalio.amasia.ui;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import app.session.UserSession;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.Gender;

public class GuideImageActivity extends AMActivity {
  ViewPager viewPager;
  LayoutInflater inflater;

  int[] imageResIds;
  int currentPage = 0;

  View.OnClickListener clickListener = new GuideImageClickListener(this);
  private PagerAdapter pagerAdapter = new GuidePagerAdapter(this);

  @Override
  public void onBackPressed() {
    // Back navigation is disabled on the guide screen
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    setFullscreen();
    hideActionBar();
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_guide_image);

    // With no signed-in user, the six-image woman set is shown.
    if (UserSession.getInstance().user == null) {
      imageResIds = new int[] {
          R.drawable.guide_woman_amasia1,
          R.drawable.guide_woman_amasia2,
          R.drawable.guide_woman_amasia3,
          R.drawable.guide_woman_amasia4,
          R.drawable.guide_woman_amasia5,
          R.drawable.guide_woman_amasia6
      };
    } else {
      // Only MALE gets the eight-image man set; any other value, including a null gender, falls
      // back to the woman set.
      imageResIds = UserSession.getInstance().user.getGender() == Gender.MALE ? new int[] {
          R.drawable.and_guide_man_amasia1,
          R.drawable.and_guide_man_amasia2,
          R.drawable.and_guide_man_amasia3,
          R.drawable.and_guide_man_amasia4,
          R.drawable.and_guide_man_amasia5,
          R.drawable.and_guide_man_amasia6,
          R.drawable.and_guide_man_amasia7,
          R.drawable.and_guide_man_amasia8
      } : new int[] {
          R.drawable.guide_woman_amasia1,
          R.drawable.guide_woman_amasia2,
          R.drawable.guide_woman_amasia3,
          R.drawable.guide_woman_amasia4,
          R.drawable.guide_woman_amasia5,
          R.drawable.guide_woman_amasia6
      };
    }

    inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
    // Keeps every guide page alive, so no page is destroyed and re-created while the user swipes.
    viewPager.setOffscreenPageLimit(imageResIds.length);
    viewPager.setAdapter(pagerAdapter);
    viewPager.addOnPageChangeListener(new GuidePageListener(this));
  }

  @Override protected void onPause() {
    super.onPause();
    // Removes the transition animation when the activity leaves the foreground.
    overridePendingTransition(0, 0);
  }
}
