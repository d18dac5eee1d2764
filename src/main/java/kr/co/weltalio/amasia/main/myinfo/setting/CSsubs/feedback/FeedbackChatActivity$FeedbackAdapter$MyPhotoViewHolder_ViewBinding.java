/*
 * Stores the photo image view of a MyPhotoViewHolder row in the holder and clears it in unbind.
 * The lookup throws if R.id.photo_imageview is missing or is not an ImageView.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class FeedbackChatActivity$FeedbackAdapter$MyPhotoViewHolder_ViewBinding implements Unbinder {
  private FeedbackChatActivity.FeedbackAdapter.MyPhotoViewHolder target;

  @UiThread
  public FeedbackChatActivity$FeedbackAdapter$MyPhotoViewHolder_ViewBinding(
      FeedbackChatActivity.FeedbackAdapter.MyPhotoViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.photo_imageview, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackChatActivity.FeedbackAdapter.MyPhotoViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
