/*
 * Wires FeedbackActivity's list view and new button from a source view, attaching a
 * NewButtonClickListener to the button, and reverses both in unbind.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View newButtonView;

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    // Fails if R.id.new_btn is absent; the quoted text only labels that error.
    view = Utils.findRequiredView(source, R.id.new_btn, "method 'onClickNewBtn'");
    newButtonView = view;
    view.setOnClickListener(new NewButtonClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    // Removing the listener drops the button's link to this binding and the activity.
    newButtonView.setOnClickListener(null);
    newButtonView = null;

  }
}
