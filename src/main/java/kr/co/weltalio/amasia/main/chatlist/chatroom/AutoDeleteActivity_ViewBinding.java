/*
 * ButterKnife binder for AutoDeleteActivity. Its constructor finds the camera, voice and video
 * SwitchButtons by id in the given view and stores them in the activity's fields.
 * findRequiredViewAsType throws if a view is missing or of another type. unbind clears those
 * fields.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.ui.SwitchButton;

public class AutoDeleteActivity_ViewBinding implements Unbinder {
    private AutoDeleteActivity target;

    @UiThread
    public AutoDeleteActivity_ViewBinding(AutoDeleteActivity autoDeleteActivity, View view) {
        this.target = autoDeleteActivity;
        autoDeleteActivity.photoSwitchButton = Utils.findRequiredViewAsType(view, R.id.switch_camera, "field 'photoSwitchButton'", SwitchButton.class);
        autoDeleteActivity.voiceSwitchButton = Utils.findRequiredViewAsType(view, R.id.switch_voice, "field 'voiceSwitchButton'", SwitchButton.class);
        autoDeleteActivity.videoSwitchButton = Utils.findRequiredViewAsType(view, R.id.switch_video, "field 'videoSwitchButton'", SwitchButton.class);
    }

    /**
     * target is set to null on the first call, so a second unbind throws IllegalStateException
     * instead of clearing again.
     */
    @Override
    public void unbind() {
        AutoDeleteActivity autoDeleteActivity = this.target;
        if (autoDeleteActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        autoDeleteActivity.photoSwitchButton = null;
        autoDeleteActivity.voiceSwitchButton = null;
        autoDeleteActivity.videoSwitchButton = null;
    }
}
