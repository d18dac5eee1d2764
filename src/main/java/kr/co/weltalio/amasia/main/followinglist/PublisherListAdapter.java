/*
 * Shows a list of publisher users in a RecyclerView, one item_member_list row per PublishModel.
 * setPublishes sorts the incoming list, drops withdrawn and blocked users, puts subscribed users
 * first and unsubscribed after, records how many are subscribed, then refreshes the whole list.
 * ViewHolder.bind fills one row from the item's user and uses that subscribed count with the row
 * position to decide which rows show a group header. Click and long-click listeners are attached
 * to each row view when it is created, so they must be set on the adapter before the first rows
 * are made.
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

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.common.publish.SubscribeManager;
import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;
import kr.co.weltalio.amasia.model.PublishModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.ui.GradeImageView;
import kr.co.weltalio.amasia.util.Country;
import kr.co.weltalio.amasia.util.Gender;
import kr.co.weltalio.amasia.util.Grade;

public class PublisherListAdapter extends RecyclerView.Adapter<PublisherListAdapter.ViewHolder> {

    /**
     * Non-static so that bind() can read the adapter's subscribed row count. The generated binding
     * fills in the views and resources during construction.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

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

        View publishInfoView;

        TextView remainTextView;

        View distanceInfoView;

        /**
         * Loaded once by the generated binding; bind() only chooses among these per row.
         */
        Drawable femaleDrawable;
        Drawable maleDrawable;
        Drawable cupid1;
        Drawable cupid2;
        Drawable cupid3;
        String titleMy;
        String titleRecommended;
        String rankText;

        public ViewHolder(View itemView) {
            super(itemView);
            // Runs the generated PublisherListAdapter$ViewHolder_ViewBinding, which assigns every
            // view field and resource above; before this call all of them are null.
            ButterKnife.bind(this, itemView);
        }

        public Context getContext() {
            // Every view in the row shares the row's context, so the profile image view serves as
            // the source.
            return profileImgView.getContext();
        }

        /**
         * Each section sets both the shown and the hidden state of its views, because RecyclerView
         * reuses holders and a row would otherwise keep a previous user's badges, headers or
         * visibility.
         */
        public void bind(PublishModel item, int position) {

            UserModel user = item.getUser();

            nameTextView.setText(user.getNickname());
            descTextView.setText(user.getStatusMessage());
            distanceTextView.setText(user.getDistance(distanceTextView.getContext()));
            ageTextView.setText(user.getAgeString(ageTextView.getContext()));

            if (user.isPublisher()) {
                // Publishers are framed with the publisher grade regardless of the grade stored on
                // the user; everyone else uses their own grade.
                profileImgView.loadImageByGender(user.getImageUrl(), Grade.GRADE_PUBLISHER, user.getGender());
            } else {
                profileImgView.loadImageByGender(user.getImageUrl(), user.getGrade(), user.getGender());
            }

            // With no subscribed rows, only the recommended header appears, on row 0. Otherwise row
            // 0 heads the subscribed group and the row whose index equals the subscribed row count
            // heads the rest. For example, with 3 subscribed rows, rows 0 and 3 show headers. This
            // holds only while setPublishes puts subscribed items first.
            if (subscribedCount == 0) {
                if (position == 0) {
                    titleView.setVisibility(View.VISIBLE);
                    titleTextView.setText(titleRecommended);
                } else {
                    titleView.setVisibility(View.GONE);
                    titleTextView.setText(null);
                }
            } else {
                if (position == 0) {
                    titleView.setVisibility(View.VISIBLE);
                    titleTextView.setText(titleMy);
                } else if (position == subscribedCount) {
                    titleView.setVisibility(View.VISIBLE);
                    titleTextView.setText(titleRecommended);
                } else {
                    titleView.setVisibility(View.GONE);
                    titleTextView.setText(null);
                }
            }

            // Gender
            if (user.getGender() == Gender.MALE) {
                // Any gender other than MALE, including none, gets the female icon.
                genderImageView.setImageDrawable(maleDrawable);
            } else {
                genderImageView.setImageDrawable(femaleDrawable);
            }
            genderImageView.setVisibility(View.VISIBLE);

            // Cupid
            int cupidCount = item.getUser().getStyleCount();
            // Style counts map as 2 to cupid2 and 3 or more to cupid3; 1, 0 and negatives all fall
            // to cupid1. For example a count of 5 shows cupid3.
            if (cupidCount == 2)
                cupidImageView.setImageDrawable(cupid2);
            else if (cupidCount >= 3)
                cupidImageView.setImageDrawable(cupid3);
            else
                cupidImageView.setImageDrawable(cupid1);

            // Last logined time
            statusImageView.setImageDrawable(item.getUser().getLastLoggedInTimeDrawable(statusImageView.getContext()));
            statusTextView.setText(item.getUser().getLastLoggedInTime(statusTextView.getContext()));
            statusTextView.setTextColor(item.getUser().getLastLoggedInTimeTextColor(statusTextView.getContext()));

            // Detail Grade
            if (item.getUser().getGender() == Gender.MALE) {

                // Male rows show the grade's display name, color and icon plus the new-user badge
                // when it applies, and hide all three media icons.
                detailGradeTextView.setText(item.getUser().getGrade().getDisplayName(getContext()));
                detailGradeTextView.setTextColor(item.getUser().getGrade().getColor());
                detailGradeImageView.setImageDrawable(item.getUser().getGrade().getIcon(getContext()));

                detailGradeTextView.setVisibility(View.VISIBLE);
                detailGradeImageView.setVisibility(View.VISIBLE);

                if (item.getUser().isNewUser())
                    newUserImageView.setVisibility(View.VISIBLE);
                else
                    newUserImageView.setVisibility(View.GONE);

                femaleVoiceImageView.setVisibility(View.GONE);
                femaleAlbumImageView.setVisibility(View.GONE);
                femaleVideoImageView.setVisibility(View.GONE);

            } else {

                // Non-male rows hide the grade details and new-user badge and show each media icon
                // only when the user has that content; the voice icon depends on a non-null voice
                // greeting message.
                detailGradeTextView.setVisibility(View.GONE);
                detailGradeImageView.setVisibility(View.GONE);
                newUserImageView.setVisibility(View.GONE);

                if (item.getUser().getVoiceGreetingMessage() == null)
                    femaleVoiceImageView.setVisibility(View.GONE);
                else
                    femaleVoiceImageView.setVisibility(View.VISIBLE);

                if (item.getUser().hasAlbum())
                    femaleAlbumImageView.setVisibility(View.VISIBLE);
                else
                    femaleAlbumImageView.setVisibility(View.GONE);

                if (item.getUser().hasBgVideo())
                    femaleVideoImageView.setVisibility(View.VISIBLE);
                else
                    femaleVideoImageView.setVisibility(View.GONE);

            }

            // Rank
            if (item.getUser().hasRanking()) {
                rankImageView.setVisibility(View.VISIBLE);
                rankTextView.setVisibility(View.VISIBLE);
                rankTextView.setText(String.format(rankText, item.getUser().getRanking()));
            } else {
                rankImageView.setVisibility(View.GONE);
                rankTextView.setVisibility(View.GONE);
            }
            rankImageView.setVisibility(View.GONE);
            rankTextView.setVisibility(View.GONE);

            // Location
            Country usrCountry = Country.ofCode(UserSession.getInstance().user.getCountry());
            // The choice depends on both the viewer's country from the session and the row user's
            // locale: a Korean viewer looking at a Korean user sees the user's location text with
            // the pin icon, while every other pairing shows the locale name and a round flag image
            // loaded from its URL.
            BitmapTypeRequest<String> flagRequest;
            if (usrCountry.isKorea()) {
                if (item.getUser().getLocale().isKorea()) {
                    locationTextView.setText(item.getUser().getLocation());
                    // Cancels any flag load still pending for this reused image view, so a late
                    // bitmap cannot replace the pin icon set next.
                    Glide.clear(countryImageView);
                    countryImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_main_location));
                } else {
                    locationTextView.setText(item.getUser().getLocale().getName());
                    flagRequest = Glide.with(getContext()).load(item.getUser().getLocale().getFlagUrl()).asBitmap();
                    // Crops the flag bitmap to a circle, drawing reusable bitmaps from Glide's
                    // shared pool.
                    flagRequest.transform(new CropCircleTransformation(Glide.get(getContext()).getBitmapPool()));
                    flagRequest.into(countryImageView);
                }
            } else {
                locationTextView.setText(item.getUser().getLocale().getName());
                flagRequest = Glide.with(getContext()).load(item.getUser().getLocale().getFlagUrl()).asBitmap();
                flagRequest.transform(new CropCircleTransformation(Glide.get(getContext()).getBitmapPool()));
                flagRequest.into(countryImageView);
            }

            // Publisher
            if (item.getUser().isPublisher()) {

                // Publisher rows swap the distance and last-login views for the publish info, and
                // show remaining subscription days only when the viewer has a subscription to this
                // user.
                publishInfoView.setVisibility(View.VISIBLE);
                distanceInfoView.setVisibility(View.GONE);
                statusImageView.setVisibility(View.GONE);
                statusTextView.setVisibility(View.GONE);

                if (SubscribeManager.getInstance().hasSubscribe(item.getUser().getUserId())) {
                    remainTextView.setVisibility(View.VISIBLE);
                    String remainDays = SubscribeManager.getInstance().getSubscribe(item.getUser().getUserId()).getRemainDays2(remainTextView.getContext());
                    remainTextView.setText(remainDays);
                } else {
                    remainTextView.setVisibility(View.GONE);
                }

            } else {
                // Restores the views a reused publisher row had hidden.
                publishInfoView.setVisibility(View.GONE);
                distanceInfoView.setVisibility(View.VISIBLE);
                statusImageView.setVisibility(View.VISIBLE);
                statusTextView.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Attached to each row view in onCreateViewHolder; rows created before a setter call keep
     * whatever listener was set at their creation.
     */
    private View.OnClickListener clickListener;
    private View.OnLongClickListener longClickListener;

    public void setItemClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    public void setItemLongClickListener(View.OnLongClickListener listener) {
        longClickListener = listener;
    }

    public PublisherListAdapter() {
    }

    /**
     * Owned by the adapter; setPublishes copies items into it rather than keeping the caller's
     * list.
     */
    private List<PublishModel> publishes = new ArrayList<>();

    /**
     * Number of leading entries in publishes that the viewer subscribes to; bind() uses it to
     * place the second group header.
     */
    private int subscribedCount;

    /**
     * No bounds check: position must be between 0 and getItemCount() minus one.
     */
    public PublishModel getItem(int position) {
        return publishes.get(position);
    }

    public void setPublishes(List<PublishModel> publishes) {

        // Sorts the caller's list in place, so its order changes too; because the loop below
        // appends in sequence, each group keeps the comparator's order.
        Collections.sort(publishes, new PublisherNameComparator(this));

        List<PublishModel> subscribed = new ArrayList<>();
        List<PublishModel> unsubscribed = new ArrayList<>();

        for (PublishModel p : publishes) {

            // Withdrawn users and users whose nickname is on the block list are left out of both
            // groups.
            if (p.getUser().isWithdraw())
                continue;

            if (BlockManager.getInstance().isBlocked(p.getUser().getNickname()))
                continue;

            if (SubscribeManager.getInstance().hasSubscribe(p.getUser().getUserId()))
                subscribed.add(p);
            else
                unsubscribed.add(p);

        }

        // Subscribed rows come first, then the rest; for example 2 subscribed and 5 unsubscribed
        // give 7 rows, subscribedCount 2, and headers on rows 0 and 2.
        this.publishes.clear();
        this.publishes.addAll(subscribed);
        this.publishes.addAll(unsubscribed);
        subscribedCount = subscribed.size();

        // Redraws every row, which also refreshes headers whose positions shift with the new
        // subscribed count.
        notifyDataSetChanged();
    }

    @Override
    public PublisherListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated without attaching to the parent, since RecyclerView adds the row view itself.
        view = inflater.inflate(R.layout.item_member_list, parent, false);
        view.setOnClickListener(clickListener);
        view.setOnLongClickListener(longClickListener);
        return new PublisherListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PublisherListAdapter.ViewHolder holder, int position) {
        PublishModel item = getItem(position);
        holder.bind(item, position);
    }

    @Override
    public int getItemCount() {
        return publishes == null ? 0 : publishes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one layout, so the default view type is kept.
        return super.getItemViewType(position);
    }



}
