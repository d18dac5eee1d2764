/*
 * Shows a purchase confirmation for one coupon: its image, its name, a price that includes a fee
 * derived from discountRate, and its usage term. The message at the top depends on whether the
 * cancel button is shown and on the user's locale type. Callers build the dialog, chain
 * hideCancelButton, setClickListener and setCoupon, then show it. All layout work happens in
 * onCreate, so these setters must run before the dialog is first created, and setCoupon is
 * required because onCreate reads the coupon without a null check. Both the OK and cancel buttons
 * pass the click to the one listener and then dismiss, so the listener must tell them apart by
 * view.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.managePinSub;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.text.NumberFormat;
import java.util.Locale;

import app.session.UserSession;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.InumberModel;

public class CouponBuyDialog extends Dialog {

  ImageView imageView;
  TextView topInfo;
  TextView couponName;
  TextView priceTextView;
  TextView validDate;
  Button okBtn;
  Button cancelBtn;

  Context context;
  /**
   * Fraction added on top of the sell price; for example, 0.1 adds 10%.
   */
  double discountRate;
  View.OnClickListener clickListener;
  InumberModel coupon;

  /**
   * Set only by hideCancelButton and read once in onCreate.
   */
  boolean hideCancel = false;


  public CouponBuyDialog(Context context, double discountRate) {
    super(context);
    this.context = context;
    this.discountRate = discountRate;
  }

  public CouponBuyDialog hideCancelButton() {
    this.hideCancel = true;
    return this;
  }

  public CouponBuyDialog setClickListener(View.OnClickListener listener) {
    this.clickListener = listener;
    return this;
  }

  public CouponBuyDialog setCoupon(InumberModel couonModel) {
    this.coupon = couonModel;
    return this;
  }

  /**
   * The view binding attaches this to the cancel button, but onCreate later replaces that
   * listener.
   */
  void cancelClicked() {
    dismiss();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    setContentView(R.layout.dialog_coupon_buy);
    // Binding must come after setContentView, because it looks the views up in the content just
    // set.
    ButterKnife.bind(this);

    // Only outside touches are ignored; this call alone does not stop the back key from
    // cancelling.
    this.setCanceledOnTouchOutside(false);

    // Used only in the branches for locales that are neither email nor phone, where it is
    // formatted into the message.
    String phoneNumber = UserSession.getInstance().user.getPhone();
    if (hideCancel) {
      cancelBtn.setVisibility(View.GONE);
    }
    // The visibility here reflects hideCancel, so the info1 strings go with the two-button form
    // and the info2 strings with the OK-only form.
    if (cancelBtn.getVisibility() == View.VISIBLE) {
      // The email locale is checked first. Only the email and phone branches set the grey colour;
      // the formatted branch keeps the layout's colour.
      if (UserSession.getInstance().user.getLocale().isEmailLocale()) {
        topInfo.setText(context.getString(R.string.pin_management_dialog_coupon_top_info1_email));
        topInfo.setTextColor(ContextCompat.getColor(context, R.color.greyish_brown));
      } else if (!UserSession.getInstance().user.getLocale().isPhoneLocale()) {
        topInfo
            .setText(String.format(context.getString(R.string.pin_management_dialog_coupon_top_info1), phoneNumber));
      } else {
        topInfo.setText(context.getString(R.string.pin_management_dialog_coupon_top_info1_phone));
        topInfo.setTextColor(ContextCompat.getColor(context, R.color.greyish_brown));
      }
    } else {
      if (UserSession.getInstance().user.getLocale().isEmailLocale()) {
        topInfo.setText(context.getString(R.string.pin_management_dialog_coupon_top_info2_email));
        topInfo.setTextColor(ContextCompat.getColor(context, R.color.greyish_brown));
      } else if (!UserSession.getInstance().user.getLocale().isPhoneLocale()) {
        topInfo.setText(String.format(context.getString(R.string.pin_management_dialog_coupon_top_info2), phoneNumber));
      } else {
        topInfo.setText(context.getString(R.string.pin_management_dialog_coupon_top_info2_phone));
        topInfo.setTextColor(ContextCompat.getColor(context, R.color.greyish_brown));
      }
    }


    // Glide loads the image asynchronously and center-crops it into imageView.
    DrawableTypeRequest<String> request =
        Glide.with(context).load(coupon.getImageUrl());
    request.centerCrop();
    request.into(imageView);

    couponName.setText(coupon.getCouponName());
    double priceOrigin = coupon.getSellPrice();
    double buyUserFee = priceOrigin * discountRate;
    // Example: a sell price of 10000 with a rate of 0.1 gives a fee of 1000 and a total of 11000.
    // The int cast drops any fraction.
    int totalPrice = (int) (priceOrigin + buyUserFee);

    // The US format adds comma grouping, for example "11,000".
    String totalPriceString = NumberFormat.getNumberInstance(Locale.US).format(totalPrice);
    // The rate is shown as a whole percent truncated to int; for example, 0.1 becomes 10.
    String priceResult = String.format(context.getString(R.string.pin_management_list_commm_info),
        totalPriceString, (int) (discountRate * 100));

    priceTextView.setText(priceResult);

    // The use term is also shown with US comma grouping.
    validDate.setText(String.format(context.getString(R.string.pin_management_list_item_info1),
        NumberFormat.getNumberInstance(Locale.US).format(coupon.getUseTerm())));

    okBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // With no listener set, OK simply dismisses.
        if(clickListener!=null){
          clickListener.onClick(v);
        }
        dismiss();
      }
    });

    // Replaces the listener set during binding; like OK, it tells the listener before dismissing.
    cancelBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if(clickListener!=null){
          clickListener.onClick(v);
        }
        dismiss();
      }
    });
  }
}
