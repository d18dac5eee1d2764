/*
 * Drives the profile screen shown for another user. bind builds the profile view, wires one click
 * listener onto the activity's buttons and sets visibility from the profile user's data; refresh
 * rebinds that view, or falls back to bind when none exists yet. Following, unfollowing, and
 * paying for or checking preference access are sent through RetrofitService with the session
 * token. Each response goes to a callback object that receives this presenter and the activity.
 * Greeting playback goes through startVoice and stopVoice, which share the player field, and
 * playback completion also ends through stopVoice.
 */
package kr.co.weltalio.amasia.common.profile.presenter;

import android.app.Dialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.common.profile.ProfileActivity;
import kr.co.weltalio.amasia.common.profile.sub.view.ProfileMaleToFemale;
import kr.co.weltalio.amasia.common.publish.SubscribeManager;
import kr.co.weltalio.amasia.main.followinglist.FollowingManager;
import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.payment.PurchaseStarDialog;
import kr.co.weltalio.amasia.ui.OtherPreferenceActivity;
import kr.co.weltalio.amasia.ui.SendStarDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

/**
 * Presenter for another user's profile, read through activity.getProfileUser(). It keeps at most one
 * MediaPlayer for the voice greeting.
 */
public class ProfilePresenter extends BaseProfilePresenter {
    /**
     * The same activity passed to super, kept as ProfileActivity to reach its views and profile
     * user.
     */
    ProfileActivity activity;
    /**
     * Null whenever no greeting is loaded; startVoice creates a new one only after stopVoice has
     * released the previous one.
     */
    MediaPlayer player;
    /**
     * Null until bind creates it; updateHeartButton and the badge and preference lookups
     * dereference it, so they need bind to have run.
     */
    ProfileMaleToFemale profileView = null;

    /**
     * Created with the presenter and holding a reference to it; the same instance serves the
     * presenter's whole lifetime.
     */
    PurchaseStarDialog.PurchaseStarListener purchaseListener = new StarPurchaseListener(this);

