/*
 * Feeds a RecyclerView with one row per FollowingModel, each inflated from item_member_list and
 * filled by its ViewHolder. setItems swaps in the list and triggers a full rebind.
 * onBindViewHolder passes each item and its position to ViewHolder.bind, which sets texts, icons
 * and visibilities from the model's user, the signed-in user's country in UserSession and
 * SubscribeManager's subscription state. Click and long-click listeners are attached as rows are
 * created, so they must be set before any row exists.
 */
package kr.co.weltalio.amasia.main.followinglist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import java.util.List;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.common.publish.SubscribeManager;
import kr.co.weltalio.amasia.model.FollowingModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.ui.GradeImageView;
import kr.co.weltalio.amasia.util.Country;
import kr.co.weltalio.amasia.util.Gender;
import kr.co.weltalio.amasia.util.Grade;

public class FollowingMemberListAdapter extends RecyclerView.Adapter<FollowingMemberListAdapter.ViewHolder> {
	private View.OnClickListener itemClickListener;
	private View.OnLongClickListener itemLongClickListener;
	/**
	 * Null until setItems is called; getItemCount reports 0 in that state, so getItem is not
	 * reached before data arrives.
	 */
	private List<FollowingModel> followingList;

	public FollowingModel getItem(int position) {
		return followingList.get(position);
	}

	public void setItemClickListener(View.OnClickListener listener) {
		this.itemClickListener = listener;
	}

	public void setItemLongClickListener(View.OnLongClickListener listener) {
		this.itemLongClickListener = listener;
	}

	/**
	 * The list is kept by reference, not copied, so changing it later without another notify call
	 * leaves the RecyclerView out of step.
	 */
	public void setItems(List<FollowingModel> items) {
		this.followingList = items;
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		holder.bind(getItem(position), position);
	}

	@Override
	public int getItemCount() {
		return null == followingList ? 0 : followingList.size();
	}

