/*
 * Binds one full member row. On top of the base image, name and status text it fills age,
 * distance, gender, cupid level, last-login status, grade or media badges, rank, location with
 * flag, and publisher subscription info. bindUser sets both the shown and the hidden state of each
 * view, because RecyclerView reuses holders and state left from an earlier user would otherwise
 * stay on screen. The view fields and drawables are filled by MemberViewHolder_ViewBinding when
 * create runs the private constructor. setTitle, setHighlighted and setExtendButton control the
 * section title and an optional extra button.
 */
package kr.co.weltalio.amasia.main.memberlist.holder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.session.UserSession;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.common.publish.SubscribeManager;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.util.Country;
import kr.co.weltalio.amasia.util.Gender;

public class MemberViewHolder extends MemberBaseViewHolder {

    TextView ageTextView;

    TextView locationTextView;

    TextView distanceTextView;

    ImageView cupidImageView;

    ImageView genderImageView;

    ImageView statusImageView;

    TextView statusTextView;

    TextView detailGradeTextView;

    ImageView detailGradeImageView;

    ImageView newUserImageView;

    ImageView femaleVoiceImageView;

    ImageView femaleAlbumImageView;

    ImageView femaleVideoImageView;

    ImageView rankImageView;

    TextView rankTextView;

    ImageView countryImageView;

    View distanceInfoView;

    View publishInfoView;

    TextView remainTextView;

    View titleView;

    TextView titleTextView;

    Button extendButton;

    /**
     * These drawables are loaded once per holder by the binding class, so bindUser only swaps
     * references.
     */
    Drawable femaleDrawable;
    Drawable maleDrawable;
    Drawable cupid1;
    Drawable cupid2;
    Drawable cupid3;

    /**
     * Format pattern that takes the user's ranking as its argument.
     */
    String rankText;

