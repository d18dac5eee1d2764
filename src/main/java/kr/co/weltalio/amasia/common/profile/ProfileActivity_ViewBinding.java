/*
 * Connects the profile layout's views to ProfileActivity's fields, attaches its click listeners,
 * and undoes both in unbind. The constructor looks up each view by id, casts it, and keeps the
 * clickable views in private fields so unbind can remove their listeners later. It also loads the
 * play and pause icons from the source view's context. unbind may run only once: it clears the
 * target reference first, then nulls the view fields it assigned and detaches all four listeners.
 */
package kr.co.weltalio.amasia.common.profile;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.ui.GradeImageView;

/**
 * Implements Butter Knife's Unbinder so the owner can release these bindings.
 */
public class ProfileActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null marks the bindings as released.
     */
    private ProfileActivity target;

    /**
     * These are kept only so unbind can detach the listeners set on these views.
     */
    private View backgroundClickView;
    private View bgHolderView;
    private View backButtonView;
    private View backButtonClickView;

    /**
     * Each required lookup throws if the id is missing from the layout, and the quoted description
     * names the field or method in the error message; a cast to the wrong view type fails the same
     * way.
     */
    @UiThread
    public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
        this.target = target;

        View view;
        target.containerView = Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'containerView'", FrameLayout.class);
        target.paymentContainerView = Utils.findRequiredViewAsType(source, R.id.payment_container, "field 'paymentContainerView'", FrameLayout.class);
        target.backgroundContainerView = Utils.findRequiredViewAsType(source, R.id.imageview_container, "field 'backgroundContainerView'", RelativeLayout.class);
        // background_imageview is both a field and a click target, so it is found once, cast for
        // the field, and kept for unbind.
        view = Utils.findRequiredView(source, R.id.background_imageview, "field 'backgroundImageView' and method 'onClickBackgroundImg'");
        target.backgroundImageView = Utils.castView(view, R.id.background_imageview, "field 'backgroundImageView'", ImageView.class);
        backgroundClickView = view;
        backgroundClickView.setOnClickListener(new BackgroundImgClickListener(this, target));
        target.bgThumbImageView = Utils.findRequiredViewAsType(source, R.id.bg_thumb_imageview, "field 'bgThumbImageView'", ImageView.class);
        // bg_holder stays a plain View, stored on the activity and here so its listener can be
        // removed later.
        view = Utils.findRequiredView(source, R.id.bg_holder, "field 'bgHolder' and method 'onCLickBGThumb'");
        target.bgHolder = view;
        bgHolderView = view;
        bgHolderView.setOnClickListener(new BackgroundThumbClickListener(this, target));
        target.bgHintView = Utils.findRequiredView(source, R.id.profile_video_hint_view, "field 'bgHintView'");

        target.profileImageView = Utils.findRequiredViewAsType(source, R.id.profile_imageview, "field 'profileImageView'", GradeImageView.class);
        // The name text and the separate back_button below each get their own back-click listener.
        view = Utils.findRequiredView(source, R.id.back_name_textview, "field 'backBtnTextView' and method 'onClickBackBtn'");

        target.backBtnTextView = Utils.castView(view, R.id.back_name_textview, "field 'backBtnTextView'", TextView.class);
        backButtonView = view;
        backButtonView.setOnClickListener(new BackClickListener(this, target));
        target.descTextView = Utils.findRequiredViewAsType(source, R.id.desc_textview, "field 'descTextView'", TextView.class);
        target.chatPinTextView = Utils.findRequiredViewAsType(source, R.id.chat_pin_textview, "field 'chatPinTextView'", TextView.class);
        target.heartBtn = Utils.findRequiredViewAsType(source, R.id.heart_image_button, "field 'heartBtn'", ImageButton.class);
        target.descEditBtn = Utils.findRequiredViewAsType(source, R.id.desc_edit_btn, "field 'descEditBtn'", ImageButton.class);
        target.bgEditBtn = Utils.findRequiredViewAsType(source, R.id.bg_edit_btn, "field 'bgEditBtn'", ImageButton.class);
        target.profileImgEditBtn = Utils.findRequiredViewAsType(source, R.id.profile_img_edit_btn, "field 'profileImgEditBtn'", ImageButton.class);
        target.pinInfoView = Utils.findRequiredViewAsType(source, R.id.chat_pin, "field 'pinInfoView'", LinearLayout.class);
        target.publishInfoView = Utils.findRequiredViewAsType(source, R.id.publish_info_view, "field 'publishInfoView'", LinearLayout.class);
        target.fanCountTextView = Utils.findRequiredViewAsType(source, R.id.fancount_textview, "field 'fanCountTextView'", TextView.class);
        target.publishImageBtn = Utils.findRequiredViewAsType(source, R.id.publish_image_button, "field 'publishImageBtn'", ImageButton.class);
        target.publishHintTextview = Utils.findRequiredViewAsType(source, R.id.publish_hint_textview, "field 'publishHintTextview'", TextView.class);
        target.extendView = Utils.findRequiredView(source, R.id.publish_extend_view, "field 'extendView'");
        target.publishRemainTextView = Utils.findRequiredViewAsType(source, R.id.publish_remain_days_textview, "field 'publishRemainTextView'", TextView.class);
        target.voicePlayBtn = Utils.findRequiredViewAsType(source, R.id.profile_voice_play_btn, "field 'voicePlayBtn'", ImageButton.class);
        // back_button has no activity field; it is looked up only to attach a listener.
        view = Utils.findRequiredView(source, R.id.back_button, "method 'onClickBackBtn'");
        backButtonClickView = view;
        backButtonClickView.setOnClickListener(new ProfileBackClickListener(this, target));

        // The drawables come from the source view's context, so they resolve against that
        // context's theme.
        Context context = source.getContext();
        target.playDrawable = ContextCompat.getDrawable(context, R.drawable.icon_profile_voice);
        target.pauseDrawable = ContextCompat.getDrawable(context, R.drawable.btn_pause_profile);
    }

    @Override
    public void unbind() {
        ProfileActivity target = this.target;
        // Calling unbind a second time throws, because the first call nulls target just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the guard above catches any repeat call even if a later
        // step fails.
        this.target = null;

        target.containerView = null;
        target.paymentContainerView = null;
        target.backgroundContainerView = null;
        target.backgroundImageView = null;
        target.bgThumbImageView = null;
        target.bgHolder = null;
        target.bgHintView = null;
        target.profileImageView = null;
        target.backBtnTextView = null;
        target.descTextView = null;
        target.chatPinTextView = null;
        target.heartBtn = null;
        target.descEditBtn = null;
        target.bgEditBtn = null;
        target.profileImgEditBtn = null;
        target.pinInfoView = null;
        target.publishInfoView = null;
        target.fanCountTextView = null;
        target.publishImageBtn = null;
        target.publishHintTextview = null;
        target.extendView = null;
        target.publishRemainTextView = null;
        target.voicePlayBtn = null;

        // Listeners are removed before the references are dropped, so the views stop holding
        // listeners that refer back to this binding and the activity.
        backgroundClickView.setOnClickListener(null);
        backgroundClickView = null;
        bgHolderView.setOnClickListener(null);
        bgHolderView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        backButtonClickView.setOnClickListener(null);
        backButtonClickView = null;
    }
}
