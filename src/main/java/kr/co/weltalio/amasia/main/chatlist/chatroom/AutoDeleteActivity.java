/*
 * Settings screen with three switches that turn auto-delete on or off for photos, voice and video.
 * Each switch shows and writes its own boolean in AmasiaPrefs under a PREF_AUTO_DELETE_ key. The
 * switch fields are filled by AutoDeleteActivity_ViewBinding, which must have run before onCreate
 * uses them here.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.os.Bundle;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.ui.SwitchButton;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.AmasiaPrefs;

public class AutoDeleteActivity extends AMActivity implements SwitchButton.SwitchToggleListener {
    SwitchButton photoSwitchButton;
    SwitchButton videoSwitchButton;
    SwitchButton voiceSwitchButton;

    /**
     * Each switch gets this activity as its listener and then shows the value stored under its
     * key.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_delete);
        setActionBarTitleRes(R.string.auto_del_title);
        this.photoSwitchButton.setSwitchToggleListener(this);
        this.photoSwitchButton.setToggle(AmasiaPrefs.getInstance().getBoolean("PREF_AUTO_DELETE_PHOTO"));
        this.voiceSwitchButton.setSwitchToggleListener(this);
        this.voiceSwitchButton.setToggle(AmasiaPrefs.getInstance().getBoolean("PREF_AUTO_DELETE_VOICE"));
        this.videoSwitchButton.setSwitchToggleListener(this);
        this.videoSwitchButton.setToggle(AmasiaPrefs.getInstance().getBoolean("PREF_AUTO_DELETE_VIDEO"));
    }

    /**
     * The switch that fired is found by comparing view ids. A switch matching none of the three
     * changes nothing. The new state is saved at once, with no separate save step.
     */
    @Override
    public void onToggle(SwitchButton switchButton, boolean checked) {
        if (switchButton.getId() == this.photoSwitchButton.getId()) {
            AmasiaPrefs.getInstance().putBoolean("PREF_AUTO_DELETE_PHOTO", Boolean.valueOf(checked));
            logDebug("photo btn state : " + checked);
        } else if (switchButton.getId() == this.voiceSwitchButton.getId()) {
            AmasiaPrefs.getInstance().putBoolean("PREF_AUTO_DELETE_VOICE", Boolean.valueOf(checked));
            logDebug("voice btn state : " + checked);
        } else if (switchButton.getId() == this.videoSwitchButton.getId()) {
            AmasiaPrefs.getInstance().putBoolean("PREF_AUTO_DELETE_VIDEO", Boolean.valueOf(checked));
            logDebug("video btn state : " + checked);
        }
    }
}
