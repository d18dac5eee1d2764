/*
 * Fills every view field of a PublisherListAdapter.ViewHolder from the inflated row and loads the
 * drawables and strings that bind() picks from. The constructor runs during ViewHolder
 * construction through ButterKnife.bind, so the fields are ready before any bind call. unbind
 * clears only the view references and may be called once; a second call throws. A missing view ID
 * or a view of the wrong type makes construction fail, and the quoted field description in each
 * lookup names the field in that error.
 */
package kr.co.weltalio.amasia.main.followinglist;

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

public class PublisherListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the holder later; null here means unbind has already run.
   */
  private PublisherListAdapter.ViewHolder holder;

  @UiThread
  public PublisherListAdapter$ViewHolder_ViewBinding(PublisherListAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each required lookup throws if the ID is absent from the row layout or the view has a
    // different class than requested, so every ID must exist in the inflated item layout.
    holder.profileImgView = Utils.findRequiredViewAsType(source, R.id.profile_imageview, "field 'profileImgView'", GradeImageView.class);
    holder.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextView'", TextView.class);
    holder.descTextView = Utils.findRequiredViewAsType(source, R.id.desc_textview, "field 'descTextView'", TextView.class);
    holder.distanceTextView = Utils.findRequiredViewAsType(source, R.id.distance_textview, "field 'distanceTextView'", TextView.class);
    holder.ageTextView = Utils.findRequiredViewAsType(source, R.id.age_textview, "field 'ageTextView'", TextView.class);
    holder.locationTextView = Utils.findRequiredViewAsType(source, R.id.location_textview, "field 'locationTextView'", TextView.class);
    holder.genderImageView = Utils.findRequiredViewAsType(source, R.id.gender_imageview, "field 'genderImageView'", ImageView.class);
    holder.cupidImageView = Utils.findRequiredViewAsType(source, R.id.cupid_imageview, "field 'cupidImageView'", ImageView.class);
    holder.titleTextView = Utils.findRequiredViewAsType(source, R.id.item_title_textview, "field 'titleTextView'", TextView.class);
    holder.titleView = Utils.findRequiredViewAsType(source, R.id.item_title_view, "field 'titleView'", RelativeLayout.class);
    holder.detailGradeTextView = Utils.findRequiredViewAsType(source, R.id.detail_grade_textview, "field 'detailGradeTextView'", TextView.class);
    holder.detailGradeImageView = Utils.findRequiredViewAsType(source, R.id.detail_grade_imageview, "field 'detailGradeImageView'", ImageView.class);
    holder.newUserImageView = Utils.findRequiredViewAsType(source, R.id.new_user_imageview, "field 'newUserImageView'", ImageView.class);
    holder.statusImageView = Utils.findRequiredViewAsType(source, R.id.status_imageview, "field 'statusImageView'", ImageView.class);
    holder.statusTextView = Utils.findRequiredViewAsType(source, R.id.status_textview, "field 'statusTextView'", TextView.class);
    holder.femaleVoiceImageView = Utils.findRequiredViewAsType(source, R.id.female_voice_imageview, "field 'femaleVoiceImageView'", ImageView.class);
    holder.femaleAlbumImageView = Utils.findRequiredViewAsType(source, R.id.female_album_imageview, "field 'femaleAlbumImageView'", ImageView.class);
    holder.femaleVideoImageView = Utils.findRequiredViewAsType(source, R.id.female_video_imageview, "field 'femaleVideoImageView'", ImageView.class);
    holder.rankImageView = Utils.findRequiredViewAsType(source, R.id.trophy_imageview, "field 'rankImageView'", ImageView.class);
    holder.rankTextView = Utils.findRequiredViewAsType(source, R.id.rank_textview, "field 'rankTextView'", TextView.class);
    holder.countryImageView = Utils.findRequiredViewAsType(source, R.id.country_imageview, "field 'countryImageView'", ImageView.class);
    // distanceInfoView and publishInfoView are declared as plain View, so they are fetched without
    // a type cast and any view class with these IDs is accepted.
    holder.distanceInfoView = Utils.findRequiredView(source, R.id.distance_info_view, "field 'distanceInfoView'");
    holder.publishInfoView = Utils.findRequiredView(source, R.id.publish_info_view, "field 'publishInfoView'");
    holder.remainTextView = Utils.findRequiredViewAsType(source, R.id.remain_textview, "field 'remainTextView'", TextView.class);

    // Drawables and strings are loaded once per holder here, so bind() only switches between ready
    // objects instead of loading them again for every row it shows.
    Context context = source.getContext();
    Resources res = context.getResources();
    // The male and female icons feed the gender view; cupid1 to cupid3 are chosen by the user's
    // style count in bind().
    holder.femaleDrawable = ContextCompat.getDrawable(context, R.drawable.icon_main_female);
    holder.maleDrawable = ContextCompat.getDrawable(context, R.drawable.icon_main_male);
    holder.cupid1 = ContextCompat.getDrawable(context, R.drawable.icon_main_cupid1);
    holder.cupid2 = ContextCompat.getDrawable(context, R.drawable.icon_main_cupid2);
    holder.cupid3 = ContextCompat.getDrawable(context, R.drawable.icon_main_cupid3);

    // titleMy heads the subscribed group and titleRecommended the rest; rankText is used as a
    // String.format pattern that takes the user's ranking.
    holder.titleMy = res.getString(R.string.publish_title1);
    holder.titleRecommended = res.getString(R.string.publish_title2);
    holder.rankText = res.getString(R.string.ranking);
  }

  @Override
  public void unbind() {
    PublisherListAdapter.ViewHolder holder = this.holder;
    // Guards against a second unbind, since the holder reference below has already been dropped by
    // then.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call fails the check above instead
    // of touching the holder again.
    this.holder = null;

    // Only view references are nulled; the drawables and strings loaded in the constructor stay on
    // the holder.
    holder.profileImgView = null;
    holder.nameTextView = null;
    holder.descTextView = null;
    holder.distanceTextView = null;
    holder.ageTextView = null;
    holder.locationTextView = null;
    holder.genderImageView = null;
    holder.cupidImageView = null;
    holder.titleTextView = null;
    holder.titleView = null;
    holder.detailGradeTextView = null;
    holder.detailGradeImageView = null;
    holder.newUserImageView = null;
    holder.statusImageView = null;
    holder.statusTextView = null;
    holder.femaleVoiceImageView = null;
    holder.femaleAlbumImageView = null;
    holder.femaleVideoImageView = null;
    holder.rankImageView = null;
    holder.rankTextView = null;
    holder.countryImageView = null;
    holder.distanceInfoView = null;
    holder.publishInfoView = null;
    holder.remainTextView = null;
  }
}
