/*
 * Fills a MyFansAdapter.ViewHolder's view fields from a row layout and preloads the drawables and
 * strings the holder uses when binding a fan. It also clears the view fields again in unbind. The
 * constructor does every lookup eagerly against the inflated row passed as source. A layout that
 * lacks any of these ids therefore fails when the holder is created, not when a row is bound.
 * unbind may be called once: it drops its own reference first, so a second call is detected.
 */
package kr.co.weltalio.amasia.common.publish;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.ui.GradeImageView;

public class MyFansAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a repeated unbind is recognized.
   */
  private MyFansAdapter.ViewHolder target;

  @UiThread
  public MyFansAdapter$ViewHolder_ViewBinding(MyFansAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the row or the view is not of the given
    // class. The message names the field with the quoted string. profileImgView must be a
    // GradeImageView, because the holder calls loadImageByGender on it.
    target.profileImgView = Utils.findRequiredViewAsType(source, R.id.profile_imageview, "field 'profileImgView'", GradeImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextView'", TextView.class);
    target.descTextView = Utils.findRequiredViewAsType(source, R.id.desc_textview, "field 'descTextView'", TextView.class);
    target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.distance_textview, "field 'distanceTextView'", TextView.class);
    target.ageTextView = Utils.findRequiredViewAsType(source, R.id.age_textview, "field 'ageTextView'", TextView.class);
    target.locationTextView = Utils.findRequiredViewAsType(source, R.id.location_textview, "field 'locationTextView'", TextView.class);
    target.genderImageView = Utils.findRequiredViewAsType(source, R.id.gender_imageview, "field 'genderImageView'", ImageView.class);
    target.cupidImageView = Utils.findRequiredViewAsType(source, R.id.cupid_imageview, "field 'cupidImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.item_title_textview, "field 'titleTextView'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.item_title_view, "field 'titleView'", RelativeLayout.class);
    target.detailGradeTextView = Utils.findRequiredViewAsType(source, R.id.detail_grade_textview, "field 'detailGradeTextView'", TextView.class);
    target.detailGradeImageView = Utils.findRequiredViewAsType(source, R.id.detail_grade_imageview, "field 'detailGradeImageView'", ImageView.class);
    target.newUserImageView = Utils.findRequiredViewAsType(source, R.id.new_user_imageview, "field 'newUserImageView'", ImageView.class);
    target.statusImageView = Utils.findRequiredViewAsType(source, R.id.status_imageview, "field 'statusImageView'", ImageView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.status_textview, "field 'statusTextView'", TextView.class);
    target.femaleVoiceImageView = Utils.findRequiredViewAsType(source, R.id.female_voice_imageview, "field 'femaleVoiceImageView'", ImageView.class);
    target.femaleAlbumImageView = Utils.findRequiredViewAsType(source, R.id.female_album_imageview, "field 'femaleAlbumImageView'", ImageView.class);
    target.rankImageView = Utils.findRequiredViewAsType(source, R.id.trophy_imageview, "field 'rankImageView'", ImageView.class);
    target.rankTextView = Utils.findRequiredViewAsType(source, R.id.rank_textview, "field 'rankTextView'", TextView.class);
    target.countryImageView = Utils.findRequiredViewAsType(source, R.id.country_imageview, "field 'countryImageView'", ImageView.class);
    // The holder only shows or hides these two, so they are looked up as plain Views with no type
    // check.
    target.distanceInfoView = Utils.findRequiredView(source, R.id.distance_info_view, "field 'distanceInfoView'");
    target.publishInfoView = Utils.findRequiredView(source, R.id.publish_info_view, "field 'publishInfoView'");
    target.remainTextView = Utils.findRequiredViewAsType(source, R.id.remain_textview, "field 'remainTextView'", TextView.class);

    // Resources are read once per holder, from the row's own context, so a recycled holder reuses
    // them for every fan it shows instead of reloading them on each bind.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.femaleDrawable = ContextCompat.getDrawable(context, R.drawable.icon_main_female);
    target.maleDrawable = ContextCompat.getDrawable(context, R.drawable.icon_main_male);
    target.cupid1 = ContextCompat.getDrawable(context, R.drawable.icon_main_cupid1);
    target.cupid2 = ContextCompat.getDrawable(context, R.drawable.icon_main_cupid2);
    target.cupid3 = ContextCompat.getDrawable(context, R.drawable.icon_main_cupid3);
    // The holder uses rankText as a String.format pattern with the fan's ranking as its argument.
    target.titleMy = res.getString(R.string.publish_title1);
    target.titleRecommended = res.getString(R.string.publish_title2);
    target.rankText = res.getString(R.string.ranking);
  }

  @Override
  public void unbind() {
    MyFansAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared. The drawables and strings loaded in the constructor stay
    // on the holder.
    target.profileImgView = null;
    target.nameTextView = null;
    target.descTextView = null;
    target.distanceTextView = null;
    target.ageTextView = null;
    target.locationTextView = null;
    target.genderImageView = null;
    target.cupidImageView = null;
    target.titleTextView = null;
    target.titleView = null;
    target.detailGradeTextView = null;
    target.detailGradeImageView = null;
    target.newUserImageView = null;
    target.statusImageView = null;
    target.statusTextView = null;
    target.femaleVoiceImageView = null;
    target.femaleAlbumImageView = null;
    target.rankImageView = null;
    target.rankTextView = null;
    target.countryImageView = null;
    target.distanceInfoView = null;
    target.publishInfoView = null;
    target.remainTextView = null;
  }
}
