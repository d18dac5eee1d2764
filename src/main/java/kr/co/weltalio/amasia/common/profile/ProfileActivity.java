/*
 * Shows one user's profile, either the signed-in user's own or another user's, and lets the owner
 * change the profile photo. onCreate picks one of four presenters from ownership and the profile
 * user's gender, fills the header views through bindProfile, and logs a visit event. onResume
 * rebinds from the session for the owner, or requests fresh user and publisher data for others.
 * New photos return through onActivityResult, request 1003 from the gallery and 1001 from the
 * camera, and both end in uploadProfileImage. Purchase dialog callbacks route back through
 * refreshPresenter.
 */
package kr.co.weltalio.amasia.common.profile;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import com.appsflyer.AppsFlyerLib;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.common.gallery.GalleryActivity;
import kr.co.weltalio.amasia.common.profile.presenter.BaseProfilePresenter;
import kr.co.weltalio.amasia.common.profile.presenter.FemaleOwnerPresenter;
import kr.co.weltalio.amasia.common.profile.presenter.MyProfilePresenter;
import kr.co.weltalio.amasia.common.profile.presenter.OtherProfilePresenter;
import kr.co.weltalio.amasia.common.profile.presenter.ProfilePresenter;
import app.session.UserSession;
import kr.co.weltalio.amasia.model.GlobalUserPool;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.payment.PurchasePinDialog;
import kr.co.weltalio.amasia.payment.PurchaseStarDialog;
import kr.co.weltalio.amasia.ui.GradeImageView;
import kr.co.weltalio.amasia.ui.ImageActivity;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.FileUploader;
import kr.co.weltalio.amasia.util.Gender;
import kr.co.weltalio.amasia.util.Grade;
import kr.co.weltalio.amasia.util.video.AMVideoActivity;

/**
 * The public view fields are assigned by ProfileActivity_ViewBinding and stay public for code
 * outside this class, such as the presenters that are handed this activity.
 */
public class ProfileActivity extends AMActivity implements PurchasePinDialog.OnPurchaseListener, PurchaseStarDialog.PurchaseStarListener {

    /**
     * Id of the profile being shown, read from the INTENT_PROFILE_ACTIVITY extra; for other users
     * it is the key into GlobalUserPool.
     */
    String profileId;
    /**
     * Stays null when the profile user has withdrawn, so each use below is guarded by a null check
     * or an instanceof test.
     */
    private BaseProfilePresenter presenter;

    public ImageView backgroundImageView;
    public ImageView bgThumbImageView;
    public View bgHolder;
    public View bgHintView;
    public GradeImageView profileImageView;
    /**
     * Absolute path of the file the camera app is asked to write; openCamera sets it,
     * onSaveInstanceState saves it and onCreate restores it, so request 1001 still finds the file
     * if the activity is recreated while the camera is open.
     */
    private String cameraImagePath;
    public FrameLayout containerView;
    /**
     * True when profileId equals the signed-in user's id; decides whether profile data comes from
     * the session or from GlobalUserPool.
     */
    private boolean isOwnProfile;
    public FrameLayout paymentContainerView;
    public RelativeLayout backgroundContainerView;
    public TextView backBtnTextView;
    public TextView descTextView;
    public TextView chatPinTextView;
    public TextView publishHintTextview;
    public View extendView;
    public TextView publishRemainTextView;
    public TextView fanCountTextView;
    public LinearLayout pinInfoView;
    public LinearLayout publishInfoView;
    public ImageButton heartBtn;
    public ImageButton publishImageBtn;
    public ImageButton descEditBtn;
    public ImageButton bgEditBtn;
    public ImageButton profileImgEditBtn;
    public ImageButton voicePlayBtn;
    /**
     * Icons swapped by updateVoiceButton; the view binding loads them.
     */
    public Drawable playDrawable;
    public Drawable pauseDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTranslucentStatus();
        hideActionBar();
        super.onCreate(savedInstanceState);
        // The camera path is restored before anything can finish the activity, so a pending camera
        // result keeps its file path.
        if (savedInstanceState != null) {
            cameraImagePath = savedInstanceState.getString("cameraImagePath");
        }
        setContentView(R.layout.activity_profile);

        // Without a signed-in user nothing below can run, because the session user is dereferenced
        // for the id comparison and for tracking.
        if (UserSession.getInstance().user == null) {
            finish();
            return;
        }

