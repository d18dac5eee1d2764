/*
 * Enum of the member-grid recommendation modes, which also serves as a RecommendOptionItem. Each
 * constant maps through a switch to a label string, a message string, an icon drawable and the
 * method string sent to the server as the request type. getSubOptions delegates to
 * RecommendOption.listOptions for the tab entries that the activity and tab adapter show. A
 * constant with no case in a switch gets a fallback: an empty string for label, message and
 * method, and the recommendation icon for the icon.
 */
package kr.co.weltalio.amasia.main.membergrid.recommend;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import java.util.List;

import kr.co.weltalio.amasia.R;

public enum RecommendMethod implements RecommendOptionItem {
  /**
   * HOT, ONLINE and NEW are the modes the member screen loads without a sub-option.
   */
  HOT, ONLINE, NEW, OVERSEAS, PURPOSE, DISTANCE, AREA,
  SECRETALBUM, AGE, INTEREST, PERSONALITY, STYLE, LANGUAGE, JOB, RELIGION
  ;

  @Override
  public String getLabel(Context context) {
    // -1 is the no-case marker that is checked after the switch.
    int resId = -1;

    switch (this) {
      case HOT: resId = R.string.member_grid_category_recommend; break;
      case ONLINE: resId = R.string.member_grid_category_online; break;
      case NEW: resId = R.string.member_grid_category_new; break;
      case OVERSEAS: resId = R.string.member_grid_category_overseas; break;
      case PURPOSE: resId = R.string.member_grid_category_purpose; break;
      case DISTANCE: resId = R.string.member_grid_category_distance; break;
      case AREA: resId = R.string.member_grid_category_area; break;
      case SECRETALBUM: resId = R.string.member_grid_category_secretalbum; break;
      case AGE: resId = R.string.member_grid_category_age; break;
      case INTEREST: resId = R.string.member_grid_category_interest; break;
      case PERSONALITY: resId = R.string.member_grid_category_personality; break;
      case STYLE: resId = R.string.member_grid_category_style; break;
      case LANGUAGE: resId = R.string.member_grid_category_language; break;
      case JOB: resId = R.string.member_grid_category_job; break;
      case RELIGION: resId = R.string.member_grid_category_religion; break;
    }

    // Any constant that had a case resolves its string resource through the given context.
    if (resId != -1) {
      return context.getString(resId);
    }
    else {
      return "";
    }
  }

  public Drawable getIcon(Context context) {
    int resId = -1;

    switch (this) {
      case HOT: resId = R.drawable.icon_main_recommendation; break;
      case ONLINE: resId = R.drawable.icon_main_online; break;
      case NEW: resId = R.drawable.icon_main_new; break;
      case OVERSEAS: resId = R.drawable.icon_main_oversea; break;
      case PURPOSE: resId = R.drawable.icon_main_purpose; break;
      case DISTANCE: resId = R.drawable.icon_main_distance; break;
      case AREA: resId = R.drawable.icon_main_area; break;
      case SECRETALBUM: resId = R.drawable.icon_main_secretalbum; break;
      case AGE: resId = R.drawable.icon_main_age; break;
      case INTEREST: resId = R.drawable.icon_main_interest; break;
      case PERSONALITY: resId = R.drawable.icon_main_personality; break;
      case STYLE: resId = R.drawable.icon_main_style; break;
      case LANGUAGE: resId = R.drawable.icon_main_language; break;
      case JOB: resId = R.drawable.icon_main_job; break;
      case RELIGION: resId = R.drawable.icon_main_religion; break;
    }

    // Unlike label and message, a missing case falls back to the recommendation icon instead of
    // nothing, so a drawable is always requested.
    if (resId == -1) {
      resId = R.drawable.icon_main_recommendation;
    }

    return ContextCompat.getDrawable(context, resId);
  }

  public String getMessage(Context context) {
    int resId = -1;

    switch (this) {
      case HOT: resId = R.string.member_grid_category_recommend_message; break;
      case ONLINE: resId = R.string.member_grid_category_online_message; break;
      case NEW: resId = R.string.member_grid_category_new_message; break;
      case OVERSEAS: resId = R.string.member_grid_category_overseas_message; break;
      case PURPOSE: resId = R.string.member_grid_category_purpose_message; break;
      case DISTANCE: resId = R.string.member_grid_category_distance_message; break;
      case AREA: resId = R.string.member_grid_category_area_message; break;
      case SECRETALBUM: resId = R.string.member_grid_category_secretalbum_message; break;
      case AGE: resId = R.string.member_grid_category_age_message; break;
      case INTEREST: resId = R.string.member_grid_category_interest_message; break;
      case PERSONALITY: resId = R.string.member_grid_category_personality_message; break;
      case STYLE: resId = R.string.member_grid_category_style_message; break;
      case LANGUAGE: resId = R.string.member_grid_category_language_message; break;
      case JOB: resId = R.string.member_grid_category_job_message; break;
      case RELIGION: resId = R.string.member_grid_category_religion_message; break;
    }

    // Same fallback as getLabel: the message string resource, or an empty string for a constant
    // with no case.
    if (resId != -1) {
      return context.getString(resId);
    }
    else {
      return "";
    }
  }

  /**
   * Maps each mode to the server's type value. The seven preference categories, PURPOSE through
   * RELIGION, all share "pref", so the member screen tells them apart through the sub-option
   * method it sends as data. Names also differ from the enum, for example ONLINE sends "login" and
   * OVERSEAS sends "country".
   */
  @Override
  public String getMethod(){
    switch(this){
      case HOT: return "hot";
      case ONLINE: return "login";
      case NEW: return "new";
      case OVERSEAS: return "country";
      case PURPOSE: 
      case INTEREST: 
      case PERSONALITY: 
      case STYLE: 
      case LANGUAGE: 
      case JOB: 
      case RELIGION: return "pref";
      case DISTANCE: return "distance";
      case AREA: return "province";
      case SECRETALBUM: return "album";
      case AGE: return "age";
    }
    // Reached only by a constant that has no case above.
    return "";
  }

  public List<RecommendOptionItem> getSubOptions() {
    // The member screen indexes this list at 0 for methods other than HOT, NEW and ONLINE.
    return RecommendOption.listOptions(this);
  }
}
