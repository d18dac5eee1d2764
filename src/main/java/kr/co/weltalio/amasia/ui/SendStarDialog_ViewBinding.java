/*
 * ButterKnife binding for SendStarDialog. The constructor finds the balance text view and ten
 * clickable views by id, keeps a reference to each clickable view and attaches one listener object
 * per view, each built with this binding and the dialog. unbind clears the dialog's text view,
 * detaches and drops every listener and view reference, and refuses a second call.
 */
package kr.co.weltalio.amasia.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class SendStarDialog_ViewBinding implements Unbinder {
  private SendStarDialog target;

  /**
   * These view references are kept so that unbind can remove their click listeners.
   */
  private View closeButton;
  private View purchaseStarButton;
  private View star1Button;
  private View star5Button;
  private View star10Button;
  private View star20Button;
  private View star30Button;
  private View star40Button;
  private View star50Button;
  private View star100Button;

  @UiThread
  public SendStarDialog_ViewBinding(SendStarDialog target, View source) {
    this.target = target;

    target.starTextView = Utils.findRequiredViewAsType(source, R.id.star_textview, "field 'starTextView'", TextView.class);

    View view;
    // findRequiredView throws if the id is missing from the dialog's content, naming the
    // description string, so every id used here must exist in that layout.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClickCloseBtn'");
    closeButton = view;
    view.setOnClickListener(new CloseBtnClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.purchase_star, "method 'onClickPurchaseStarBtn'");
    purchaseStarButton = view;
    view.setOnClickListener(new PurchaseStarClickListener(this, target));
    // Each star button's description names starBtnsClick as its handler. The listener class suffix
    // does not follow the amount: StarBtnsClickListener2 is on star1, and the unsuffixed class is
    // on star100.
    view = Utils.findRequiredView(source, R.id.star1, "method 'starBtnsClick'");
    star1Button = view;
    view.setOnClickListener(new StarBtnsClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.star5, "method 'starBtnsClick'");
    star5Button = view;
    view.setOnClickListener(new StarBtnsClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.star10, "method 'starBtnsClick'");
    star10Button = view;
    view.setOnClickListener(new StarBtnsClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.star20, "method 'starBtnsClick'");
    star20Button = view;
    view.setOnClickListener(new StarBtnsClickListener5(this, target));
    view = Utils.findRequiredView(source, R.id.star30, "method 'starBtnsClick'");
    star30Button = view;
    view.setOnClickListener(new StarBtnsClickListener6(this, target));
    view = Utils.findRequiredView(source, R.id.star40, "method 'starBtnsClick'");
    star40Button = view;
    view.setOnClickListener(new StarBtnsClickListener7(this, target));
    view = Utils.findRequiredView(source, R.id.star50, "method 'starBtnsClick'");
    star50Button = view;
    view.setOnClickListener(new StarBtnsClickListener8(this, target));
    // star100 has no case in starBtnsClick, so it gets that method's default count of 100.
    view = Utils.findRequiredView(source, R.id.star100, "method 'starBtnsClick'");
    star100Button = view;
    view.setOnClickListener(new StarBtnsClickListener(this, target));
  }

  @Override
  public void unbind() {
    SendStarDialog target = this.target;
    // This guard makes unbind single-use: the target is set to null next, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.starTextView = null;

    // Removing each listener drops the view's references to this binding and the dialog.
    closeButton.setOnClickListener(null);
    closeButton = null;
    purchaseStarButton.setOnClickListener(null);
    purchaseStarButton = null;
    star1Button.setOnClickListener(null);
    star1Button = null;
    star5Button.setOnClickListener(null);
    star5Button = null;
    star10Button.setOnClickListener(null);
    star10Button = null;
    star20Button.setOnClickListener(null);
    star20Button = null;
    star30Button.setOnClickListener(null);
    star30Button = null;
    star40Button.setOnClickListener(null);
    star40Button = null;
    star50Button.setOnClickListener(null);
    star50Button = null;
    star100Button.setOnClickListener(null);
    star100Button = null;
  }
}
