/*
 * ButterKnife binder for ChatPhotoImageActivity. The constructor finds the nav bar, photo, avatar,
 * name, time and auto-delete views by id and stores them in the activity's fields. It also
 * attaches a CloseButtonClickListener to the close button. unbind clears the fields and removes
 * that listener.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.ui.GradeImageView;

public class ChatPhotoImageActivity_ViewBinding implements Unbinder {
    private ChatPhotoImageActivity target;
    /**
     * Kept so unbind can remove the click listener it attached.
     */
    private View closeButton;

    @UiThread
    public ChatPhotoImageActivity_ViewBinding(final ChatPhotoImageActivity chatPhotoImageActivity, View view) {
        this.target = chatPhotoImageActivity;
        chatPhotoImageActivity.naviBar = Utils.findRequiredViewAsType(view, R.id.img_navi_bar, "field 'naviBar'", LinearLayout.class);
        chatPhotoImageActivity.photoView = Utils.findRequiredViewAsType(view, R.id.photo_imageview, "field 'photoView'", PhotoView.class);
        chatPhotoImageActivity.profileImageView = Utils.findRequiredViewAsType(view, R.id.profile_imageview, "field 'profileImageView'", GradeImageView.class);
        chatPhotoImageActivity.nameTextView = Utils.findRequiredViewAsType(view, R.id.name_textview, "field 'nameTextView'", TextView.class);
        chatPhotoImageActivity.timeTextView = Utils.findRequiredViewAsType(view, R.id.time_textview, "field 'timeTextView'", TextView.class);
        chatPhotoImageActivity.autoDeleteTextView = Utils.findRequiredViewAsType(view, R.id.auto_delete_textview, "field 'autoDeleteTextView'", TextView.class);
        // The description string is only used in the error thrown if the close button view is
        // missing.
        View closeView = Utils.findRequiredView(view, R.id.close_btn, "method 'onClickCloseBtn'");
        this.closeButton = closeView;
        closeView.setOnClickListener(new CloseButtonClickListener(this, chatPhotoImageActivity));
    }

    /**
     * A second call throws IllegalStateException because target is already null. The listener is
     * removed before the reference is dropped.
     */
    @Override
    public void unbind() {
        ChatPhotoImageActivity chatPhotoImageActivity = this.target;
        if (chatPhotoImageActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        chatPhotoImageActivity.naviBar = null;
        chatPhotoImageActivity.photoView = null;
        chatPhotoImageActivity.profileImageView = null;
        chatPhotoImageActivity.nameTextView = null;
        chatPhotoImageActivity.timeTextView = null;
        chatPhotoImageActivity.autoDeleteTextView = null;
        this.closeButton.setOnClickListener(null);
        this.closeButton = null;
    }
}