        // The extra must be present: a null id would throw at equals on the next line.
        profileId = getIntent().getStringExtra("INTENT_PROFILE_ACTIVITY");
        isOwnProfile = profileId.equals(UserSession.getInstance().user.getUserId());


        // Compared only against MALE below, so any other value, including null, selects the
        // female-side presenter.
        Gender profileUserGender = getProfileUser().getGender();

        // finish() does not end this method, so for a withdrawn user bindProfile and the visit
        // event below still run, with no presenter created.
        if (getProfileUser().isWithdraw()) {
            Toast.makeText(this, getString(R.string.profile_withrawed), Toast.LENGTH_SHORT).show();
            finish();
        }
        else {
            // 본인 프로필
            if (isOwnProfile) {
                // 본인이 남자일 때
                if (profileUserGender == Gender.MALE) {
                    presenter = new MyProfilePresenter(this);
                }
                // 본인을 여자일 때
                else {
                    presenter = new FemaleOwnerPresenter(this);
                }
            }
            // 남의 프로필
            else {
                // 상대가 남자일 때
                if (profileUserGender == Gender.MALE) {
                    presenter = new OtherProfilePresenter(this);
                }
                // 상대가 여자일 때
                else {
                    presenter = new ProfilePresenter(this);
                }
            }
            // The presenter binds first; bindProfile then fills the header views the same way for
            // all four presenter variants.
            presenter.bind();
        }
        bindProfile();

        // The visit event carries the viewer's id, gender, age and country alongside the same
        // details of the profile user.
        Map<String, Object> trackItem = new HashMap<>();
        trackItem.put("userId", UserSession.getInstance().user.getUserId());
        trackItem.put("gender", UserSession.getInstance().user.getGender());
        trackItem.put("age", UserSession.getInstance().user.getAge());
        trackItem.put("country", UserSession.getInstance().user.getCountry());
        trackItem.put("profileId", profileId);
        trackItem.put("profileGender", profileUserGender);
        trackItem.put("profileAge", getProfileUser().getAge());
        trackItem.put("profileCountry", getProfileUser().getCountry());