    /**
     * Inflates item_member_list without attaching it to the parent, since RecyclerView attaches
     * rows itself. Both listeners are set on the whole row.
     */
    public static MemberViewHolder create(ViewGroup parent, View.OnClickListener listener, View.OnLongClickListener longClickListener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_list, parent, false);
        view.setOnClickListener(listener);
        view.setOnLongClickListener(longClickListener);
        return new MemberViewHolder(view);
    }

    /**
     * The constructor is private, so rows are built only through create, which wires the
     * listeners.
     */
    private MemberViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setTitle(String title) {
        super.setTitle(title);
        this.titleTextView.setText(title);
    }

    @Override
    public void bindUser(UserModel user) {
        super.bindUser(user);

        this.distanceTextView.setText(user.getDistance(this.distanceTextView.getContext()));
        this.ageTextView.setText(user.getAgeString(this.ageTextView.getContext()));

        // Any gender other than MALE gets the female icon.
        this.genderImageView.setImageDrawable((user.getGender() == Gender.MALE) ? maleDrawable : femaleDrawable);
        genderImageView.setVisibility(View.VISIBLE);

        // The cupid icon depends on the style count. A count of 0 or 1 gives cupid1, 2 gives
        // cupid2, and 3 or more (for example 5) gives cupid3. Negative counts also fall through to
        // cupid1.
        int styleCount = user.getStyleCount();
        if (styleCount == 2) {
            cupidImageView.setImageDrawable(cupid2);
        } else if (styleCount >= 3) {
            cupidImageView.setImageDrawable(cupid3);
        } else {
            cupidImageView.setImageDrawable(cupid1);
        }

        statusImageView.setImageDrawable(user.getLastLoggedInTimeDrawable(statusImageView.getContext()));
        statusTextView.setText(user.getLastLoggedInTime(statusTextView.getContext()));
        statusTextView.setTextColor(user.getLastLoggedInTimeTextColor(statusTextView.getContext()));

        // Men show the grade name, colour and icon plus the new-user badge, and the three female
        // media icons are hidden.
        if (user.getGender() == Gender.MALE) {
            detailGradeTextView.setText(user.getGrade().getName(this.getContext()));
            detailGradeTextView.setTextColor(user.getGrade().getTextColor());
            detailGradeImageView.setImageDrawable(user.getGrade().getDrawable(this.getContext()));
            detailGradeTextView.setVisibility(View.VISIBLE);
            detailGradeImageView.setVisibility(View.VISIBLE);

            if (user.isNewUser()) {
                newUserImageView.setVisibility(View.VISIBLE);
            } else {
                newUserImageView.setVisibility(View.GONE);
            }

            femaleVoiceImageView.setVisibility(View.GONE);
            femaleAlbumImageView.setVisibility(View.GONE);
            femaleVideoImageView.setVisibility(View.GONE);
        } else {
            // Women hide the grade views and the new-user badge. Each media icon shows only when
            // the user has that content, and a voice greeting counts as present whenever it is
            // non-null.
            detailGradeTextView.setVisibility(View.GONE);
            detailGradeImageView.setVisibility(View.GONE);
            newUserImageView.setVisibility(View.GONE);

            if (user.getVoiceGreetingMessage() == null) {
                femaleVoiceImageView.setVisibility(View.GONE);
            } else {
                femaleVoiceImageView.setVisibility(View.VISIBLE);
            }

            if (user.hasAlbum()) {
                femaleAlbumImageView.setVisibility(View.VISIBLE);
            } else {
                femaleAlbumImageView.setVisibility(View.GONE);
            }

            if (user.hasBgVideo()) {
                femaleVideoImageView.setVisibility(View.VISIBLE);
            } else {
                femaleVideoImageView.setVisibility(View.GONE);
            }
        }

        if (user.hasRanking()) {
            rankImageView.setVisibility(View.VISIBLE);
            rankTextView.setVisibility(View.VISIBLE);
            rankTextView.setText(String.format(rankText, user.getRanking()));
        } else {
            rankImageView.setVisibility(View.GONE);
            rankTextView.setVisibility(View.GONE);
        }

        rankImageView.setVisibility(View.GONE);
        rankTextView.setVisibility(View.GONE);


        // How the location is shown depends on the signed-in user's country from UserSession. A
        // Korean viewer sees a Korean member's location text with a pin icon. Every other pairing
        // shows the member's country name with a flag.
        Country myCountry = Country.ofCode(UserSession.getInstance().user.getCountry());

        if (myCountry.isKorea()) {
            if (user.getLocale().isKorea()) {
                locationTextView.setText(user.getLocation());
                // Cancels any flag load still pending on this recycled image view, so it cannot
                // replace the pin icon set next.
                Glide.clear(countryImageView);
                countryImageView.setImageDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.icon_main_location));
            } else {
                locationTextView.setText(user.getLocale().getName());

                // The flag is loaded as a bitmap and cropped to a circle, reusing bitmaps from
                // Glide's shared pool.
                BitmapTypeRequest<String> builder = Glide.with(this.getContext()).load(user.getLocale().getFlagUrl()).asBitmap();
                builder.transform(new CropCircleTransformation(Glide.get(this.getContext()).getBitmapPool()));
                builder.into(countryImageView);
            }
        } else {
            locationTextView.setText(user.getLocale().getName());

            BitmapTypeRequest<String> builder = Glide.with(this.getContext()).load(user.getLocale().getFlagUrl()).asBitmap();
            builder.transform(new CropCircleTransformation(Glide.get(this.getContext()).getBitmapPool()));
            builder.into(countryImageView);
        }

        // Publishers swap the distance and login-status views for the publish info. The
        // remaining-days text appears only when SubscribeManager holds a subscription for this
        // user id.
        if (user.isPublisher()) {
            publishInfoView.setVisibility(View.VISIBLE);
            distanceInfoView.setVisibility(View.GONE);
            statusImageView.setVisibility(View.GONE);
            statusTextView.setVisibility(View.GONE);

            if (SubscribeManager.getInstance().hasSubscribe(user.getUserId())) {
                remainTextView.setVisibility(View.VISIBLE);
                String remainDays = SubscribeManager.getInstance().getSubscribe(user.getUserId()).getRemainDays2(remainTextView.getContext());
                remainTextView.setText(remainDays);
            } else {
                remainTextView.setVisibility(View.GONE);
            }
        } else {
            // Non-publishers restore every view the publisher branch hides, since this holder may
            // have shown a publisher before.
            publishInfoView.setVisibility(View.GONE);
            distanceInfoView.setVisibility(View.VISIBLE);
            statusImageView.setVisibility(View.VISIBLE);
            statusTextView.setVisibility(View.VISIBLE);
            remainTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setHighlighted(boolean highlighted) {
        super.setHighlighted(highlighted);
        // A highlighted row hides its section title, and a normal row shows it.
        this.titleView.setVisibility(highlighted ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the extra button with the given title, or hides it when visible is false.
     */
    public void setExtendButton(boolean visible, String title, View.OnClickListener listener) {
        if (visible) {
            extendButton.setVisibility(View.VISIBLE);
            extendButton.setText(title);
            // With a listener, the button gets a semi-transparent white background (alpha D8) and
            // taps go to that listener. Without one, it is opaque white and no new listener is
            // set.
            if (listener != null) {
                extendButton.setBackgroundColor(Color.parseColor("#D8FFFFFF"));
                extendButton.setOnClickListener(listener);
            } else {
                extendButton.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
            }
        } else {
            extendButton.setVisibility(View.GONE);
        }
    }
}
