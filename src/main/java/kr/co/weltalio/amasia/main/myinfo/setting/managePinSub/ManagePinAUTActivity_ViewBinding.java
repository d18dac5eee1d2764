/*
 * Connects ManagePinAUTActivity's view fields to a layout and later releases them. The constructor
 * looks up each required view by id, stores it on the activity, attaches ManagePinChangeListener
 * to the change button and loads an icon drawable. unbind() reverses this by clearing the fields
 * and the listener. A binding can be unbound only once.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.managePinSub;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class ManagePinAUTActivity_ViewBinding implements Unbinder {
  private ManagePinAUTActivity target;

  private View changeButtonView;

  @UiThread
  public ManagePinAUTActivity_ViewBinding(ManagePinAUTActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.info1 = Utils.findRequiredViewAsType(source, R.id.manage_pin_aut_info1, "field 'info1'", TextView.class);
    target.bankInfoView = Utils.findRequiredViewAsType(source, R.id.bank_info_view, "field 'bankInfoView'", RelativeLayout.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.manage_pin_aut_bank_name, "field 'bankName'", TextView.class);
    target.accountName = Utils.findRequiredViewAsType(source, R.id.manage_pin_aut_accuont_name, "field 'accountName'", TextView.class);
    target.accountNumber = Utils.findRequiredViewAsType(source, R.id.manage_pin_aut_account_number, "field 'accountNumber'", TextView.class);
    target.infoImageView = Utils.findRequiredViewAsType(source, R.id.noti_icon, "field 'infoImageView'", ImageView.class);
    target.info1TextView = Utils.findRequiredViewAsType(source, R.id.info1_textview, "field 'info1TextView'", TextView.class);
    target.info2TextView = Utils.findRequiredViewAsType(source, R.id.info2_textview, "field 'info2TextView'", TextView.class);

    // The button view is kept in a field so that unbind() can detach its listener later.
    changeButtonView = Utils.findRequiredView(source, R.id.manage_pin_aut_change_btn, "method 'clickedChangeBtn'");
    changeButtonView.setOnClickListener(new ManagePinChangeListener(this, target));

    Context context = source.getContext();
    // The drawable is read through the source view's context and is not cleared by unbind().
    target.acceptDrawable = ContextCompat.getDrawable(context, R.drawable.icon_mypage_setnoti_info);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagePinAUTActivity target = this.target;
    // A second unbind() call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.info1 = null;
    target.bankInfoView = null;
    target.bankName = null;
    target.accountName = null;
    target.accountNumber = null;
    target.infoImageView = null;
    target.info1TextView = null;
    target.info2TextView = null;

    // The listener holds the activity, so detaching it drops that reference from the button.
    changeButtonView.setOnClickListener(null);
    changeButtonView = null;
  }
}
