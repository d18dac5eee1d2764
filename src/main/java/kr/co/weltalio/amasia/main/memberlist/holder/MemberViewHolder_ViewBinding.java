/*
 * ButterKnife binding for MemberViewHolder. The base binding fills the profile image and text
 * fields first, then this constructor looks up every other row view by id and loads the icons and
 * ranking format string that bindUser swaps in. Each required lookup throws, with the quoted field
 * name in the message, when its id is absent from the layout or the view has a different type. So
 * a layout that drops any of these ids fails when the holder is created, not later during binding.
 */
package kr.co.weltalio.amasia.main.memberlist.holder;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class MemberViewHolder_ViewBinding extends MemberBaseViewHolder_ViewBinding {
    private MemberViewHolder target;

    @UiThread
    public MemberViewHolder_ViewBinding(MemberViewHolder target, View source) {
        // super runs first, so the base fields are set before this class adds its own.
        super(target, source);
        this.target = target;

        target.ageTextView = Utils.findRequiredViewAsType(source,
                R.id.age_textview, "field 'ageTextView'", TextView.class);
        target.locationTextView = Utils.findRequiredViewAsType(source,
                R.id.location_textview, "field 'locationTextView'", TextView.class);
        target.distanceTextView = Utils.findRequiredViewAsType(source,
                R.id.distance_textview, "field 'distanceTextView'", TextView.class);
        target.cupidImageView = Utils.findRequiredViewAsType(source,
                R.id.cupid_imageview, "field 'cupidImageView'", ImageView.class);
        target.genderImageView = Utils.findRequiredViewAsType(source,
                R.id.gender_imageview, "field 'genderImageView'", ImageView.class);
        target.statusImageView = Utils.findRequiredViewAsType(source,
                R.id.status_imageview, "field 'statusImageView'", ImageView.class);
        target.statusTextView = Utils.findRequiredViewAsType(source,
                R.id.status_textview, "field 'statusTextView'", TextView.class);
        target.detailGradeTextView = Utils.findRequiredViewAsType(source,
                R.id.detail_grade_textview, "field 'detailGradeTextView'", TextView.class);
        target.detailGradeImageView = Utils.findRequiredViewAsType(source,
                R.id.detail_grade_imageview, "field 'detailGradeImageView'", ImageView.class);
        target.newUserImageView = Utils.findRequiredViewAsType(source,
                R.id.new_user_imageview, "field 'newUserImageView'", ImageView.class);
        target.femaleVoiceImageView = Utils.findRequiredViewAsType(source,
                R.id.female_voice_imageview, "field 'femaleVoiceImageView'", ImageView.class);
        target.femaleAlbumImageView = Utils.findRequiredViewAsType(source,
                R.id.female_album_imageview, "field 'femaleAlbumImageView'", ImageView.class);
        target.femaleVideoImageView = Utils.findRequiredViewAsType(source,
                R.id.female_video_imageview, "field 'femaleVideoImageView'", ImageView.class);
        // The rank icon field is bound to the trophy_imageview id.
        target.rankImageView = Utils.findRequiredViewAsType(source,
                R.id.trophy_imageview, "field 'rankImageView'", ImageView.class);
        target.rankTextView = Utils.findRequiredViewAsType(source,
                R.id.rank_textview, "field 'rankTextView'", TextView.class);
        target.countryImageView = Utils.findRequiredViewAsType(source,
                R.id.country_imageview, "field 'countryImageView'", ImageView.class);
        // These three are kept as plain View because bindUser only toggles their visibility.
        target.distanceInfoView = Utils.findRequiredView(source,
                R.id.distance_info_view, "field 'distanceInfoView'");
        target.publishInfoView = Utils.findRequiredView(source,
                R.id.publish_info_view, "field 'publishInfoView'");
        target.remainTextView = Utils.findRequiredViewAsType(source,
                R.id.remain_textview, "field 'remainTextView'", TextView.class);
        target.titleView = Utils.findRequiredView(source,
                R.id.item_title_view, "field 'titleView'");
        target.titleTextView = Utils.findRequiredViewAsType(source,
                R.id.item_title_textview, "field 'titleTextView'", TextView.class);
        target.extendButton = Utils.findRequiredViewAsType(source,
                R.id.extendButton, "field 'extendButton'", Button.class);

        // Resources come from the row view's context, so the drawables and string follow that
        // context's configuration, such as its locale and screen density.
        Context context = source.getContext();
        Resources res = context.getResources();

        // Loading the drawables once per holder lets bindUser choose among them for each user
        // without further resource lookups.
        target.femaleDrawable = ContextCompat.getDrawable(context, R.drawable.icon_main_female);
        target.maleDrawable = ContextCompat.getDrawable(context, R.drawable.icon_main_male);
        target.cupid1 = ContextCompat.getDrawable(context, R.drawable.icon_main_cupid1);
        target.cupid2 = ContextCompat.getDrawable(context, R.drawable.icon_main_cupid2);
        target.cupid3 = ContextCompat.getDrawable(context, R.drawable.icon_main_cupid3);
        // The ranking string is stored unformatted, and bindUser passes it to String.format with
        // the user's ranking.
        target.rankText = res.getString(R.string.ranking);
    }
}
