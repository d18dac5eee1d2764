/*
 * Puts the message text view of a MyViewHolder row into the holder and sets it back to null in
 * unbind.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class FeedbackChatActivity$FeedbackAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FeedbackChatActivity.FeedbackAdapter.MyViewHolder target;

  @UiThread
  public FeedbackChatActivity$FeedbackAdapter$MyViewHolder_ViewBinding(
      FeedbackChatActivity.FeedbackAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Throws if R.id.message_textview is absent or is not a TextView; the quoted field name
    // appears only in that error.
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.message_textview, "field 'messageTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackChatActivity.FeedbackAdapter.MyViewHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTextView = null;
  }
}