    public ProfilePresenter(ProfileActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * The id joins the session user's id and the profile user's id with an underscore, so viewer
     * 12 on profile 34 sends "12_34". checkPreferencePaid2 queries the same key. PinUseCallback
     * handles the response.
     */
    final void purchasePreference() {
        String serviceId = UserSession.getInstance().user.getUserId() + "_" + activity.getProfileUser().getUserId();
        JsonParams jsonParams = new JsonParams();
        jsonParams.put("userId", UserSession.getInstance().user.getUserId());
        jsonParams.put("id", serviceId);
        RetrofitService.getApiWithActivity(activity).addPreferencePaid(UserSession.getInstance().getToken(), jsonParams.toRequestBody())
                .enqueue(new PinUseCallback(this, activity));
    }

    /**
     * Asks whether the session user has already paid for this profile's preferences, using the
     * same viewer_profile id that purchasePreference records.
     */
    final void checkPreferencePaid2() {
        String serviceId = UserSession.getInstance().user.getUserId() + "_" + activity.getProfileUser().getUserId();
        RetrofitService.getApiWithActivity(activity).checkPreferencePaid(UserSession.getInstance().getToken(), serviceId)
                .enqueue(new PreferenceUseCallback(this, activity));
    }

    /**
     * Blocked users get a plain message dialog instead of the star-sending dialog; both branches
     * assign, so dialog is not null at show().
     */
    final void showSendStarDialog() {
        Dialog dialog = null;
        if (BlockManager.getInstance().isBlocked(activity.getProfileUser().getUserId()) == true) {
            dialog = BasicDialogFactory.createMessageDialog(activity, activity.getString(R.string.block_info));
        }
        else {
            dialog = new SendStarDialog(activity, new ProfileSendStarListener(this));
        }
        dialog.show();;
    }

    /**
     * ProfileFollowCallback handles the result; the heart icon is not changed by this method
     * itself.
     */
    void followUser(UserModel followee) {
        RetrofitService.getApiWithActivity(activity).addFollowee(UserSession.getInstance().getToken(), UserSession.getInstance().user.getUserId(), followee.getUserId())
                .enqueue(new ProfileFollowCallback(this, activity));
    }

    void unfollowUser(UserModel followee) {
        // FollowingManager maps the user id to the server's following-record id; -1 means no
        // record is held locally, and then no request is sent.
        long followingId = FollowingManager.getInstance().findIdByUserId(followee.getUserId());
        if (followingId == -1) return;
        RetrofitService.getApiWithActivity(activity).removeFollowee(UserSession.getInstance().getToken(), followingId)
                .enqueue(new ProfileUnfollowCallback(this, activity, followee));
    }

    /**
     * Picks the filled or empty heart from FollowingManager's local state, using drawables held by
     * profileView, so it must run after bind.
     */
    final void updateHeartButton() {
        if (FollowingManager.getInstance().isFollowing(activity.getProfileUser().getUserId())) {
            activity.heartBtn.setImageDrawable(profileView.heartOn);
        } else {
            activity.heartBtn.setImageDrawable(profileView.heartOff);
        }
    }

    /**
     * Opens the profile user's preference screen, passing only the user id under INTENT_USER_ID.
     */
    final void openOtherPreference() {
        Intent mIntent = new Intent(activity, OtherPreferenceActivity.class);
        mIntent.putExtra("INTENT_USER_ID", activity.getProfileUser().getUserId());
        activity.startActivity(mIntent);
    }

    /**
     * Shown when pins run short: the left button goes to ShowInfoClickListener for free pins, the
     * right one to PurchasePinClickListener for buying.
     */
    final void showPinPurchaseDialog() {
        BasicDialog dialog = BasicDialogFactory.createOkCancelDialog(activity, activity.getString(R.string.more_not_enough_pin));
        dialog.setLeftText(activity.getString(R.string.purchase_pin_for_free));
        dialog.setLeftListener(new ShowInfoClickListener(this));
        dialog.setRightText(activity.getString(R.string.purchase_pin_title));
        dialog.setRightListener(new PurchasePinClickListener(this));
        dialog.show();
    }

    @Override
    public void bind() {
        // One MyProfileClickListener serves all six views. updatePublishViews can run before
        // profileView exists because it touches only activity views.
        enableViews(new MyProfileClickListener(this), activity.heartBtn, activity.pinInfoView, activity.profileImageView, activity.voicePlayBtn, activity.publishImageBtn, activity.extendView);
        updatePublishViews();

        activity.backBtnTextView.setText(activity.getProfileUser().getNickname());
        // A new view is created and added to the container on each bind; refresh reuses it and
        // calls bind only while profileView is null.
        profileView = new MyProfileView2(this, activity);
        profileView.bindProfile(activity.getProfileUser().getLocation(),
                activity.getProfileUser().getNickname(),
                activity.getProfileUser().getAgeString(activity),
                activity.getProfileUser().getLocale());
        profileView.setDistance(activity.getProfileUser().getDistance(activity));
        addToContainer(profileView);

        updateHeartButton();
        // The new-album badge and voice button follow the current profile user; refresh repeats
        // these same checks.
        if (activity.getProfileUser().hasNewAlbum()) {
            profileView.findViewById(R.id.gallery_new_imageview).setVisibility(View.VISIBLE);
        }
        else {
            profileView.findViewById(R.id.gallery_new_imageview).setVisibility(View.GONE);
        }

        if (activity.getProfileUser().getVoiceGreetingMessage() == null) {
            activity.voicePlayBtn.setVisibility(View.GONE);
        }
        else {
            activity.voicePlayBtn.setVisibility(View.VISIBLE);
        }

        // A null preference summary hides the whole block. Otherwise the more button shows only
        // above six preferences: 6 hides it, 7 shows it.
        if (activity.getProfileUser().getPreferenceInfo(activity) == null) {
            profileView.findViewById(R.id.profile_pref_view).setVisibility(View.GONE);
        }
        else {
            profileView.findViewById(R.id.profile_pref_view).setVisibility(View.VISIBLE);
            if (activity.getProfileUser().getPreferences().size() <= 6) profileView.findViewById(R.id.profile_more).setVisibility(View.GONE);
            else profileView.findViewById(R.id.profile_more).setVisibility(View.VISIBLE);
            // The listener is attached even when the more button is hidden.
            profileView.findViewById(R.id.profile_more).setOnClickListener(new ProfileActionClickListener(this));
            ((TextView) profileView.findViewById(R.id.profile_pref_textview)).setText(activity.getProfileUser().getPreferenceInfo(activity));
        }
    }

    /**
     * Updates the existing view's text, distance and heart in place, or runs the full bind when
     * there is none. Either way profileView is set before the badge lookups below.
     */
    @Override
    public void refresh() {
        if (profileView != null) {
            profileView.bindProfile(activity.getProfileUser().getLocation(),
                    activity.getProfileUser().getNickname(),
                    activity.getProfileUser().getAgeString(activity),
                    activity.getProfileUser().getLocale());
            profileView.setDistance(activity.getProfileUser().getDistance(activity));
            updateHeartButton();
        }
        else {
            bind();
        }
        if (activity.getProfileUser().hasNewAlbum()) {
            profileView.findViewById(R.id.gallery_new_imageview).setVisibility(View.VISIBLE);
        }
        else {
            profileView.findViewById(R.id.gallery_new_imageview).setVisibility(View.GONE);
        }

        if (activity.getProfileUser().getVoiceGreetingMessage() == null) {
            activity.voicePlayBtn.setVisibility(View.GONE);
        }
        else {
            activity.voicePlayBtn.setVisibility(View.VISIBLE);
        }

        // Publisher and subscription state are read again here, so the publish views match the
        // current managers.
        updatePublishViews();
    }

    /**
     * Non-publishers get the heart and no publish controls. Publishers lose the heart and see
     * either the subscribe button and hint or, with an active subscription, the extend view and
     * remaining days.
     */
    private void updatePublishViews() {
        if (activity.getProfileUser().isPublisher()) {
            activity.heartBtn.setVisibility(View.GONE);
            if (SubscribeManager.getInstance().hasSubscribe(activity.getProfileUser().getUserId())) {
                activity.publishImageBtn.setVisibility(View.GONE);
                activity.publishHintTextview.setVisibility(View.GONE);
                activity.extendView.setVisibility(View.VISIBLE);
                activity.publishRemainTextView.setVisibility(View.VISIBLE);
                // Appending "" turns the remaining-days value into the displayed text.
                activity.publishRemainTextView.setText(SubscribeManager.getInstance().getSubscribe(activity.getProfileUser().getUserId()).getRemainDays(activity) + "");
                // An active subscription keeps the extend and remaining-days views shown.
                return;
            }
            else {
                activity.publishImageBtn.setVisibility(View.VISIBLE);
                activity.publishHintTextview.setVisibility(View.VISIBLE);
            }
        }
        else {
            activity.heartBtn.setVisibility(View.VISIBLE);
            activity.publishImageBtn.setVisibility(View.GONE);
            activity.publishHintTextview.setVisibility(View.GONE);
        }
        // Reached by non-publishers and by unsubscribed publishers, both of which hide the
        // subscription views.
        activity.extendView.setVisibility(View.GONE);
        activity.publishRemainTextView.setVisibility(View.GONE);
    }

    /**
     * Each call releases any earlier player first, so one greeting plays at a time. The button
     * shows the playing state before preparation begins.
     */
    final void startVoice(String voiceUrl) {
        stopVoice();
        activity.updateVoiceButton(true);
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(new VoicePreparedListener(this));
        player.setOnCompletionListener(new VoiceCompletionListener(this));
        try {
            player.setDataSource(parseUrl(voiceUrl));
            // prepareAsync() returns at once; the prepared listener starts playback when ready.
            player.prepareAsync();
        } catch (IOException e) {
            // A data source that cannot be set ends in stopVoice, which releases this new player
            // and resets the button.
            e.printStackTrace();
            stopVoice();
        }
    }

    /**
     * Callable with no player, in which case it only resets the button. The player is nulled even
     * when isPlaying, stop or release throws IllegalStateException, which MediaPlayer does in some
     * states.
     */
    public void stopVoice() {
        activity.updateVoiceButton(false);
        if (player != null) {
            try {
                if (player.isPlaying()) {
                    player.stop();
                }
                player.release();
            } catch (IllegalStateException e) {}
            player = null;
        }
    }

    // Reads the "url" value from the voice greeting data; empty when it cannot be parsed.
    private String parseUrl(String url) {
        String voiceUrl = "";
        try {
            // The argument is parsed as a JSON object; a missing "url" key also throws
            // JSONException and leaves the empty string.
            org.json.JSONObject tracker = new org.json.JSONObject(url);
            voiceUrl = tracker.getString("url");
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }

        return voiceUrl;
    }

}