	/**
	 * Delegates to the default, which returns 0 for every position, so all rows share one view
	 * type and one layout.
	 */
	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}

	@Override
	public FollowingMemberListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// create a new view
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_list, parent, false);
		// Listeners are read only when a row is created, so rows that already exist keep the old
		// listener, or null, after a later set call. One listener instance serves all rows and
		// must work out the clicked item from the view it receives.
		itemView.setOnClickListener(itemClickListener);
		itemView.setOnLongClickListener(itemLongClickListener);
		return new ViewHolder(itemView);
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		String normalTitle;
		String newTitle;
		Drawable maleDrawable;
		Drawable femaleDrawable;
		Drawable cupid1;
		Drawable cupid2;
		Drawable cupid3;
		String rankText;

		GradeImageView profileImgView;
		TextView nameTextView;
		TextView descTextView;
		TextView distanceTextView;
		TextView ageTextView;
		TextView locationTextView;
		ImageView genderImageView;
		ImageView cupidImageView;
		TextView titleTextView;
		RelativeLayout titleView;
		TextView detailGradeTextView;
		ImageView detailGradeImageView;
		ImageView newUserImageView;
		ImageView statusImageView;
		TextView statusTextView;
		ImageView femaleVoiceImageView;
		ImageView femaleAlbumImageView;
		ImageView femaleVideoImageView;
		ImageView rankImageView;
		TextView rankTextView;
		ImageView countryImageView;
		View distanceInfoView;
		View publishInfoView;
		TextView remainTextView;

		public ViewHolder(View view) {
			super(view);
			// Runs the generated ViewHolder_ViewBinding, which fills every view field plus the
			// cached drawables and strings; bind depends on all of them.
			ButterKnife.bind(this, view);
		}

		/**
		 * Any bound view would do. profileImgView is used to reach the row's context for grade
		 * names, icons and Glide.
		 */
		public Context getContext() {
			return profileImgView.getContext();
		}

		/**
		 * Each branch below sets both states of every view it touches, because a recycled holder
		 * still carries the content and visibility of the row it showed before.
		 */
		public void bind(FollowingModel followingModel, int position) {
			final UserModel user = followingModel.getUser();

			nameTextView.setText(user.getNickname());
			descTextView.setText(user.getStatusMessage());
			distanceTextView.setText(user.getDistance(distanceTextView.getContext()));
			ageTextView.setText(user.getAgeString(ageTextView.getContext()));

			// Publishers get the publisher grade frame whatever their own grade is.
			if(user.isPublisher()) {
				profileImgView.loadImageByGender(user.getImageUrl(), Grade.GRADE_PUBLISHER, user.getGender());
			} else {
				profileImgView.loadImageByGender(user.getImageUrl(), user.getGrade(), user.getGender());
			}

			// Only the first row shows the section header; other rows clear and hide it, so a
			// recycled first-row view loses the header.
			if(position == 0) {
				titleView.setVisibility(View.VISIBLE);
				titleTextView.setText(normalTitle);
			} else {
				titleView.setVisibility(View.GONE);
				titleTextView.setText(null);
			}

			// Any gender other than MALE, including an unknown one, gets the female icon.
			Drawable drawable;
			if(user.getGender() == Gender.MALE) {
				drawable = maleDrawable;
			} else {
				drawable = femaleDrawable;
			}

			genderImageView.setImageDrawable(drawable);
			genderImageView.setVisibility(View.VISIBLE);

			// Maps style count to one of three cupid icons: 0 or 1 gives cupid1, 2 gives cupid2,
			// and 3 or more gives cupid3. A negative count also falls through to cupid1.
			int styleCount = followingModel.getUser().getStyleCount();
			if(styleCount == 2) {
				drawable = cupid2;
			} else if(styleCount >= 3) {
				drawable = cupid3;
			} else {
				drawable = cupid1;
			}

			cupidImageView.setImageDrawable(drawable);

			statusImageView.setImageDrawable(followingModel.getUser().getLastLoggedInTimeDrawable(statusImageView.getContext()));
			statusTextView.setText(followingModel.getUser().getLastLoggedInTime(statusTextView.getContext()));
			statusTextView.setTextColor(followingModel.getUser().getLastLoggedInTimeTextColor(statusTextView.getContext()));

			// Men show grade name, colour and icon plus a new-user badge. Everyone else hides
			// grade and badge and shows voice, album and video icons according to what the user
			// has.
			if(followingModel.getUser().getGender() == Gender.MALE) {
				detailGradeTextView.setText(followingModel.getUser().getGrade().getName(getContext()));
				detailGradeTextView.setTextColor(followingModel.getUser().getGrade().getTextColor());
				detailGradeImageView.setImageDrawable(followingModel.getUser().getGrade().getIcon(getContext()));
				detailGradeTextView.setVisibility(View.VISIBLE);
				detailGradeImageView.setVisibility(View.VISIBLE);

				if(followingModel.getUser().isNewUser()) {
					newUserImageView.setVisibility(View.VISIBLE);
				} else {
					newUserImageView.setVisibility(View.GONE);
				}

				femaleVoiceImageView.setVisibility(View.GONE);
				femaleAlbumImageView.setVisibility(View.GONE);
				this.femaleVideoImageView.setVisibility(View.GONE);
			} else {
				detailGradeTextView.setVisibility(View.GONE);
				detailGradeImageView.setVisibility(View.GONE);
				newUserImageView.setVisibility(View.GONE);

				// The voice icon depends only on whether a greeting message exists, not on its
				// content.
				if(followingModel.getUser().getVoiceGreetingMessage() == null) {
					femaleVoiceImageView.setVisibility(View.GONE);
				} else {
					femaleVoiceImageView.setVisibility(View.VISIBLE);
				}

				if(followingModel.getUser().hasAlbum()) {
					this.femaleAlbumImageView.setVisibility(View.VISIBLE);
				} else {
					this.femaleAlbumImageView.setVisibility(View.GONE);
				}

				if(followingModel.getUser().hasBgVideo()) {
					femaleVideoImageView.setVisibility(View.VISIBLE);
				} else {
					femaleVideoImageView.setVisibility(View.GONE);
				}
			}

			if(followingModel.getUser().hasRanking()) {
				rankImageView.setVisibility(View.VISIBLE);
				rankTextView.setVisibility(View.VISIBLE);
				rankTextView.setText(String.format(rankText, followingModel.getUser().getRanking()));
			} else {
				rankImageView.setVisibility(View.GONE);
				rankTextView.setVisibility(View.GONE);
			}

			// ranking views are always hidden, whatever the result above
			rankImageView.setVisibility(View.GONE);
			rankTextView.setVisibility(View.GONE);

			// The viewer's country, not the listed user's, picks the style. For a Korean viewer, a
			// Korean user shows the location text with a pin icon, while a foreign user shows the
			// country name and flag.
			if(Country.ofCode(UserSession.getInstance().user.getCountry()).isKorea()) {
				if(followingModel.getUser().getLocale().isKorea()) {
					locationTextView.setText(followingModel.getUser().getLocation());
					// Cancels any flag request still bound to this recycled ImageView, so it
					// cannot finish after the pin icon is set and replace it.
					Glide.clear(countryImageView);
					countryImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_main_location));
				} else {
					locationTextView.setText(followingModel.getUser().getLocale().getName());
					// The flag is loaded as a bitmap and cropped to a circle using Glide's shared
					// bitmap pool.
					Glide.with(getContext())
						.load(followingModel.getUser().getLocale().getFlagUrl())
						.asBitmap().transform(new CropCircleTransformation(Glide.get(getContext()).getBitmapPool())).into(countryImageView);
				}
			} else {
				// Non-Korean viewers always get the country name and flag, whatever the listed
				// user's locale.
				locationTextView.setText(followingModel.getUser().getLocale().getName());
				Glide.with(getContext())
					.load(followingModel.getUser().getLocale().getFlagUrl())
					.asBitmap().transform(new CropCircleTransformation(Glide.get(getContext()).getBitmapPool())).into(countryImageView);
			}

			// Publishers swap distance and last-login status for the publishing info. The
			// remaining-days text appears only when SubscribeManager holds a subscription for that
			// user id.
			if(followingModel.getUser().isPublisher()) {
				publishInfoView.setVisibility(View.VISIBLE);
				distanceInfoView.setVisibility(View.GONE);
				statusImageView.setVisibility(View.GONE);
				statusTextView.setVisibility(View.GONE);

				if(SubscribeManager.getInstance().hasSubscribe(followingModel.getUser().getUserId())) {
					remainTextView.setVisibility(View.VISIBLE);
					String remainString = SubscribeManager.getInstance().getSubscribe(followingModel.getUser().getUserId()).getRemainDays2(remainTextView.getContext());
					remainTextView.setText(remainString);
				} else {
					remainTextView.setVisibility(View.GONE);
				}
			} else {
				publishInfoView.setVisibility(View.GONE);
				distanceInfoView.setVisibility(View.VISIBLE);
				statusImageView.setVisibility(View.VISIBLE);
				statusTextView.setVisibility(View.VISIBLE);
				// Reset because a recycled publisher row may have left it visible.
				remainTextView.setVisibility(View.GONE);
			}
		}
	}
}
