/*
 * Attaches an image holder's three views from its item layout and clears them on unbind. Each
 * lookup requires a view with that id and type and throws if it is missing or mistyped. unbind
 * nulls the fields and works only once: a second call finds target already null and throws.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.bottom;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class ChatRoomBottomGalleryView$ImageAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private ChatRoomBottomGalleryView.ImageAdapter.ImageViewHolder target;

  @UiThread
  public ChatRoomBottomGalleryView$ImageAdapter$ImageViewHolder_ViewBinding(ChatRoomBottomGalleryView.ImageAdapter.ImageViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageView'", ImageView.class);
    target.selectedView = Utils.findRequiredViewAsType(source, R.id.selected_view, "field 'selectedView'", RelativeLayout.class);
    target.orderTextView = Utils.findRequiredViewAsType(source, R.id.order_textview, "field 'orderTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatRoomBottomGalleryView.ImageAdapter.ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.selectedView = null;
    target.orderTextView = null;
  }
}
