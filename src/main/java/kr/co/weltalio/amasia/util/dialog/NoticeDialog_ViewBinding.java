/*
 * Binds NoticeDialog's views from an inflated layout. It fills the dialog's five view fields and
 * attaches click listeners to the checkbox area and both buttons, keeping those three views so
 * unbind can detach them. unbind may run once: it nulls the dialog's fields and removes the
 * listeners.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import kr.co.weltalio.amasia.R;

public class NoticeDialog_ViewBinding implements Unbinder {
  private NoticeDialog target;

  private View checkboxAreaView;
  private View leftButtonView;
  private View rightButtonView;

  @UiThread
  public NoticeDialog_ViewBinding(final NoticeDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or has the wrong type, so
    // the layout must define all of these views.
    target.eventIconImage = Utils.findRequiredViewAsType(source, R.id.notice_dialog_title_image_event, "field 'eventIconImage'", ImageView.class);
    target.noticeIconImage = Utils.findRequiredViewAsType(source, R.id.notice_dialog_title_image_notice, "field 'noticeIconImage'", ImageView.class);
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.notice_dialog_title_info, "field 'titleInfo'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.notice_dialog_check_box, "field 'checkBox'", CheckBox.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.notice_dialog_web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.checkbox_area, "method 'onClickCheckboxArea'");
    checkboxAreaView = view;
    view.setOnClickListener(new NoticeCheckboxAreaListener(this, target));
    view = Utils.findRequiredView(source, R.id.notice_dialog_left_btn, "method 'buttonClicked'");
    leftButtonView = view;
    view.setOnClickListener(new NoticeButtonListener(this, target));
    view = Utils.findRequiredView(source, R.id.notice_dialog_right_btn, "method 'buttonClicked'");
    rightButtonView = view;
    // The right button gets NoticeButtonListener2, while the left button gets
    // NoticeButtonListener.
    view.setOnClickListener(new NoticeButtonListener2(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDialog target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventIconImage = null;
    target.noticeIconImage = null;
    target.titleInfo = null;
    target.checkBox = null;
    target.webView = null;

    // Removing the click listeners stops these views from holding the dialog through them after
    // unbind.
    checkboxAreaView.setOnClickListener(null);
    checkboxAreaView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
  }
}
