/*
 * Wires a FollowingMemberListAdapter.ViewHolder to its item layout. The constructor looks up each
 * child view by id and stores it in the holder's fields, then loads the gender and cupid drawables
 * and the title and ranking strings from the view's resources. unbind later drops the view
 * references so the holder no longer keeps the layout alive, and may run only once per binding.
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

public class FollowingMemberListAdapter$ViewHolder_ViewBinding implements Unbinder {
	/**
	 * Held only so unbind can reach the holder; set to null by unbind, which marks this binding as
	 * spent.
	 */
	private FollowingMemberListAdapter.ViewHolder target;

	/**
	 * Runs from ViewHolder's ButterKnife.bind call. If a required id is missing from the layout,
	 * or the view found has the wrong type, the lookup throws IllegalStateException whose message
	 * uses the quoted field description. A layout change therefore fails when the row is created,
	 * not later as a null view.
	 */
	@UiThread
	public FollowingMemberListAdapter$ViewHolder_ViewBinding(FollowingMemberListAdapter.ViewHolder holder, View view) {
		this.target = holder;
		holder.profileImgView = Utils.findRequiredViewAsType(view, R.id.profile_imageview, "field 'profileImgView'", GradeImageView.class);
		holder.nameTextView = Utils.findRequiredViewAsType(view, R.id.name_textview, "field 'nameTextView'", TextView.class);
		holder.descTextView = Utils.findRequiredViewAsType(view, R.id.desc_textview, "field 'descTextView'", TextView.class);
		holder.distanceTextView = Utils.findRequiredViewAsType(view, R.id.distance_textview, "field 'distanceTextView'", TextView.class);
		holder.ageTextView = Utils.findRequiredViewAsType(view, R.id.age_textview, "field 'ageTextView'", TextView.class);
		holder.locationTextView = Utils.findRequiredViewAsType(view, R.id.location_textview, "field 'locationTextView'", TextView.class);
		holder.genderImageView = Utils.findRequiredViewAsType(view, R.id.gender_imageview, "field 'genderImageView'", ImageView.class);
		holder.cupidImageView = Utils.findRequiredViewAsType(view, R.id.cupid_imageview, "field 'cupidImageView'", ImageView.class);
		holder.titleTextView = Utils.findRequiredViewAsType(view, R.id.item_title_textview, "field 'titleTextView'", TextView.class);
		holder.titleView = Utils.findRequiredViewAsType(view, R.id.item_title_view, "field 'titleView'", RelativeLayout.class);
		holder.detailGradeTextView = Utils.findRequiredViewAsType(view, R.id.detail_grade_textview, "field 'detailGradeTextView'", TextView.class);
		holder.detailGradeImageView = Utils.findRequiredViewAsType(view, R.id.detail_grade_imageview, "field 'detailGradeImageView'", ImageView.class);
		holder.newUserImageView = Utils.findRequiredViewAsType(view, R.id.new_user_imageview, "field 'newUserImageView'", ImageView.class);
		holder.statusImageView = Utils.findRequiredViewAsType(view, R.id.status_imageview, "field 'statusImageView'", ImageView.class);
		holder.statusTextView = Utils.findRequiredViewAsType(view, R.id.status_textview, "field 'statusTextView'", TextView.class);
		holder.femaleVoiceImageView = Utils.findRequiredViewAsType(view, R.id.female_voice_imageview, "field 'femaleVoiceImageView'", ImageView.class);
		holder.femaleAlbumImageView = Utils.findRequiredViewAsType(view, R.id.female_album_imageview, "field 'femaleAlbumImageView'", ImageView.class);
		holder.femaleVideoImageView = Utils.findRequiredViewAsType(view, R.id.female_video_imageview, "field 'femaleVideoImageView'", ImageView.class);
		holder.rankImageView = Utils.findRequiredViewAsType(view, R.id.trophy_imageview, "field 'rankImageView'", ImageView.class);
		holder.rankTextView = Utils.findRequiredViewAsType(view, R.id.rank_textview, "field 'rankTextView'", TextView.class);
		holder.countryImageView = Utils.findRequiredViewAsType(view, R.id.country_imageview, "field 'countryImageView'", ImageView.class);
		// These two rows are only shown or hidden, so they are looked up as plain View with no
		// cast.
		holder.distanceInfoView = Utils.findRequiredView(view, R.id.distance_info_view, "field 'distanceInfoView'");
		holder.publishInfoView = Utils.findRequiredView(view, R.id.publish_info_view, "field 'publishInfoView'");
		holder.remainTextView = Utils.findRequiredViewAsType(view, R.id.remain_textview, "field 'remainTextView'", TextView.class);

		// Drawables and strings are resolved once per holder here, so bind can switch icons and
		// titles on every recycle without fetching resources again.
		Context context = view.getContext();
		Resources res = context.getResources();
		holder.femaleDrawable = ContextCompat.getDrawable(context, R.drawable.icon_main_female);
		holder.maleDrawable = ContextCompat.getDrawable(context, R.drawable.icon_main_male);
		holder.cupid1 = ContextCompat.getDrawable(context, R.drawable.icon_main_cupid1);
		holder.cupid2 = ContextCompat.getDrawable(context, R.drawable.icon_main_cupid2);
		holder.cupid3 = ContextCompat.getDrawable(context, R.drawable.icon_main_cupid3);
		holder.newTitle = res.getString(R.string.followed_list_title_new);
		holder.normalTitle = res.getString(R.string.followed_list_title);
		holder.rankText = res.getString(R.string.ranking);
	}

	/**
	 * May be called at most once: a second call finds target already null and throws
	 * IllegalStateException.
	 */
	@Override
	public void unbind() {
		FollowingMemberListAdapter.ViewHolder holder = target;
		if(holder == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		target = null;
		// Only view references are cleared; the drawables and strings stay on the holder. Calling
		// bind on an unbound holder would hit these null fields.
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
