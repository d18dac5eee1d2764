/*
 * Binds the grid RecyclerView into the single-choice activity and attaches a click listener to the
 * send view, built from this binding and the activity; unbind clears the field and removes that
 * listener.
 */
package kr.co.weltalio.amasia.common.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class GalleryDetailSingleChoiceActivity_ViewBinding implements Unbinder {
  private GalleryDetailSingleChoiceActivity target;

  /**
   * Kept so unbind can detach the listener from the same view it was set on.
   */
  private View sendView;

  @UiThread
  public GalleryDetailSingleChoiceActivity_ViewBinding(GalleryDetailSingleChoiceActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // Throws if the layout has no view with id send; the method name in the message only labels
    // that failure.
    view = Utils.findRequiredView(source, R.id.send, "method 'sendResult'");
    sendView = view;
    view.setOnClickListener(new SingleChoiceSendResultListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryDetailSingleChoiceActivity target = this.target;
    // A repeated unbind throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Detached before the reference is dropped, because sendView is this binding's only handle on
    // that view.
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
