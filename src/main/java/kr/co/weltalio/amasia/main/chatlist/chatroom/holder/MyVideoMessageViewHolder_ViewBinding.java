/*
 * Connects the video holder's five views to the row layout. It also loads the auto-delete on and
 * off icons and the ready and expired texts that bind and bindStatus choose between. The
 * constructor must run on the UI thread before bind. A lookup stops it with an error naming the
 * field when an id is missing or a view has the wrong type.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.holder;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class MyVideoMessageViewHolder_ViewBinding implements Unbinder {
  private MyVideoMessageViewHolder target;

  @UiThread
  public MyVideoMessageViewHolder_ViewBinding(MyVideoMessageViewHolder target, View source) {
    this.target = target;

    target.photoImageView = Utils.findRequiredViewAsType(source, R.id.photo_imageview, "field 'photoImageView'", ImageView.class);
    target.isReadTextView = Utils.findRequiredViewAsType(source, R.id.is_read_textview, "field 'isReadTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_textview, "field 'timeTextView'", TextView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.status_textview, "field 'statusTextView'", TextView.class);
    target.autoDeleteImageView = Utils.findRequiredViewAsType(source, R.id.auto_delete_imageview, "field 'autoDeleteImageView'", ImageView.class);

    // All four resources are resolved through the context of the row view being bound.
    Context context = source.getContext();
    Resources res = context.getResources();

    target.autoDeleteOn = ContextCompat.getDrawable(context, R.drawable.icon_chatroom_bottommenu_autodelete_on);
    target.autoDeleteOff = ContextCompat.getDrawable(context, R.drawable.icon_chatroom_bottommenu_autodelete);
    // These are the same ready and expired string resources the photo row loads, so the video row
    // shows identical status wording.
    target.readyText = res.getString(R.string.chat_room_touch_check);
    target.expiredText = res.getString(R.string.chat_room_photo_expired);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target reference is dropped first, so unbinding twice throws. Only the view fields are
    // nulled, while the icons and texts remain set.
    MyVideoMessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.photoImageView = null;
    target.isReadTextView = null;
    target.timeTextView = null;
    target.statusTextView = null;
    target.autoDeleteImageView = null;
  }
}
