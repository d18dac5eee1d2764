/*
 * Wires an EmoticonDialog to its layout: the pager, two tab buttons, seven page dots, the on and
 * off dot drawables and a click handler for the close button. Array order sets the indexes the
 * dialog uses, so emoticon1_btn is tab 0 and dot0 is the first dot. unbind releases the views and
 * detaches the close listener, and calling it twice throws.
 */
package kr.co.weltalio.amasia.ui;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class EmoticonDialog_ViewBinding implements Unbinder {
  private EmoticonDialog target;

  private View closeBtnView;

  @UiThread
  public EmoticonDialog_ViewBinding(final EmoticonDialog target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // The description names the dialog method this button serves and appears in the exception if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClickCloseBtn'");
    // Kept so that unbind can detach the listener, since the dialog has no field for this button.
    closeBtnView = view;
    view.setOnClickListener(new CloseClickListener(this, target));
    target.emoticonTabs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.emoticon1_btn, "field 'emoticonTabs'", ImageButton.class),
        Utils.findRequiredViewAsType(source, R.id.emoticon2_btn, "field 'emoticonTabs'", ImageButton.class));
    target.dots = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.dot0, "field 'dots'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.dot1, "field 'dots'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.dot2, "field 'dots'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.dot3, "field 'dots'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.dot4, "field 'dots'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.dot5, "field 'dots'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.dot6, "field 'dots'", ImageView.class));
    // The drawables are loaded from the context of the source view, so they follow that context's
    // resources and theme.
    Context context = source.getContext();
    target.dotOff = ContextCompat.getDrawable(context, R.drawable.icon_dot_copy_unselected);
    target.dotOn = ContextCompat.getDrawable(context, R.drawable.icon_dot_copy_selected);
  }

  @Override
  public void unbind() {
    EmoticonDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.emoticonTabs = null;
    target.dots = null;

    // Detaching the listener drops the button's hold on the listener, which references both this
    // binding and the dialog.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
