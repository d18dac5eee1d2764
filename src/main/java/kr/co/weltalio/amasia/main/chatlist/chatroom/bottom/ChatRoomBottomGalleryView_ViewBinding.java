/*
 * Connects the gallery strip to its layout: it assigns the recycler view and sets a click listener
 * on the open-gallery button, and unbind undoes both. The button is held in a field so unbind can
 * remove its listener. A second unbind throws because target is already null.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.bottom;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class ChatRoomBottomGalleryView_ViewBinding implements Unbinder {
  private ChatRoomBottomGalleryView target;

  private View openGalleryView;

  @UiThread
  public ChatRoomBottomGalleryView_ViewBinding(final ChatRoomBottomGalleryView target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // A missing open_gallery_btn throws here, just as a missing recyclerview does above.
    view = Utils.findRequiredView(source, R.id.open_gallery_btn, "method 'openGallery'");
    openGalleryView = view;
    view.setOnClickListener(new GalleryOpenClickListener(this, target));
  }

  @Override
  public void unbind() {
    ChatRoomBottomGalleryView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    openGalleryView.setOnClickListener(null);
    openGalleryView = null;
  }
}
