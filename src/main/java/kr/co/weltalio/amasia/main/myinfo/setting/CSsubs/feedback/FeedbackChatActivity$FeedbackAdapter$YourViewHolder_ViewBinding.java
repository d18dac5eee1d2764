/*
 * Binds YourViewHolder's message text, plus the start and end date containers and their text
 * views, from a row view. unbind nulls all five and throws if called again.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class FeedbackChatActivity$FeedbackAdapter$YourViewHolder_ViewBinding implements Unbinder {
  private FeedbackChatActivity.FeedbackAdapter.YourViewHolder target;

  @UiThread
  public FeedbackChatActivity$FeedbackAdapter$YourViewHolder_ViewBinding(
      FeedbackChatActivity.FeedbackAdapter.YourViewHolder target, View source) {
    this.target = target;

    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.message_textview, "field 'messageTextView'", TextView.class);
    // Each date line is two views: the holder hides or shows the container and fills only the text
    // view inside it.
    target.startDateView = Utils.findRequiredViewAsType(source, R.id.start_view, "field 'startDateView'", LinearLayout.class);
    target.endDateView = Utils.findRequiredViewAsType(source, R.id.end_view, "field 'endDateView'", LinearLayout.class);
    target.startDateTextView = Utils.findRequiredViewAsType(source, R.id.start_date_textview, "field 'startDateTextView'", TextView.class);
    // All five lookups are required, so the reply layout must contain every id even when its date
    // lines stay hidden.
    target.endDateTextView = Utils.findRequiredViewAsType(source, R.id.end_date_textview, "field 'endDateTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackChatActivity.FeedbackAdapter.YourViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so a second unbind fails fast.
    this.target = null;

    target.messageTextView = null;
    target.startDateView = null;
    target.endDateView = null;
    target.startDateTextView = null;
    target.endDateTextView = null;
  }
}