        // The event name follows the viewer's gender: FEMALE gets the _f name, any other value
        // gets the _m name.
        if (UserSession.getInstance().user.getGender() == Gender.FEMALE) {
            AppsFlyerLib.getInstance().trackEvent(this, "visitProfile_f", trackItem);
        } else {
            AppsFlyerLib.getInstance().trackEvent(this, "visitProfile_m", trackItem);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate; when no photo was requested, the path is saved as
        // null.
        outState.putString("cameraImagePath", cameraImagePath);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only ProfilePresenter instances, or subclasses of it, have voice playback to stop; a
        // null presenter fails the instanceof test.
        if (presenter instanceof ProfilePresenter) {
            ((ProfilePresenter) presenter).stopVoice();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the onCreate guard because onResume runs again each time the activity returns to
        // the foreground.
        if (UserSession.getInstance().user == null) {
            finish();
            return;
        }
        // Withdrawn profiles were already finished in onCreate, so nothing is reloaded.
        if (getProfileUser().isWithdraw()) {
            // do nothing
        } else {
            // The owner's data lives in the session and is rebound directly; another user's data
            // is requested again, with the response handled by UserInfoCallback.
            if (isOwnProfile) {
                bindProfile();
                refreshPresenter();
            } else {
                if (!isOwnProfile) {
                    RetrofitService.getApi().userInfo(UserSession.getInstance().getToken(), getProfileUser().getUserId()).enqueue(
                            new UserInfoCallback(this));

                    // publisher 인 경우만 publisher 정보를 불러온다.
                    if (getProfileUser().isPublisher()) {
                        loadPublisherInfo();
                    }
                }
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Screen coordinates only mean something once the window is laid out and shown, which is
        // why this runs here; it runs on every focus change, gained or lost.
        super.onWindowFocusChanged(hasFocus);
        // 배경이미지 높이 설정을 imageview와 일치시킴.
        int[] listViewCoordinates = new int[2];
        int scaleSize = 50;
        profileImageView.getLocationOnScreen(listViewCoordinates);
        //scaleSize = 10 이면 imageview의 10dp 높이를 가질 수 있도록함.
        float scalePx = scaleSize * Resources.getSystem().getDisplayMetrics().density;
        // The height is the image's top on screen plus 50dp in pixels: at density 3.0 with the top
        // at y=600, the height is 600 + 150 = 750px.
        int y = listViewCoordinates[1] + (int) scalePx;
        ViewGroup.LayoutParams layoutParams = backgroundContainerView.getLayoutParams();
        layoutParams.height = y;
        backgroundContainerView.requestLayout();
    }

    /**
     * The owner reads the live session user; others are looked up in GlobalUserPool by profileId,
     * so callers see whatever the pool holds at call time.
     */
    public UserModel getProfileUser() {
        if (isOwnProfile) {
            return UserSession.getInstance().user;
        } else {
            GlobalUserPool pool = GlobalUserPool.getInstance();
            return pool.get(profileId);
        }
    }

    public void refreshPresenter() {
        if (presenter != null) {
            presenter.refresh();
        }
    }

    final void setProfileImage(String url) {
        // Publishers always get the publisher grade badge, whatever grade their model holds.
        if (getProfileUser().isPublisher()) {
            profileImageView.loadImageByGender(url, Grade.GRADE_PUBLISHER, getProfileUser().getGender());
        } else {
            profileImageView.loadImageByGender(url, getProfileUser().getGrade(), getProfileUser().getGender());
        }
    }

    final void bindProfile() {
        setProfileImage(getProfileUser().getImageUrl());
        // A background video shows its thumbnail together with the hint view; otherwise the main
        // background image is loaded. crossFade fades the new image in over the old one.
        if (getProfileUser().hasBgVideo()) {
            bgHintView.setVisibility(View.VISIBLE);
            DrawableTypeRequest<String> request = Glide.with(this).load(getProfileUser().getBgVideo().getThumbURL());
            request.crossFade();
            request.into(backgroundImageView);
        } else {
            bgHintView.setVisibility(View.GONE);
            DrawableTypeRequest<String> request = Glide.with(this).load(getProfileUser().getMainBgImage());
            request.crossFade();
            request.into(backgroundImageView);
        }

        // The thumbnail holder appears only when background images exist, and it shows the main
        // background image.
        if (getProfileUser().getBgImages() == null) {
            bgHolder.setVisibility(View.GONE);
        } else {
            bgHolder.setVisibility(View.VISIBLE);
            DrawableTypeRequest<String> request = Glide.with(this).load(getProfileUser().getMainBgImage());
            request.crossFade();
            request.into(bgThumbImageView);
        }

        descTextView.setText(getProfileUser().getStatusMessage());
        // The pin count gets a P suffix: 30 becomes "30P".
        chatPinTextView.setText(getProfileUser().getChatPin() + "P");
    }

    @Override
    public void onClosed() {
        // Opens a pin purchase dialog with this activity as listener, so a completed purchase
        // comes back through onPinPurchased.
        PurchasePinDialog dialog = new PurchasePinDialog(this);
        dialog.setPurchaseListener(this);
        dialog.show();
    }

    @Override
    public void onPurchased(int star) {
        // Both purchase callbacks only refresh the presenter; the purchased amount is not used.
        refreshPresenter();
    }

    public void updateVoiceButton(boolean playing) {
        if (playing) {
            voicePlayBtn.setImageDrawable(pauseDrawable);
        } else {
            voicePlayBtn.setImageDrawable(playDrawable);
        }
    }

    @Override
    public void onPinPurchased(int i) {
        refreshPresenter();
    }

    /**
     * 프로필 이미지를 변경한다.
     */
    public void saveProfileImageUrl(String imageUrl) {

        // The body holds only the imageUrl key, and the update targets the signed-in user's id,
        // not profileId; ImageUrlCallback receives the same URL.
        JsonParams jsonParams = new JsonParams();
        jsonParams.put("imageUrl", imageUrl);

        RetrofitService
                .getApiWithActivity(ProfileActivity.this)
                .updateUserInfo(
                        UserSession.getInstance().getToken(),
                        UserSession.getInstance().user.getUserId(),
                        jsonParams.toRequestBody()).enqueue(
                new ImageUrlCallback(this, ProfileActivity.this, imageUrl));
    }

    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file name is the millisecond clock with its first five digits cut off: 1234567890123
        // gives 67890123.
        String fileName = String.valueOf(System.currentTimeMillis()).substring(5);
        String cacheDirPath = getExternalCacheDir().getPath() + "/";

        File file = new File(cacheDirPath, fileName);
        // Stored before the camera starts because, with an output URI set, the result intent need
        // not carry the image; request 1001 uploads from this path.
        cameraImagePath = cacheDirPath + fileName;

        // start default camera
        Uri fileUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

        startActivityForResult(intent, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1008 goes only to the billing helper and never to super; when the helper is
        // missing or does not handle the result, nothing else happens.
        if(requestCode == 1008){
            if(UserSession.getInstance().billingHelper == null){
                return;
            }

            if (!UserSession.getInstance().billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            } else {
                logDebug("------------------ on activity result -------------------   ");
                   return;
            }
        }else {
            super.onActivityResult(requestCode, resultCode, data);
            // The gallery result needs a data intent; the camera result below does not, since the
            // photo was already written to the output URI.
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    if (requestCode == 1003) {
                        // The list must hold at least one path, because element 0 is read
                        // directly.
                        ArrayList<String> strings = (ArrayList<String>) data.getSerializableExtra("INTENT_ALBUM_IMG_LIST");
                        logDebug(strings.get(0));
                        for (String s : strings) {
                            logDebug(s);
                        }
                        // 첫 번째로 선택된 사진을 업로드.
                        uploadProfileImage(strings.get(0));
                    }

                }
            }

            if (resultCode == RESULT_OK) {
                if (requestCode == 1001) {
                    uploadProfileImage(cameraImagePath);
                }
            }
        }

    }

    /**
     * The upload is tagged "profile", and BackgroundUploadCallback receives the outcome.
     */
    private void uploadProfileImage(String path) {
        // 선택된 사진을 프로필 이미지로 업로드.
        FileUploader fileUploader = new FileUploader(this);
        fileUploader.uploadImage(path, "profile",
                new BackgroundUploadCallback(this));
    }

    /**
     * Uses profileId, so it loads data only for the profile shown; onResume calls it only for
     * publishers.
     */
    private void loadPublisherInfo() {
        RetrofitService.getApi().getPublisherInfo(UserSession.getInstance().getToken(),
                profileId).enqueue(new PublishInfoCallback(this));
    }

    // UI 터치 리스너
    void onClickBackgroundImg() {
        // Owner and visitor differ only when there is no video and no background images: the owner
        // is sent to change the background, while a visitor gets no action.
        if (isOwnProfile) {
            if (getProfileUser().hasBgVideo()) {
                AMVideoActivity.launch(this, getProfileUser().getBgVideo());
            } else {
                if (getProfileUser().getBgImages() == null) {
                    Intent intent = new Intent(this, ProfileBackgroundImageChangeActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, ImageActivity.class);
                    intent.putExtra("INTENT_IMAGE_ACTIVITY_URLS", getProfileUser().getBgImages());
                    startActivity(intent);
                }
            }
        } else {
            if (getProfileUser().hasBgVideo()) {
                AMVideoActivity.launch(this, getProfileUser().getBgVideo());
            } else {
                if (getProfileUser().getBgImages() == null) {
                    return;
                }
                Intent intent = new Intent(this, ImageActivity.class);
                intent.putExtra("INTENT_IMAGE_ACTIVITY_URLS", getProfileUser().getBgImages());
                startActivity(intent);
            }
        }
    }

    /**
     * The thumbnail holder is only visible when getBgImages is non-null, as set in bindProfile.
     */
    void onCLickBGThumb() {
        Intent intent = new Intent(this, ImageActivity.class);
        intent.putExtra("INTENT_IMAGE_ACTIVITY_URLS", getProfileUser().getBgImages());
        startActivity(intent);
    }

    void onClickBackBtn() {
        finish();
    }

    /**
     * 갤러리에서 프로필 사진을 변경
     */
    public void onClickGalleryBtn() {
        // Limits the gallery to one photo; its result returns under request 1003, where the first
        // path is uploaded.
        Intent intent = new Intent(this, GalleryActivity.class);
        intent.putExtra("INTENT_GALLERY_ACTIVITY_MAX_NUM", 1);
        startActivityForResult(intent, 1003);
    }
}
