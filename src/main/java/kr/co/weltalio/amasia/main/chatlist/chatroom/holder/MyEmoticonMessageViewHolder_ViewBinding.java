/*
 * Connects the emoticon holder's three view fields to views in the row layout, and clears them
 * again on unbind. The constructor must run on the UI thread before the holder is bound. A lookup
 * fails with an error that names the field when its id is missing from the row or its view has
 * another type.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class MyEmoticonMessageViewHolder_ViewBinding implements Unbinder {
  private MyEmoticonMessageViewHolder target;

  @UiThread
  public MyEmoticonMessageViewHolder_ViewBinding(MyEmoticonMessageViewHolder target, View source) {
    this.target = target;

    target.messageImageView = Utils.findRequiredViewAsType(source, R.id.message_imageview, "field 'messageImageView'", ImageView.class);
    target.isReadTextView = Utils.findRequiredViewAsType(source, R.id.is_read_textview, "field 'isReadTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_textview, "field 'timeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEmoticonMessageViewHolder target = this.target;
    // target is nulled before the fields are cleared, so unbinding works once and a second call
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.messageImageView = null;
    target.isReadTextView = null;
    target.timeTextView = null;
  }
}
