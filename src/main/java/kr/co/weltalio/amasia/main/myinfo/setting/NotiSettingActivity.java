/*
 * Lets the user turn notifications on or off and pick two settings: how a notification alerts and
 * what it shows. Each setting is a row of three clickable layouts, each with a matching checkbox
 * image. The index of a row item (0, 1 or 2) is also the int stored in AmasiaPrefs, so a saved
 * value picks the same checkbox on restore. onCreate wires the listeners first, then reads the
 * saved switch state, mode and content and draws them. The package-private helpers are there for
 * the listener objects that take this activity.
 */
package kr.co.weltalio.amasia.main.myinfo.setting;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.BindViews;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.ui.SwitchButton;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.AmasiaPrefs;

public class NotiSettingActivity extends AMActivity {

    @BindView(R.id.switch_btn)
    SwitchButton switchBtn;

    @BindView(R.id.bottom_view)
    LinearLayout bottomView;

    /**
     * Order is fixed: 0 sound+vibration, 1 sound, 2 vibration, matching the values saveNotiMode
     * stores.
     */
    @BindViews({R.id.noti_setting_sound_vibe, R.id.noti_setting_sound, R.id.noti_setting_vibe})
    LinearLayout[] section1views;

    /**
     * Order is fixed: 0 sender+message, 1 sender only, 2 off, matching the values saveNotiContent
     * stores.
     */
    @BindViews({R.id.noti_setting_from_msg, R.id.noti_setting_from, R.id.noti_setting_no})
    LinearLayout[] section2views;

    @BindViews({R.id.noti_setting_sound_vibe_img, R.id.noti_setting_sound_img, R.id.noti_setting_vibe_img})
    ImageView[] section1checkboxes;

    @BindViews({R.id.noti_setting_from_msg_img, R.id.noti_setting_from_img, R.id.noti_setting_no_img})
    ImageView[] section2checkboxes;

    @BindDrawable(R.drawable.icon_mypage_select_on)
    Drawable onImage;

    @BindDrawable(R.drawable.icon_mypage_select)
    Drawable offImage;

    // 1. 소리+진동, 2. 소리, 3. 진동
    // 1. 상대+메시지, 2. 상대, 3. 사용안함


    private SwitchButton.SwitchToggleListener switchListener = new NotiSwitchListener(this);

    /**
     * The listeners are built during construction, before any view exists, so they may only touch
     * views once onCreate has run.
     */
    private View.OnClickListener sectionOneListener = new Section1ClickListener(this);

    private View.OnClickListener sectionTwoListener = new Section2ClickListener(this);



    /**
     * GONE rather than INVISIBLE, so the option sections below the switch take no space while
     * notifications are off.
     */
    void setBottomVisible(boolean isOn) {
        bottomView.setVisibility(isOn ? View.VISIBLE : View.GONE);
    }

    /**
     * Compares by reference, so exactly one image gets onImage; for example, index 1 lights the
     * middle box and clears the other two. An index outside 0–2 throws
     * ArrayIndexOutOfBoundsException.
     */
    void updateCheckboxes(ImageView[] boxes, int index) {
        for (ImageView img : boxes) {
            img.setImageDrawable(img == boxes[index] ? onImage : offImage);
        }
    }

    /**
     * 소리+진동, 소리만, 진동만
     * @param which
     */
    void saveNotiMode(int which) {
        // Any value other than 0, 1 or 2 falls through every case and leaves the stored mode
        // unchanged.
        switch (which) {
            case 0:
                logDebug("sound + vibe");
                AmasiaPrefs.getInstance().putInt("PREF_NOTI_MODE", 0 ); // 소리+진동
                break;
            case 1:
                logDebug("sound");
                AmasiaPrefs.getInstance().putInt("PREF_NOTI_MODE", 1); // 소리
                break;
            case 2:
                logDebug("vibe");
                AmasiaPrefs.getInstance().putInt("PREF_NOTI_MODE", 2); // 진동
                break;
        }
    }

    /**
     * 상대방+메시지, 상대방 이름만, 사용안함
     * @param which
     */
    void saveNotiContent(int which) {
        // Same rule as saveNotiMode: an unknown index writes nothing.
        switch (which) {
            case 0:
                logDebug("from + msg");
                AmasiaPrefs.getInstance().putInt("PREF_NOTI_CONTENT", 0); // 상대+메시지
                break;
            case 1:
                logDebug("from");
                AmasiaPrefs.getInstance().putInt("PREF_NOTI_CONTENT", 1); // 상대
                break;
            case 2:
                logDebug("no");
                AmasiaPrefs.getInstance().putInt("PREF_NOTI_CONTENT", 2); // 사용안함
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noti_setting);
        setActionBarTitleRes(R.string.setting_noti);

        // 버튼 초기화
        switchBtn.setSwitchToggleListener(switchListener);
        // The same listener serves all three rows of a section, so it must tell the rows apart by
        // the view it receives.
        for (LinearLayout layout : section1views) {
            layout.setOnClickListener(sectionOneListener);
        }
        for (LinearLayout layout : section2views) {
            layout.setOnClickListener(sectionTwoListener);
        }

        // 정보 복원
        boolean isOn =  AmasiaPrefs.getInstance().getBoolean("PREF_NOTI_ON_");
        int notiMode = AmasiaPrefs.getInstance().getInt("PREF_NOTI_MODE"); // 소리 진동등등
        int notiContent = AmasiaPrefs.getInstance().getInt("PREF_NOTI_CONTENT");

        // The stored ints are used directly as array indexes, so a stored value outside 0–2 makes
        // this call throw.
        updateCheckboxes(section1checkboxes, notiMode);
        updateCheckboxes(section2checkboxes, notiContent);

        // 뷰 초기화
        switchBtn.setToggle(isOn);
        setBottomVisible(isOn);

    }
}
