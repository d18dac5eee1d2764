/*
 * Shows the signed-in user's own profile screen: it fills the header views from the session's
 * UserModel and adds a bottom panel whose layout and buttons depend on gender. onActivityCreated
 * builds the settings list, then the bottom panel, then the header, and builds nothing when the
 * session has no user. Edit buttons, setting items and bottom buttons open other screens. Some of
 * them use request codes, and onActivityResult either applies their results to the views or turns
 * them into a profile image upload. Purchase callbacks and onFragmentHide rewrite point, star and
 * grade views from the session, so they depend on views that setupBottomView created.
 */
package kr.co.weltalio.amasia.main.myinfo;

import static android.app.Activity.RESULT_OK;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.session.UserSession;
import butterknife.BindView;
import butterknife.OnClick;
import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.common.album.my.MyAlbumActivity;
import kr.co.weltalio.amasia.common.album.purchased.PurchasedAlbumActivity;
import kr.co.weltalio.amasia.common.gallery.GalleryActivity;
import kr.co.weltalio.amasia.common.profile.ProfileActivity;
import kr.co.weltalio.amasia.common.profile.ProfileBackgroundImageChangeActivity;
import kr.co.weltalio.amasia.common.profile.dialog.ProfileImageChangeDialog;
import kr.co.weltalio.amasia.main.myinfo.setting.CSActivity;
import kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.faq.FaqActivity;
import kr.co.weltalio.amasia.main.myinfo.setting.ETCActivity;
import kr.co.weltalio.amasia.main.myinfo.setting.NotiSettingActivity;
import kr.co.weltalio.amasia.main.myinfo.setting.PinManagementActivity;
import kr.co.weltalio.amasia.main.myinfo.setting.PushMessageViewActivity;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.payment.PurchasePinDialog;
import kr.co.weltalio.amasia.payment.PurchaseStarDialog;
import kr.co.weltalio.amasia.ui.GradeImageView;
import kr.co.weltalio.amasia.ui.GuideImageActivity;
import kr.co.weltalio.amasia.ui.ImageActivity;
import kr.co.weltalio.amasia.ui.MyPinSettingActivity;
import kr.co.weltalio.amasia.ui.PreferenceActivity;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.AMFragment;
import kr.co.weltalio.amasia.util.AmasiaPrefs;
import kr.co.weltalio.amasia.util.FileUploader;
import kr.co.weltalio.amasia.util.Gender;
import kr.co.weltalio.amasia.util.Grade;
import kr.co.weltalio.amasia.util.OfferWallLauncher;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;
import kr.co.weltalio.amasia.util.dialog.MyInfoFemaleDialog;
import kr.co.weltalio.amasia.util.dialog.MyInfoPrefsDialog;

/**
 * The fragment registers itself as the listener for the settings view, the bottom panel buttons
 * and both purchase dialogs, so all of those callbacks arrive in this class.
 */
