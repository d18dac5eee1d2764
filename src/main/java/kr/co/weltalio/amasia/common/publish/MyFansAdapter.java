/*
 * Shows a list of fans in a RecyclerView, one row per FanModel, with each row filled from the
 * fan's UserModel. Callers feed rows through addFans and clear, and both redraw the whole list.
 * Callers also register click and long-click listeners, which are attached to each row view when
 * it is inflated. The nested ViewHolder gets its views and preloaded resources through
 * ButterKnife. Its bind method then sets every shown or hidden part per fan, also reading the
 * logged-in user's country from UserSession and subscription state from SubscribeManager.
 */
package kr.co.weltalio.amasia.common.publish;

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

import java.util.ArrayList;
import java.util.List;

import app.session.UserSession;
import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import jp.wasabeef.glide.transformations.CropCircleTransformation;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.FanModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.ui.GradeImageView;
import kr.co.weltalio.amasia.util.Country;
import kr.co.weltalio.amasia.util.Gender;

public class MyFansAdapter extends RecyclerView.Adapter<MyFansAdapter.ViewHolder> {

    /**
     * Starts empty and is only changed in place, by clear and addFans.
     */
    private List<FanModel> fans = new ArrayList<>();
    private View.OnLongClickListener longClickListener;
    private View.OnClickListener clickListener;

    /**
     * Throws IndexOutOfBoundsException for a position outside the current list.
     */
    public FanModel getFan(int position) { return fans.get(position); }

    public void clear() {
        fans.clear();
        notifyDataSetChanged();
    }

    /**
     * Both listeners are only stored here and applied in onCreateViewHolder, so they must be set
     * before rows are created. Rows already inflated keep whatever listener was current at that
     * time.
     */
    public void setOnClickListener(View.OnClickListener listener) { this.clickListener = listener; }
    public void setOnLongClickListener(View.OnLongClickListener listener) {
        this.longClickListener = listener;
    }

    /**
     * Appends after the existing fans in the given order, then refreshes every row rather than
     * just the new range. addAll copies the elements, so later changes to the argument list do not
     * reach the adapter. A null argument throws NullPointerException.
     */
    public void addFans(List<FanModel> fans) {
        this.fans.addAll(fans);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(getFan(position), position);
    }

    @Override
    public int getItemCount() {
        return fans == null ? 0 : fans.size();
    }

    /**
     * Returns the default single view type, so every row uses item_member_list.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_list,
                parent, false);
        // Every row shares the same listener instance. A null listener leaves the row without a
        // handler.
        view.setOnClickListener(clickListener);
        view.setOnLongClickListener(longClickListener);

        return new ViewHolder(view);
    }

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
        ImageView rankImageView;
        TextView rankTextView;
        ImageView countryImageView;
        View distanceInfoView;
        View publishInfoView;
        TextView remainTextView;

        Drawable femaleDrawable;
        Drawable maleDrawable;
        Drawable cupid1;
        Drawable cupid2;
        Drawable cupid3;
        String titleMy;
        String titleRecommended;
        String rankText;

        /**
         * ButterKnife.bind finds the generated binding class and fills the view and resource
         * fields above from itemView, so all of them are set before bind can run.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Any bound view would give the row's context. profileImgView is used because the binding
         * always finds it.
         */
        public Context getContext(){ return profileImgView.getContext(); }

