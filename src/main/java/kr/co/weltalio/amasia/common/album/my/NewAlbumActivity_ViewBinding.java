/*
 * View binding for NewAlbumActivity. The constructor finds the required grid and the add-all and
 * delete-all views and attaches the click actions; unbind clears the field and listeners again.
 */
package kr.co.weltalio.amasia.common.album.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

/**
 * Binds the image grid of activity_new_album and routes the add-all and delete-all clicks.
 */
public class NewAlbumActivity_ViewBinding implements Unbinder {
  private NewAlbumActivity target;

  private View addAllView;

  private View deleteAllView;

  @UiThread
  public NewAlbumActivity_ViewBinding(NewAlbumActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws IllegalStateException when the id is missing or is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    addAllView = Utils.findRequiredView(source, R.id.add_all, "method 'onClickAddAll'");
    // AddAllAction gets both this binding and the activity; the method name above is only used for
    // the error message.
    addAllView.setOnClickListener(new AddAllAction(this, target));
    deleteAllView = Utils.findRequiredView(source, R.id.delete_all, "method 'onClickDeleteAll'");
    deleteAllView.setOnClickListener(new DeleteAllAction(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAlbumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws at the check above.
    this.target = null;

    target.recyclerView = null;

    // Removing the listeners drops the views' references to the actions, which hold the activity.
    addAllView.setOnClickListener(null);
    addAllView = null;
    deleteAllView.setOnClickListener(null);
    deleteAllView = null;
  }
}
