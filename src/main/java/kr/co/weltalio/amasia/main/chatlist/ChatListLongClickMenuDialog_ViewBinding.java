/*
 * Connects ChatListLongClickMenuDialog to its inflated layout. It looks up four views and assigns
 * them to the dialog's fields, installs a click listener on each of the five menu rows, and loads
 * a color, a drawable and a string into the dialog. Each row listener forwards to the dialog's
 * onClick. unbind reverses the view and listener assignments and works only once per binding.
 */
package kr.co.weltalio.amasia.main.chatlist;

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

public class ChatListLongClickMenuDialog_ViewBinding implements Unbinder {
  private ChatListLongClickMenuDialog target;

  /**
   * Row views are kept so that unbind can detach their listeners.
   */
  private View menuFollowingView;

  private View menuRoomView;

  private View menuExitView;

  private View menuReportView;

  private View menuBlockView;

  @UiThread
  public ChatListLongClickMenuDialog_ViewBinding(ChatListLongClickMenuDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and puts
    // the quoted field name in the message.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextView'", TextView.class);
    target.followingTextView = Utils.findRequiredViewAsType(source, R.id.following_text_view, "field 'followingTextView'", TextView.class);
    target.menuBlockTextView = Utils.findRequiredViewAsType(source, R.id.menu_block_text, "field 'menuBlockTextView'", TextView.class);
    target.followingImageView = Utils.findRequiredViewAsType(source, R.id.following_imageview, "field 'followingImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.menu_following, "method 'onClick'");
    menuFollowingView = view;
    view.setOnClickListener(new MenuFollowingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.menu_room, "method 'onClick'");
    menuRoomView = view;
    view.setOnClickListener(new MenuRoomClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.menu_exit, "method 'onClick'");
    menuExitView = view;
    view.setOnClickListener(new MenuExitClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.menu_report, "method 'onClick'");
    menuReportView = view;
    view.setOnClickListener(new MenuReportClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.menu_block, "method 'onClick'");
    menuBlockView = view;
    view.setOnClickListener(new MenuBlockClickListener(this, target));

    // Color, drawable and string are read through the context of the source view.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.redColor = ContextCompat.getColor(context, R.color.text_favorite);
    target.favoriteOn = ContextCompat.getDrawable(context, R.drawable.icon_popup_favorite_on);
    target.unFollowTitle = res.getString(R.string.member_list_popup_unfollowing);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatListLongClickMenuDialog target = this.target;
    // A second call finds target already null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The dialog's resource fields redColor, favoriteOn and unFollowTitle are not cleared here.
    target.nameTextView = null;
    target.followingTextView = null;
    target.menuBlockTextView = null;
    target.followingImageView = null;

    // Each listener is removed before its row reference is dropped, so the rows stop calling into
    // the dialog.
    menuFollowingView.setOnClickListener(null);
    menuFollowingView = null;
    menuRoomView.setOnClickListener(null);
    menuRoomView = null;
    menuExitView.setOnClickListener(null);
    menuExitView = null;
    menuReportView.setOnClickListener(null);
    menuReportView = null;
    menuBlockView.setOnClickListener(null);
    menuBlockView = null;
  }
}
