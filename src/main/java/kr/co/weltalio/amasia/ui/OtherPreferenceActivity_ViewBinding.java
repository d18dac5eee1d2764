/*
 * Binds the recycler view of OtherPreferenceActivity from the source view by id and type, and
 * unbind clears that field once; a second unbind finds the target already null and throws.
 */
package kr.co.weltalio.amasia.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class OtherPreferenceActivity_ViewBinding implements Unbinder {
  private OtherPreferenceActivity target;

  @UiThread
  public OtherPreferenceActivity_ViewBinding(OtherPreferenceActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

    @Override
  public void unbind() {
    OtherPreferenceActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the target first makes any repeated unbind fail at the check above.
    this.target = null;

    target.recyclerView = null;
  }
}
