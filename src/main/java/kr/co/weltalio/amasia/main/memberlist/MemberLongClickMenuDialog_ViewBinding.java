/*
 * Binds MemberLongClickMenuDialog's text and image views, attaches a click listener to each of its
 * five menu items, and loads the colour, drawable and string the dialog uses for the following
 * state. unbind clears the views and listeners, and each item view is kept in its own field for
 * that purpose. Required lookups fail at bind time if the layout lacks an id.
 */
package kr.co.weltalio.amasia.main.memberlist;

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

public class MemberLongClickMenuDialog_ViewBinding implements Unbinder {
  private MemberLongClickMenuDialog target;

  private View viewMenuFollowing;

  private View viewMenuChat;

  private View viewMenuAlbum;

  private View viewMenuReport;

  private View viewMenuBlock;

  @UiThread
  public MemberLongClickMenuDialog_ViewBinding(final MemberLongClickMenuDialog target, View source) {
    this.target = target;

    View view;
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextView'", TextView.class);
    target.followingTextView = Utils.findRequiredViewAsType(source, R.id.following_text_view, "field 'followingTextView'", TextView.class);
    target.followingImageView = Utils.findRequiredViewAsType(source, R.id.following_imageview, "field 'followingImageView'", ImageView.class);
    target.menuBlockTextView = Utils.findRequiredViewAsType(source, R.id.menu_block_text, "field 'menuBlockTextView'", TextView.class);
    // Each menu item gets its own listener class; all of them route to the dialog's onClick, which
    // tells the items apart by view id.
    view = Utils.findRequiredView(source, R.id.menu_following, "method 'onClick'");
    viewMenuFollowing = view;
    view.setOnClickListener(new DialogClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.menu_chat, "method 'onClick'");
    viewMenuChat = view;
    view.setOnClickListener(new DialogClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.menu_album, "method 'onClick'");
    viewMenuAlbum = view;
    view.setOnClickListener(new DialogClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.menu_report, "method 'onClick'");
    viewMenuReport = view;
    view.setOnClickListener(new DialogClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.menu_block, "method 'onClick'");
    viewMenuBlock = view;
    view.setOnClickListener(new DialogClickListener5(this, target));
    // Resources come from the bound view's context, so theme-dependent colour and drawable match
    // the dialog's window.
    Context context = source.getContext();
    Resources res = context.getResources();
    // redColor, favoriteOn and unFollowTitle are applied only when the dialog's onCreate finds the
    // user already followed.
    target.redColor = ContextCompat.getColor(context, R.color.text_favorite);
    target.favoriteOn = ContextCompat.getDrawable(context, R.drawable.icon_popup_favorite_on);
    target.unFollowTitle = res.getString(R.string.member_list_popup_unfollowing);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberLongClickMenuDialog target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.followingTextView = null;
    target.followingImageView = null;
    target.menuBlockTextView = null;

    // Only views and listeners are cleared; the resource fields keep their values, which hold no
    // view references.
    viewMenuFollowing.setOnClickListener(null);
    viewMenuFollowing = null;
    viewMenuChat.setOnClickListener(null);
    viewMenuChat = null;
    viewMenuAlbum.setOnClickListener(null);
    viewMenuAlbum = null;
    viewMenuReport.setOnClickListener(null);
    viewMenuReport = null;
    viewMenuBlock.setOnClickListener(null);
    viewMenuBlock = null;
  }
}