public class MyInfoFragment extends AMFragment implements
        MyInfoSettingView.SettingClickListener, View.OnClickListener,
        PurchasePinDialog.OnPurchaseListener, PurchaseStarDialog.PurchaseStarListener
{

    /**
     * Path of the file the camera app is asked to write, set by takePhoto before the camera
     * starts; onActivityResult uploads whatever is at this path when the photo request returns OK.
     */
    private String imageFilePath;

    /**
     * Host for the MyInfoSettingView that addSettingView creates in code.
     */
    @BindView(R.id.setting_container)
    RelativeLayout settingContainer;

    @BindView(R.id.background_imageview)
    ImageView backgroundImageView;
    @BindView(R.id.grade_imageview)
    GradeImageView profileImageView;
    @BindView(R.id.gender_imageview)
    ImageView genderImageView;
    @BindView(R.id.name_textview)
    TextView nameTextView;
    @BindView(R.id.id_textview)
    TextView idTextView;
    @BindView(R.id.age_textview)
    TextView ageTextView;
    @BindView(R.id.location_textview)
    TextView locationTextView;
    @BindView(R.id.location_imageview)
    ImageView locationImageView;
    @BindView(R.id.status_msg_textview)
    TextView profileMsgTextView;

    /**
     * These male panel views are bound only when the male bottom layout is inflated and stay null
     * for any other gender.
     */
    private TextView maleGradeTextView;
    private ImageView maleGradeImageView;
    private TextView maleRankTextView;
    private TextView maleStarTextView;
    private TextView malePinTextView;

    /**
     * These female panel views are bound only in the non-male branch of setupBottomView and stay
     * null for male users; onFragmentHide checks them for null to tell which panel exists.
     */
    private TextView femalePinTextView;
    private TextView femaleGradeTextView;
    private TextView chatPinTextView;
    private ImageView femaleGradeImageView;

    /**
     * Alert badges that stay visible until the user has a greeting message or an album.
     */
    private ImageView firstMsgAlertImageView;
    private ImageView albumAlertImageView;

    /**
     * Holds the single gender-specific bottom panel; onFragmentHide looks up pin_textview inside
     * it, which works because both panel layouts use that id.
     */
    @BindView(R.id.bottom_container)
    FrameLayout bottomContainer;
    @BindView(R.id.payment_container)
    FrameLayout paymentContainerView;
    /**
     * Hidden whenever the user's locale is outside Korea, so location editing is offered only to
     * Korean-locale users.
     */
    @BindView(R.id.edit_location_btn)
    ImageButton locationImageButton;

    /**
     * 변경된 프로필 이미지를 서버에 저장한다.
     * @param imgSrc 변경된 프로필 이미지 주소 (기기 내부 파일 경로도 가능)
     */
    void uploadProfileImage(String imgSrc) {
        // The uploader is tied to the hosting activity, and the handler keeps a reference to this
        // fragment so the upload result can reach it; the "profile" argument tells the uploader
        // what kind of image this is.
        FileUploader uploader = new FileUploader((AMActivity) getActivity());
        uploader.uploadImage(imgSrc, "profile", new ProfileImageUploadHandler(this));
    }

    /**
     * A failed upload leaves the stored profile image as it was; only the loading indicator goes.
     */
    void onUploadFailed() {
        // The result can arrive after the fragment has been detached, and getActivity() then
        // returns null, so the loading indicator is only dismissed when an activity is still
        // present.
        if (getActivity() != null) {
            ((AMActivity) getActivity()).dismissLoading();
        }
    }

    private void setupBottomView() {
        final UserModel user = UserSession.getInstance().user;
        // The panel is inflated against bottomContainer without attaching, so it takes that
        // container's layout params; it is added only at the end, after every view in it has been
        // bound and filled.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View childView;

        // Any gender other than MALE falls to the female branch, so exactly one set of panel
        // fields is bound.
        if (UserSession.getInstance().user.getGender() == Gender.MALE) {
            childView = inflater.inflate(R.layout.view_myinfo_bottom_male, bottomContainer, false);
            childView.findViewById(R.id.profile).setOnClickListener(this);
            childView.findViewById(R.id.purchase_pin).setOnClickListener(this);
            childView.findViewById(R.id.purchase_star).setOnClickListener(this);
            maleGradeTextView = childView.findViewById(R.id.grade_textview);
            maleGradeImageView = childView.findViewById(R.id.grade_imageview);
            maleRankTextView = childView.findViewById(R.id.rank_textview);
            maleStarTextView = childView.findViewById(R.id.star_textview);
            malePinTextView = childView.findViewById(R.id.pin_textview);

            // Grade name, colour and icon all come from the same Grade value, so they always
            // describe one grade together.
            maleGradeTextView.setText(user.getGrade().getDisplayName(getContext()));
            maleGradeTextView.setTextColor(user.getGrade().getTextColor());
            maleGradeImageView.setImageDrawable(user.getGrade().getIcon(getContext()));
            maleStarTextView.setText(String.valueOf(user.getStar()));
            malePinTextView.setText(UserSession.getInstance().user.getFormattedPin() +" P ");

            // 유저 랭킹
            String rankString = getString(R.string.ranking_none);
            // The ranking_none string is the default, and the ranking format string is used only
            // when the user has a rank; for example, a rank of 12 is passed as the single argument
            // to that format.
            if(UserSession.getInstance().user.hasRanking())
                rankString = String.format(getString(R.string.ranking), UserSession.getInstance().user.getRanking());
            maleRankTextView.setText(rankString);
        } else {
            // The female panel has no purchase buttons; its pin, first message and gallery buttons
            // route through onClick's non-male branch.
            childView = inflater.inflate(R.layout.view_myinfo_bottom_female, bottomContainer, false);
            childView.findViewById(R.id.profile).setOnClickListener(this);
            childView.findViewById(R.id.pin).setOnClickListener(this);
            childView.findViewById(R.id.first_msg).setOnClickListener(this);
            childView.findViewById(R.id.gallery).setOnClickListener(this);
            femalePinTextView = childView.findViewById(R.id.pin_textview);
            femaleGradeTextView = childView.findViewById(R.id.grade_textview);
            chatPinTextView = childView.findViewById(R.id.chat_pin_textview);
            femaleGradeImageView = childView.findViewById(R.id.grade_imageview);
            firstMsgAlertImageView = childView.findViewById(R.id.first_msg_alret);
            albumAlertImageView = childView.findViewById(R.id.album_alret);

            // 여자 유저의 등급에 따라 화면에 표시해줌.
            if (user.isPublisher()) {
                femaleGradeTextView.setText(Grade.GRADE_PUBLISHER.getDisplayName(getContext()));
                femaleGradeTextView.setTextColor(Grade.GRADE_PUBLISHER.getTextColor());
                femaleGradeImageView.setImageDrawable(Grade.GRADE_PUBLISHER.getIcon(getContext()));
            } else {
                femaleGradeTextView.setText(user.getGrade().getDisplayName(getContext()));
                femaleGradeTextView.setTextColor(user.getGrade().getTextColor());
                femaleGradeImageView.setImageDrawable(user.getGrade().getIcon(getContext()));
            }

            // Chat pins appear as the raw number followed by "P", while the total pin balance uses
            // the user model's formatted string.
            chatPinTextView.setText(user.getChatPin() + "P");
            femalePinTextView.setText(UserSession.getInstance().user.getFormattedPin() +" P ");

            // 첫 메시지 등록, 앨범 등록 후에 alert 이미지 뷰 안보이게
            if (UserSession.getInstance().user.getGreetingMessage() == null)
                firstMsgAlertImageView.setVisibility(View.VISIBLE);
            else
                firstMsgAlertImageView.setVisibility(View.GONE);

            // The album alert logic is the opposite: the badge shows while the user has no album.
            if (UserSession.getInstance().user.hasAlbum())
                albumAlertImageView.setVisibility(View.GONE);
            else
                albumAlertImageView.setVisibility(View.VISIBLE);
        }

        bottomContainer.addView(childView);
    }

    private void addSettingView() {
        // The settings view is created in code, sized to fill its container, and only gets this
        // fragment as its listener after it has been attached.
        MyInfoSettingView view = new MyInfoSettingView(getContext());
        view.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        ));
        settingContainer.addView(view);
        view.setListener(this);
    }

    private void showPurchasePinDialog() {
        // This fragment receives the dialog's purchase callbacks, which refresh the male panel's
        // grade, star and pin views.
        PurchasePinDialog dialog = new PurchasePinDialog(getActivity());
        dialog.setPurchaseListener(this);
        dialog.show();
    }

    private void openProfile() {
        Intent intent = new Intent(getContext(), ProfileActivity.class);
        // The profile screen is opened for the signed-in user's own id, so it shows the user's own
        // profile.
        intent.putExtra("INTENT_PROFILE_ACTIVITY", UserSession.getInstance().user.getUserId());
        startActivity(intent);
    }

    /**
     * 배경화면, 프로필, 이름 등을 현재 저장된 UserModel 의 데이터로 재조정한다.
     */
    private void refreshProfileViews() {
        final UserModel user = UserSession.getInstance().user;

        // The background and profile image are loaded from the URLs stored in the session, so a
        // change only shows after the session's UserModel has been updated.
        Glide.with(getContext()).load(user.getMainBgImage()).into(backgroundImageView);

        if (UserSession.getInstance().user.isPublisher())
            profileImageView.loadImageByGender(user.getImageUrl(), Grade.GRADE_PUBLISHER, UserSession.getInstance().user.getGender());
        else
            profileImageView.loadImageByGender(user.getImageUrl(), user.getGrade(), UserSession.getInstance().user.getGender());

        // Any non-male gender gets the female icon, matching the way setupBottomView splits the
        // panels.
        int genderImageResId = user.getGender() == Gender.MALE ? R.drawable.icon_main_male : R.drawable.icon_main_female;
        genderImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), genderImageResId));

        profileMsgTextView.setText(user.getStatusMessage());
        nameTextView.setText(user.getNickname());
        idTextView.setText(user.getUserId());
        ageTextView.setText(user.getAgeString(getContext()));

        // For a Korean locale the stored location text and a location pin icon are shown and the
        // edit button stays visible; for any other locale the country name and a circle-cropped
        // flag bitmap are shown and editing is hidden. onActivityResult repeats this same branch
        // after a location change.
        if (user.getLocale().isKorea()) {
            locationTextView.setText(user.getLocation());
            locationImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_main_location));
            locationImageButton.setVisibility(View.VISIBLE);
        } else {
            locationTextView.setText(user.getLocale().getName());
            locationImageButton.setVisibility(View.GONE);

            BitmapTypeRequest<String> localeRequest = Glide.with(getContext()).load(user.getLocale().getFlagUrl()).asBitmap();
            localeRequest.transform(new jp.wasabeef.glide.transformations.CropCircleTransformation(Glide.get(getContext()).getBitmapPool()));
            localeRequest.into(locationImageView);
        }
    }

    private void showPurchaseStarDialog() {
        // The star dialog reports back through this fragment's PurchaseStarListener methods.
        PurchaseStarDialog dialog = new PurchaseStarDialog(getActivity());
        dialog.setPurchaseListener(this);
        dialog.show();
    }

    @Override
    public void onClosed() {
        // When this callback fires, the pin purchase dialog opens next, with this fragment again
        // as its listener.
        PurchasePinDialog dialog = new PurchasePinDialog(getActivity());
        dialog.setPurchaseListener(this);
        dialog.show();
    }

    @Override
    public void onPurchased(int pin) {
        // Every value is read back from the session instead of from the pin argument, so the panel
        // shows whatever totals and grade the session now holds, and a grade change is picked up
        // along with the new balance.
        UserModel user = UserSession.getInstance().user;
        maleGradeTextView.setText(user.getGrade().getDisplayName(getContext()));
        maleGradeTextView.setTextColor(user.getGrade().getTextColor());
        maleGradeImageView.setImageDrawable(user.getGrade().getIcon(getContext()));
        maleStarTextView.setText(user.getFormattedStar());
        malePinTextView.setText(user.getFormattedPin() + " P ");
    }

    @Override
    public void onSettingClicked(MyInfoSettingView.SettingItem item) {
        Context c = getActivity();
        Intent intent = null;

        // Each case only picks the target screen. FREE launches the offer wall directly and leaves
        // intent null, so nothing further is started for it, and any item not listed here does
        // nothing.
        switch (item) {
            case CS:
                intent = new Intent(c, CSActivity.class);
                break;
            case NOTI:
                intent = new Intent(c, NotiSettingActivity.class);
                break;
            case ALBUM:
                intent = new Intent(c, PurchasedAlbumActivity.class);
                break;
            case FAQ:
                intent = new Intent(c, FaqActivity.class);
                break;
            case ETC:
                intent = new Intent(c, ETCActivity.class);
                break;
            case PUSH:
                intent = new Intent(c, PushMessageViewActivity.class);
                break;
            case RECOMMEND:
                intent = new Intent(c, RecommendCodeActivity.class);
                break;
            case FREE:
                OfferWallLauncher.showOfferWall(getContext());
                break;
            case PIN_MANAGEMENT:
                intent = new Intent(c, PinManagementActivity.class);
                break;
            case GUIDE:
                intent = new Intent(c, GuideImageActivity.class);
                break;
        }

        if (intent != null) {
            startActivity(intent);
            // For the guide screen both transition animations are set to 0, so it appears without
            // a transition.
            if (item == MyInfoSettingView.SettingItem.GUIDE) {
                getActivity().overridePendingTransition(0, 0);
            }
        }
    }

    @Override
    public void onPinPurchased(int pin) {
        // Like onPurchased, this refreshes the male panel's grade, star and pin views entirely
        // from the session's current values.
        UserModel user = UserSession.getInstance().user;
        maleGradeTextView.setText(user.getGrade().getDisplayName(getContext()));
        maleGradeTextView.setTextColor(user.getGrade().getTextColor());
        maleGradeImageView.setImageDrawable(user.getGrade().getIcon(getContext()));
        maleStarTextView.setText(user.getFormattedStar());
        malePinTextView.setText(user.getFormattedPin() + " P ");
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();

        // Female users get the prompt dialog when either the voice greeting or the album is
        // missing, unless the FEMALE_MYINFO_DIALOG_NO_SHOW_CHECKED preference is true.
        if (UserSession.getInstance().user.getGender() == Gender.FEMALE) {
            if((UserSession.getInstance().user.getVoiceGreetingMessage() == null ||
                    !UserSession.getInstance().user.hasAlbum()) &&
                    !AmasiaPrefs.getInstance().getBoolean("FEMALE_MYINFO_DIALOG_NO_SHOW_CHECKED")) {
                MyInfoFemaleDialog dialog = new MyInfoFemaleDialog(getActivity());
                dialog.show();
            }
        }

        // This check is separate from the female one, so both dialogs can open on the same show
        // when a female user also has no preferences; MYINFO_PREF_DIALOG suppresses only this one.
        if(UserSession.getInstance().user.getPreferences().size() == 0 && !AmasiaPrefs.getInstance().getBoolean("MYINFO_PREF_DIALOG")) {
            MyInfoPrefsDialog dialog = new MyInfoPrefsDialog(getActivity());
            dialog.setCallback(new PrefsDialogListener(this));
            dialog.show();
        }
    }

    @Override
    public void onFragmentHide() {
        super.onFragmentHide();

        // Everything the user may have changed on another screen is reloaded from the session as
        // the fragment is hidden, using the same publisher-grade override as refreshProfileViews.
        if (UserSession.getInstance().user.isPublisher())
            profileImageView.loadImageByGender(UserSession.getInstance().user.getImageUrl(), Grade.GRADE_PUBLISHER, UserSession.getInstance().user.getGender());
        else
            profileImageView.loadImageByGender(UserSession.getInstance().user.getImageUrl(), UserSession.getInstance().user.getGrade(), UserSession.getInstance().user.getGender());

        DrawableTypeRequest<String> requestBuilder = Glide.with(getContext())
                .load(UserSession.getInstance().user.getMainBgImage());

        // The background is replaced without a fade animation.
        requestBuilder.dontAnimate();
        requestBuilder.into(backgroundImageView);

        // The lookup goes through bottomContainer rather than a bound field, so it finds whichever
        // panel was inflated; this relies on setupBottomView having run.
        TextView male_pin = bottomContainer.findViewById(R.id.pin_textview);
        male_pin.setText(UserSession.getInstance().user.getFormattedPin() +" P ");

        // 유료 핀 최신화
        if (chatPinTextView != null) {
            chatPinTextView.setText(UserSession.getInstance().user.getChatPin() + "P");
        }

        // 스타 최신화
        if (maleStarTextView != null) {
            maleStarTextView.setText(UserSession.getInstance().user.getFormattedStar());
        }

        // 첫 메시지 등록, 앨범 등록 후에 alert 이미지 뷰 안보이게
        if (firstMsgAlertImageView != null) {
            if (UserSession.getInstance().user.getGreetingMessage() == null) {
                firstMsgAlertImageView.setVisibility(View.VISIBLE);
            } else {
                firstMsgAlertImageView.setVisibility(View.GONE);
            }
        }

        if (albumAlertImageView != null) {
            if (UserSession.getInstance().user.hasAlbum()) {
                albumAlertImageView.setVisibility(View.GONE);
            } else {
                albumAlertImageView.setVisibility(View.VISIBLE);
            }
        }

    }

    public void takePhoto() {
        // This code must equal the one checked in onActivityResult; the request codes are declared
        // locally in several methods and as literals in onClickCommon, so changing one means
        // changing all of them.
        final int ACTIVITY_REQUEST_CODE_TAKE_PHOTO = 1001;
        // The file name is the current millisecond count as text, with its first five digits
        // dropped; for example, "1234567890123" becomes "67890123".
        final String APP_TAG_FILE_NAME = String.valueOf(System.currentTimeMillis()).substring(5);
        final String folder = getContext().getExternalCacheDir().getPath() + "/";

        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = new File(folder, APP_TAG_FILE_NAME);
        imageFilePath = folder + APP_TAG_FILE_NAME;
        // The camera app gets a content URI for the file instead of a raw path.
        // FileProvider.getUriForFile throws if no provider with the package name plus ".provider"
        // is declared, or if the cache folder is not one of its configured paths.
        Uri fileProviderURI = FileProvider.getUriForFile(getContext(), getContext().getApplicationContext().getPackageName() + ".provider", file);
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileProviderURI);
        startActivityForResult(takePhotoIntent, ACTIVITY_REQUEST_CODE_TAKE_PHOTO);
    }

    public void resetProfileImageToDefault() {
        // Users who are not male get the female default image URL; onClick and onClickImage
        // compare against these same URLs to detect a default image.
        String defaultImageUrl = (UserSession.getInstance().user.getGender() == Gender.MALE)
                ? "https://profile-images.example/default_male.png"
                : "https://profile-images.example/default_female.png";

        JsonParams params = new JsonParams();
        params.put("imageUrl", defaultImageUrl);
        // The request sends only the imageUrl field, with the session token and user id, and
        // ProfileImageCallback receives the URL it asked for.
        RetrofitService.getApiWithActivity((AMActivity)getActivity())
                .updateUserInfo(UserSession.getInstance().getToken(), UserSession.getInstance().user.getUserId(), params.toRequestBody())
                .enqueue(new ProfileImageCallback(this, (AMActivity)getActivity(), defaultImageUrl));
    }

    public void openGalleryPicker() {
        int GALLERY_SINGLE_SELECT_REQUEST_CODE = 1003;
        Intent intent = new Intent(getActivity(), GalleryActivity.class);
        // The gallery is limited to one pick, and onActivityResult reads only the first entry of
        // the returned list.
        intent.putExtra("INTENT_GALLERY_ACTIVITY_MAX_NUM", 1);
        startActivityForResult(intent, GALLERY_SINGLE_SELECT_REQUEST_CODE);
    }

    public void showProfileImageChangeDialog() {
        new ProfileImageChangeDialog(getActivity(), new ProfileImageChangeHandler(this)).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_myinfo, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no user in the session, none of the views are built and none of the panel fields
        // are bound.
        if (UserSession.getInstance().user == null) {
            return;
        }
        addSettingView();
        setupBottomView();
        refreshProfileViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        final int ACTIVITY_REQUEST_CODE_TAKE_PHOTO = 1001;
        final int PROFILE_MSG_REQUEST_CODE = 1009;
        final int GALLERY_SINGLE_SELECT_REQUEST_CODE = 1003;
        final int MY_INFO_LOCATION_REQUEST_CODE = 1004;
        final int MY_PREFERENCE_REQUEST_CODE = 1017;

        // Location, gallery and status message results are applied only when an intent came back,
        // because they read data from it or depend on a changed session.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == MY_INFO_LOCATION_REQUEST_CODE) {
                UserModel user = UserSession.getInstance().user;
                // The location screen is expected to have updated the session user already; this
                // branch only redraws the location views from it.
                if (user.getLocale().isKorea()) {
                    locationTextView.setText(user.getLocation());
                    locationImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_main_location));
                    locationImageButton.setVisibility(View.VISIBLE);
                } else {
                    locationTextView.setText(user.getLocale().getName());
                    locationImageButton.setVisibility(View.GONE);
                    BitmapTypeRequest<String> localeRequest = Glide.with(getContext()).load(user.getLocale().getFlagUrl()).asBitmap();
                    localeRequest.transform(new jp.wasabeef.glide.transformations.CropCircleTransformation(Glide.get(getContext()).getBitmapPool()));
                    localeRequest.into(locationImageView);
                }
            }

            // 선택한 이미지를 프로필 이미지로 서버에 저장
            else if (requestCode == GALLERY_SINGLE_SELECT_REQUEST_CODE) {
                // The gallery returns its picks as a serializable list of strings, and the single
                // selected image is at index 0.
                ArrayList<String> uriList = (ArrayList<String>) data.getSerializableExtra("INTENT_ALBUM_IMG_LIST");
                logDebug(uriList.get(0));

                uploadProfileImage(uriList.get(0));
            }
            // 변경된 상태 메시지 반영
            else if (requestCode == PROFILE_MSG_REQUEST_CODE) {
                // The new status message is taken from the result intent instead of from the
                // session.
                profileMsgTextView.setText(data.getStringExtra("statusMessage"));
            }
        }
        // 카메라 사진 촬영 했을때
        if (resultCode == RESULT_OK && requestCode == ACTIVITY_REQUEST_CODE_TAKE_PHOTO) {
            uploadProfileImage(imageFilePath);
        }
        // 취향 설정 완료 했을때
        if (requestCode == MY_PREFERENCE_REQUEST_CODE && resultCode == RESULT_OK) {
            Map<String, Object> eventValue = new HashMap<>();
            eventValue.put("userId", UserSession.getInstance().user.getUserId());
            eventValue.put("gender", UserSession.getInstance().user.getGender());
            eventValue.put("age", UserSession.getInstance().user.getAge());
            eventValue.put("country", UserSession.getInstance().user.getCountry());
            AppsFlyerLib.getInstance().trackEvent(getContext(), "uploadBackphoto", eventValue);       // 앱스플라이어 이벤트

            logError("result ok!!");

            BasicDialogFactory.createMessageDialog(getActivity(), getString(R.string.pref_ok_toast)).show();
        }
    }

    @Override
    public void onClick(View v) {
        // Button ids are read by gender: female panel ids in the first switch, male panel ids in
        // the second; profile is in both because both layouts contain it.
        if (UserSession.getInstance().user.getGender() != Gender.MALE) {
            Intent intent;
            switch (v.getId()) {
                case R.id.pin:
                    logDebug("pin");
                    intent = new Intent(getActivity(), MyPinSettingActivity.class);
                    startActivity(intent);
                    break;
                case R.id.profile:
                    logDebug("profile");
                    openProfile();
                    break;
                case R.id.first_msg:
                    logDebug("first_msg");
                    // The first message screen opens only once the profile image is set and is not
                    // the female default URL; otherwise the profile_empty_img message is shown.
                    if (UserSession.getInstance().user.getImageUrl() == null || UserSession.getInstance().user.getImageUrl().equals("https://profile-images.example/default_female.png")) {
                        BasicDialogFactory.createMessageDialog(getActivity(), getString(R.string.profile_empty_img)).show();
                    } else {
                        intent = new Intent(getActivity(), MyInfoChangeFirstMsgActivity.class);
                        startActivity(intent);
                    }
                    break;
                case R.id.gallery:
                    logDebug("gallery");
                    intent = new Intent(getActivity(), MyAlbumActivity.class);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        } else {
            switch (v.getId()) {
                case R.id.purchase_pin:
                    logDebug("purchase_pin");
                    showPurchasePinDialog();
                    break;
                case R.id.purchase_star:
                    logDebug("purchase_star");
                    showPurchaseStarDialog();
                    break;
                case R.id.profile:
                    logDebug("profile");
                    openProfile();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 프로필 편집 버튼들의 클릭 처리
     * @param v 클릭한 버튼
     */
    @OnClick({R.id.profile_img_edit_btn, R.id.edit_background_btn, R.id.edit_location_btn, R.id.edit_msg_btn, R.id.style_btn})
    public void onClickCommon(View v) {
        Intent intent;
        int requestCode;

        // The profile image and background buttons return early because they expect no result; the
        // others fall through to the shared startActivityForResult, and the default case returns
        // so intent and requestCode are always assigned before use.
        switch (v.getId()) {
            case R.id.profile_img_edit_btn:
                showProfileImageChangeDialog();
                return;
            case R.id.edit_background_btn:
                startActivity(new Intent(getActivity(), ProfileBackgroundImageChangeActivity.class));
                return;
            case R.id.edit_location_btn:
                intent = new Intent(getActivity(), MyInfoChangeLocationActivity.class);
                requestCode = 1004;
                break;
            case R.id.edit_msg_btn:
                intent = new Intent(getActivity(), DescriptionActivity.class);
                requestCode = 1009;
                break;
            case R.id.style_btn:
                intent = new Intent(getActivity(), PreferenceActivity.class);
                // The preference screen is told that it was opened from this screen; a result code
                // of 1017 from it triggers the tracking event and message in onActivityResult.
                intent.putExtra("isFromMyInfo", true);
                requestCode = 1017;
                break;
            default:
                return;
        }

        startActivityForResult(intent, requestCode);
    }

    /**
     * 배경 이미지, 프로필 이미지 클릭 처리
     * @param v 클릭한 이미지 뷰
     */
    @OnClick({R.id.background_imageview, R.id.grade_imageview})
    public void onClickImage(View v) {
        Intent intent = new Intent(getActivity(), ImageActivity.class);

        int viewId = v.getId();
        // 배경 이미지 보여주기
        if (viewId == R.id.background_imageview) {
            // When the user has no background image list, tapping the background opens the
            // background editor instead of the viewer.
            if (UserSession.getInstance().user.getBgImages() == null) {
                intent = new Intent(getActivity(), ProfileBackgroundImageChangeActivity.class);
                startActivity(intent);
                return;
            } else {
                intent.putExtra("INTENT_IMAGE_ACTIVITY_URLS", UserSession.getInstance().user.getBgImages());
            }
        } else {
            // Tapping a profile image that is still either default URL offers the change dialog
            // instead of a full-screen view of the default image.
            if (UserSession.getInstance().user.getImageUrl().equals("https://profile-images.example/default_male.png")
                    || UserSession.getInstance().user.getImageUrl().equals
                    ("https://profile-images.example/default_female.png")) {
                showProfileImageChangeDialog();
                return;
            } else {
                // The viewer gets a single URL under a different extra than the background list,
                // so ImageActivity can tell one image from a list.
                intent.putExtra("INTENT_IMAGE_ACTIVITY_URL", UserSession.getInstance().user.getImageUrl());
            }
        }
        startActivity(intent);
    }
}