        /**
         * Holders are recycled, so every view whose content or visibility varies is set on every
         * path. A path that skipped a view would leave the previous fan's state showing.
         */
        public void bind(FanModel fan, int position) {
            UserModel user = fan.getUser();

            // 1. 기본 유저 정보 ('이름', '상태메세지', '거리', '나이')
            nameTextView.setText(user.getNickname());
            descTextView.setText(user.getStatusMessage());
            distanceTextView.setText(user.getDistance(distanceTextView.getContext()));
            ageTextView.setText(user.getAgeString(ageTextView.getContext()));

            // 2. 프로필 이미지 & 성별
            profileImgView.loadImageByGender(
                    user.getImageUrl(),
                    user.getGrade(),
                    user.getGender());


            // 3. 카테고리 표시
            titleView.setVisibility(View.GONE);
            // The category header is hidden and emptied on every bind, so no text from an earlier
            // bind remains.
            titleTextView.setText(null);

            // 4. 성별 표시
            genderImageView.setImageDrawable(user.getGender() == Gender.MALE ? maleDrawable : femaleDrawable);
            genderImageView.setVisibility(View.VISIBLE);

            // 4+. 큐피드화살
            if (fan.getUser().getStyleCount() == 2) {
                cupidImageView.setImageDrawable(cupid2);
            } else if (fan.getUser().getStyleCount() >= 3) {
                cupidImageView.setImageDrawable(cupid3);
            } else {
                cupidImageView.setImageDrawable(cupid1);
            }

            // 5. 마지막 접속 시간 표시
            statusImageView.setImageDrawable(fan.getUser().getLastLoggedInTimeDrawable(statusImageView.getContext()));
            statusTextView.setText(fan.getUser().getLastLoggedInTime(statusTextView.getContext()));
            statusTextView.setTextColor(fan.getUser().getLastLoggedInTimeTextColor(statusTextView.getContext()));

            // 6. 남성 : 등급 / 여성 : 보이스, 앨범
            if (fan.getUser().getGender() == Gender.MALE) {
                detailGradeTextView.setText(fan.getUser().getGrade().getText(getContext()));
                detailGradeTextView.setTextColor(fan.getUser().getGrade().getTextColor());
                detailGradeImageView.setImageDrawable(fan.getUser().getGrade().getDrawable(getContext()));

                detailGradeTextView.setVisibility(View.VISIBLE);
                detailGradeImageView.setVisibility(View.VISIBLE);

                if (fan.getUser().isNewUser()) {
                    newUserImageView.setVisibility(View.VISIBLE);
                } else {
                    newUserImageView.setVisibility(View.GONE);
                }

                femaleVoiceImageView.setVisibility(View.GONE);
                femaleAlbumImageView.setVisibility(View.GONE);
            } else {
                detailGradeTextView.setVisibility(View.GONE);
                detailGradeImageView.setVisibility(View.GONE);
                newUserImageView.setVisibility(View.GONE);

                if (fan.getUser().getVoiceGreetingMessage() == null) {
                    femaleVoiceImageView.setVisibility(View.GONE);
                } else {
                    femaleVoiceImageView.setVisibility(View.VISIBLE);
                }

                if (fan.getUser().hasAlbum()) {
                    femaleAlbumImageView.setVisibility(View.VISIBLE);
                } else {
                    femaleAlbumImageView.setVisibility(View.GONE);
                }
            }

            // 7. 랭킹
            if (fan.getUser().hasRanking()) {
                rankImageView.setVisibility(View.VISIBLE);
                rankTextView.setVisibility(View.VISIBLE);
                rankTextView.setText(String.format(rankText, fan.getUser().getRanking()));
            } else {
                rankImageView.setVisibility(View.GONE);
                rankTextView.setVisibility(View.GONE);
            }

            rankImageView.setVisibility(View.GONE);
            rankTextView.setVisibility(View.GONE);

            // 8. 국가
            if (Country.ofCode(UserSession.getInstance().user.getCountry()).isKorea()) {
                if (fan.getUser().getLocale().isKorea()) {
                    locationTextView.setText(fan.getUser().getLocation());
                    // Cancels any flag request that an earlier bind started on this recycled
                    // ImageView, so a late bitmap cannot replace the pin icon.
                    Glide.clear(countryImageView);
                    countryImageView.setImageDrawable(ContextCompat.getDrawable(getContext(),
                            R.drawable.icon_main_location));
                } else {
                    locationTextView.setText(fan.getUser().getLocale().getName());

                    // The flag is loaded as a bitmap and cropped to a circle, using Glide's shared
                    // bitmap pool to reuse memory. into() replaces any earlier request on
                    // countryImageView.
                    BitmapTypeRequest<String> request = Glide.with(getContext())
                            .load(fan.getUser().getLocale().getFlagUrl())
                            .asBitmap();
                    request.transform(new CropCircleTransformation(
                            Glide.get(getContext()).getBitmapPool()));
                    request.into(countryImageView);
                }
            } else {
                locationTextView.setText(fan.getUser().getLocale().getName());
                BitmapTypeRequest<String> request = Glide.with(getContext())
                        .load(fan.getUser().getLocale().getFlagUrl())
                        .asBitmap();
                request.transform(new CropCircleTransformation(
                        Glide.get(getContext()).getBitmapPool()));
                request.into(countryImageView);
            }


            // 9. 퍼블리셔
            if (fan.getUser().isPublisher()) {
                publishInfoView.setVisibility(View.VISIBLE);
                distanceInfoView.setVisibility(View.GONE);
                statusImageView.setVisibility(View.GONE);
                statusTextView.setVisibility(View.GONE);

                // Remaining days appear only if SubscribeManager holds a subscription for this
                // fan's user id. getSubscribe is called only after hasSubscribe has confirmed one.
                if (SubscribeManager.getInstance().hasSubscribe(fan.getUser().getUserId())) {
                    remainTextView.setVisibility(View.VISIBLE);
                    String remainDays = SubscribeManager.getInstance().getSubscribe(
                            fan.getUser().getUserId()).getRemainDays2(remainTextView.getContext());
                    remainTextView.setText(remainDays);
                } else {
                    remainTextView.setVisibility(View.GONE);
                }
            } else {
                publishInfoView.setVisibility(View.GONE);
                distanceInfoView.setVisibility(View.VISIBLE);
                statusImageView.setVisibility(View.VISIBLE);
                statusTextView.setVisibility(View.VISIBLE);
            }
        }
    }
}
