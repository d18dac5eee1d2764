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
import butterknife.a.d_2;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.ui.GradeImageView;

/**
 * Binds the holder's fields to views in item_member_list by id, and loads the drawables and
 * strings it shares across binds. Runs from ButterKnife.bind in the holder constructor.
 */
public class PublisherListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PublisherListAdapter.ViewHolder holder;

  @UiThread
  public PublisherListAdapter$ViewHolder_ViewBinding(PublisherListAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.profileImgView = d_2.b(source, R.id.profile_imageview, "field 'profileImgView'", GradeImageView.class);
    holder.nameTextView = d_2.b(source, R.id.name_textview, "field 'nameTextView'", TextView.class);
    holder.descTextView = d_2.b(source, R.id.desc_textview, "field 'descTextView'", TextView.class);
    holder.distanceTextView = d_2.b(source, R.id.distance_textview, "field 'distanceTextView'", TextView.class);
    holder.ageTextView = d_2.b(source, R.id.age_textview, "field 'ageTextView'", TextView.class);
    holder.locationTextView = d_2.b(source, R.id.location_textview, "field 'locationTextView'", TextView.class);
    holder.genderImageView = d_2.b(source, R.id.gender_imageview, "field 'genderImageView'", ImageView.class);
    holder.cupidImageView = d_2.b(source, R.id.cupid_imageview, "field 'cupidImageView'", ImageView.class);
    holder.titleTextView = d_2.b(source, R.id.item_title_textview, "field 'titleTextView'", TextView.class);
    holder.titleView = d_2.b(source, R.id.item_title_view, "field 'titleView'", RelativeLayout.class);
    holder.detailGradeTextView = d_2.b(source, R.id.detail_grade_textview, "field 'detailGradeTextView'", TextView.class);
    holder.detailGradeImageView = d_2.b(source, R.id.detail_grade_imageview, "field 'detailGradeImageView'", ImageView.class);
    holder.newUserImageView = d_2.b(source, R.id.new_user_imageview, "field 'newUserImageView'", ImageView.class);
    holder.statusImageView = d_2.b(source, R.id.status_imageview, "field 'statusImageView'", ImageView.class);
    holder.statusTextView = d_2.b(source, R.id.status_textview, "field 'statusTextView'", TextView.class);
    holder.femaleVoiceImageView = d_2.b(source, R.id.female_voice_imageview, "field 'femaleVoiceImageView'", ImageView.class);
    holder.femaleAlbumImageView = d_2.b(source, R.id.female_album_imageview, "field 'femaleAlbumImageView'", ImageView.class);
    holder.femaleVideoImageView = d_2.b(source, R.id.female_video_imageview, "field 'femaleVideoImageView'", ImageView.class);
    // The trophy image is the view that backs rankImageView.
    holder.rankImageView = d_2.b(source, R.id.trophy_imageview, "field 'rankImageView'", ImageView.class);
    holder.rankTextView = d_2.b(source, R.id.rank_textview, "field 'rankTextView'", TextView.class);
    holder.countryImageView = d_2.b(source, R.id.country_imageview, "field 'countryImageView'", ImageView.class);
    // These two are bound as plain View, since bind() only toggles their visibility.
    holder.distanceInfoView = d_2.a(source, R.id.distance_info_view, "field 'distanceInfoView'");
    holder.publishInfoView = d_2.a(source, R.id.publish_info_view, "field 'publishInfoView'");
    holder.remainTextView = d_2.b(source, R.id.remain_textview, "field 'remainTextView'", TextView.class);

    // Drawables and strings come from the item view's context, so they follow that context's theme
    // and locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    holder.femaleDrawable = ContextCompat.getDrawable(context, R.drawable.icon_main_female);
    holder.maleDrawable = ContextCompat.getDrawable(context, R.drawable.icon_main_male);
    holder.cupid1 = ContextCompat.getDrawable(context, R.drawable.icon_main_cupid1);
    holder.cupid2 = ContextCompat.getDrawable(context, R.drawable.icon_main_cupid2);
    holder.cupid3 = ContextCompat.getDrawable(context, R.drawable.icon_main_cupid3);

    // publish_title1 heads the subscribed group and publish_title2 the rest. ranking is a format
    // string that takes the user's rank.
    holder.titleMy = res.getString(R.string.publish_title1);
    holder.titleRecommended = res.getString(R.string.publish_title2);
    holder.rankText = res.getString(R.string.ranking);
  }
}
