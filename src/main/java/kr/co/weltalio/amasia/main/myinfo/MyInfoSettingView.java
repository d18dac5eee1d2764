/*
 * Builds the bottom settings panel and turns taps on its tiles into SettingItem callbacks. The
 * constructor inflates a male or female layout based on the session user's gender, binds it, and
 * sets itself as the click listener of the tiles. onClick maps a tile's String tag through
 * settingTags to a SettingItem and passes it to whatever SettingClickListener is set at that
 * moment.
 */
package kr.co.weltalio.amasia.main.myinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.AMSquareRelativeLayout;
import kr.co.weltalio.amasia.util.Gender;

import app.session.UserSession;

/**
 * 앱 하단 설정창
 */
public class MyInfoSettingView extends LinearLayout implements View.OnClickListener {

  /**
   * The index order is the mapping fromTag uses: indexes 0 to 9 map to BLOCK through PUSH, so
   * reordering entries changes which item a tile reports.
   */
  public static final String[] settingTags = { "setting_block", "setting_album", "setting_cs", "setting_faq", "setting_guide"
      , "setting_noti", "setting_free", "setting_etc", "setting_pin_info", "setting_push" };

  private SettingClickListener listener;

  public MyInfoSettingView(Context context) {
    super(context);
    initView();
  }

  private void initView() {
    LayoutInflater inflater = (LayoutInflater) (getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    View v;
    // Any gender other than MALE gets the female layout, and the session user must already be
    // loaded.
    if (UserSession.getInstance().user.getGender() == Gender.MALE) {
      v = inflater.inflate(R.layout.view_myinfo_bottom_setting_male, this, false);
    } else {
      v = inflater.inflate(R.layout.view_myinfo_bottom_setting_female, this, false);
    }
    addView(v);
    ButterKnife.bind(this, v);

    setListener(v);
  }

  private void setListener(View v) {

    // Only two levels are searched: AMSquareRelativeLayout tiles inside a ViewGroup child of the
    // layout root get this listener, while tiles directly under the root or nested deeper are
    // never wired. The root itself must be a ViewGroup for the cast.
    for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
      View inner = ((ViewGroup) v).getChildAt(i);
      if (inner instanceof ViewGroup) {
        for (int k = 0; k < ((ViewGroup) inner).getChildCount(); k++) {
          if ( ((ViewGroup) inner).getChildAt(k) instanceof AMSquareRelativeLayout ) {
            ((ViewGroup) inner).getChildAt(k).setOnClickListener(this);
          }
        }
      }
    }
  }

  @Override
  public void onClick(View view) {
    Object obj = view.getTag();
    if (obj instanceof String) {
      SettingItem item = SettingItem.fromTag((String) obj);
      // Clicks that arrive before setListener is called, or that carry an unknown tag, are
      // dropped.
      if (item != null && listener != null) {
        listener.onSettingClicked(item);
      }
    }
  }

  public enum SettingItem {
    BLOCK, ALBUM, CS, FAQ, GUIDE, NOTI
    , FREE, ETC, PIN_MANAGEMENT, PUSH
    , RECOMMEND
    ;

    /**
     * Example: "setting_pin_info" matches index 8 and gives PIN_MANAGEMENT; RECOMMEND has no tag
     * and is never returned, and unknown tags return null.
     */
    public static SettingItem fromTag(String tag) {
      if (tag.equals(settingTags[0])) return BLOCK;
      else if (tag.equals(settingTags[1])) return ALBUM;
      else if (tag.equals(settingTags[2])) return CS;
      else if (tag.equals(settingTags[3])) return FAQ;
      else if (tag.equals(settingTags[4])) return GUIDE;
      else if (tag.equals(settingTags[5])) return NOTI;
      else if (tag.equals(settingTags[6])) return FREE;
      else if (tag.equals(settingTags[7])) return ETC;
      else if (tag.equals(settingTags[8])) return PIN_MANAGEMENT;
      else if (tag.equals(settingTags[9])) return PUSH;
      else return null;
    }
  }

  public interface SettingClickListener {
    void onSettingClicked(SettingItem item);
  }

  public void setListener(SettingClickListener listener) {
    this.listener = listener;
  }
}
