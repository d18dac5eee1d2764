/*
 * Binds YourPhotoViewHolder's image view, its end-date container and the container's text from a
 * row view. unbind nulls all three and throws if it runs twice.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class FeedbackChatActivity$FeedbackAdapter$YourPhotoViewHolder_ViewBinding implements Unbinder {
  private FeedbackChatActivity.FeedbackAdapter.YourPhotoViewHolder target;

  @UiThread
  public FeedbackChatActivity$FeedbackAdapter$YourPhotoViewHolder_ViewBinding(
      FeedbackChatActivity.FeedbackAdapter.YourPhotoViewHolder target, View source) {
    this.target = target;

    // Uses the same R.id.photo_imageview as the my-photo row, so both layouts must use that id.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.photo_imageview, "field 'imageView'", ImageView.class);
    // The container and its text are bound separately because the holder toggles the container's
    // visibility but writes the time into the text view.
    target.endDateView = Utils.findRequiredViewAsType(source, R.id.end_view, "field 'endDateView'", LinearLayout.class);
    target.endDateTextView = Utils.findRequiredViewAsType(source, R.id.end_date_textview, "field 'endDateTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackChatActivity.FeedbackAdapter.YourPhotoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.endDateView = null;
    target.endDateTextView = null;
  }
}
