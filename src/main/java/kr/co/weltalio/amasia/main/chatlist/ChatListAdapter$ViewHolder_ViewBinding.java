/*
 * Connects a chat list row's views to the matching fields of its ViewHolder, looking each one up
 * by id once when the binding is built. Every lookup is required: a missing id or a view of
 * another type stops construction with an IllegalStateException naming the field.
 */
package kr.co.weltalio.amasia.main.chatlist;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.ui.GradeImageView;

public class ChatListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatListAdapter.ViewHolder holder;

  /**
   * Must run on the UI thread; the holder is filled in before this constructor returns, so its
   * fields are ready as soon as it ends.
   */
  @UiThread
  public ChatListAdapter$ViewHolder_ViewBinding(ChatListAdapter.ViewHolder holder, View view) {
    this.holder = holder;
    holder.parentLayout = Utils.findRequiredViewAsType(view, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
    holder.profileImgView = Utils.findRequiredViewAsType(view, R.id.profile_imageview, "field 'profileImgView'", GradeImageView.class);
    holder.nameTextView = Utils.findRequiredViewAsType(view, R.id.name_textview, "field 'nameTextView'", TextView.class);
    holder.lastMsgTextView = Utils.findRequiredViewAsType(view, R.id.lastmsg_textview, "field 'lastMsgTextView'", TextView.class);
    holder.timeTextView = Utils.findRequiredViewAsType(view, R.id.time_textview, "field 'timeTextView'", TextView.class);
    holder.unreadTextview = Utils.findRequiredViewAsType(view, R.id.unread_textview, "field 'unreadTextview'", TextView.class);
    holder.starImageView = Utils.findRequiredViewAsType(view, R.id.star_imageview, "field 'starImageView'", ImageView.class);
    holder.publishRemainDaysTextview = Utils.findRequiredViewAsType(view, R.id.publish_remain_days_textview, "field 'publishRemainDaysTextview'", TextView.class);
    holder.publishImageview = Utils.findRequiredViewAsType(view, R.id.publish_imageview, "field 'publishImageview'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Only drops this binding's reference to the holder; the holder's view fields keep the views
    // they were given.
    this.holder = null;
  }
}
