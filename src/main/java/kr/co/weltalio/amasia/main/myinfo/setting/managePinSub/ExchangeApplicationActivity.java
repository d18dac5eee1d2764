/*
 * Lets the user request an exchange of pin to money in their bank account. onCreate loads the fee
 * rate, grade and bank details from the session and the launching intent, and shows either the
 * Korean or the global info panel along with the matching minimum. calculateCharge turns the typed
 * amount into the total charge shown on screen. The OK button runs submitExchange, which checks
 * the amount against the minimum and the user's pin balance, builds the request parameters, and
 * shows a confirmation. Only that dialog's right button hands the parameters to
 * ExchangeSubmitClickListener. For non-Korean locales, the typed amount is in foreign units and is
 * multiplied by exchangeRate to get pin.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.managePinSub;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.Locale;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.BankModel;
import kr.co.weltalio.amasia.model.ExchangeModel;
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

/**
 * 핀 환전 신청
 */

public class ExchangeApplicationActivity extends AMActivity {

  EditText exchangePinEdit;
  TextView allPin;
  TextView exchangePin;
  TextView info4Textview;
  CheckBox quickExchangeCheck;
  TextView currencyTextView;
  TextView info4GlobalTextview;
  TextView bankNameTextView;
  TextView accountNameTextView;
  TextView accountNumberTextView;

  View globalView;
  View koreanView;

  TextView minimumPinHintTextView;

  /**
   * A flat fee in pin that is added only for a quick exchange.
   */
  private double feeBase = 1000;
  /**
   * Loaded from the user's grade in onCreate; it stays 0 until then.
   */
  private double feeRate;

  /**
   * Read from the session when the activity is constructed. It converts a foreign-unit amount to
   * pin.
   */
  private int exchangeRate = UserSession.getInstance().startup.getCurrency();
  /**
   * Used as is for Korea. For other locales, onCreate replaces it with exchangeRate ×
   * minimumPinMultiplier; for example, a rate of 1100 gives 33000.
   */
  private int minimumPin = 5000;
  private int minimumPinMultiplier = 30;

  private TextWatcher pinTextWatcher = new ExchangePinTextWatcher(this);

  /**
   * Example with Korean locale, input "10000" and feeRate 0.05: quick gives 10000 + 500 + 1000 =
   * 11500, and normal gives 10500. Non-numeric text makes Double.valueOf throw
   * NumberFormatException.
   */
  final String calculateCharge(String inputStr) {
    double pin = 0;
    double charge = 0;
    if (inputStr.isEmpty()) {
      return String.format(getResources().getString(R.string.multimsg_pin), 0);
    } else {
      pin = Double.valueOf(inputStr);
      if (!isKoreanLocale()) {
        pin = pin * exchangeRate;
      }
    }
    // The quick total is computed first and then overwritten without the flat fee when the box is
    // unchecked.
    charge = pin + (pin * feeRate) + feeBase;
    if (!quickExchangeCheck.isChecked()) {
      charge = pin * feeRate + pin;
    }

    // The int cast truncates any fraction of the total.
    return String
        .format(getResources().getString(R.string.multimsg_pin), (int) charge);
  }

  private boolean isKoreanLocale(){
    return UserSession.getInstance().user.getLocale().isKorea();
  }

  private void submitExchange() {
    // Empty input shows the low-pin message with the current minimum instead of parsing.
    if ((exchangePinEdit.getText() == null) || exchangePinEdit.getText().length() < 1) {
      // show allert
      BasicDialogFactory.createMessageDialog(this, String.format(getString(R.string.exchange_application_low_pin), minimumPin)).show();

    } else {
      // Text that is not an int throws NumberFormatException. The later multiplication is int
      // arithmetic, so very large amounts wrap around.
      int exchangePinValue = Integer.parseInt(exchangePinEdit.getText().toString());
      if (!isKoreanLocale()) {
        exchangePinValue *= exchangeRate;
      }

      // The fee is truncated to int; for example, 10000 × 0.05 = 500, and a quick exchange then
      // adds 1000 to give 1500, matching calculateCharge.
      int chargeValue = (int) (exchangePinValue * feeRate);
      final boolean isQuick = quickExchangeCheck.isChecked();

      if (isQuick) {
        chargeValue += feeBase;
      }

      // Both branches compare the pin amount with minimumPin. For non-Korean locales that amount
      // has already been converted and the minimum was scaled in onCreate.
      if (isKoreanLocale()) {
        // show alert. not enough money
        if (exchangePinValue < minimumPin) {
          // not enough money
          BasicDialogFactory.createMessageDialog(this,
              String.format(getString(R.string.exchange_application_low_pin), minimumPin)).show();
          return;
        }
      } else {
        if (exchangePinValue < minimumPin) {
          // not enough money
          BasicDialogFactory.createMessageDialog(this,
              String.format(getString(R.string.exchange_application_low_pin), minimumPin)).show();
          return;
        }
      }

      // The amount plus the fee is what gets compared with the session's pin balance.
      int pinCharge = exchangePinValue + chargeValue;
      if (pinCharge > UserSession.getInstance().user.getPin()) {
        // not enough money
        BasicDialogFactory.createMessageDialog(this, getString(R.string.exchange_application_pin_overflow)).show();
        return;
      }

      // The request carries pin and charge in pin units, after any currency conversion.
      final JsonParams params = new JsonParams();
      params.put("pin", exchangePinValue);
      params.put("charge", chargeValue);
      params.put("isQuick", isQuick);
      params.put("userId", UserSession.getInstance().user.getUserId());
      params.put("app", UserSession.appName);

      // These final copies are handed to the submit listener.
      final int finalChargeValue = chargeValue;
      final int finalExchangePinValue = exchangePinValue;
      String exchangePinString = NumberFormat.getNumberInstance(Locale.US).format(exchangePinValue);
      String pinchargeString = NumberFormat.getNumberInstance(Locale.US).format(pinCharge);

      ExchangeModel exchangeModel = new ExchangeModel(isQuick);
      String aumtAlertText = exchangeModel.getType(this);

      // The confirmation shows the foreign amount converted back with integer division, for
      // example 33000 / 1100 = 30. The total stays in pin.
      if (!isKoreanLocale()) {
        int aumtInDollar = exchangePinValue / exchangeRate;
        exchangePinString = NumberFormat.getNumberInstance(Locale.US).format(aumtInDollar);
      }

      // show alert
      BasicDialog dialog = BasicDialogFactory
          .createOkCancelDialog(this, String.format(getString(R.string.exchange_application_confirm_dialog),
              pinchargeString, exchangePinString, aumtAlertText));

      // Nothing is sent until the user confirms with the right button.
      dialog.setRightListener(new ExchangeSubmitClickListener(this, params, finalExchangePinValue, finalChargeValue));
      dialog.show();
    }
  }

  private void showBankInfo() {
    Intent intent = getIntent();
    // The bank extra must be present; if it is missing, bankModel is null and the next line
    // throws.
    BankModel bankModel = (BankModel) intent.getSerializableExtra("INTENT_BANK_INFO");
    bankNameTextView.setText(bankModel.getBankName());
    accountNameTextView.setText(bankModel.getName());
    accountNumberTextView.setText(bankModel.getBankNumber());
  }

  void clickedBtn(View view) {
    switch (view.getId()) {
      case R.id.exchange_pin_edit_x_Btn:
        // Clearing only empties the field; no request is made.
        exchangePinEdit.setText("");
        break;
      case R.id.exchange_ok_btn:
        logDebug("exchange_ok_btn");
        submitExchange();
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_exchange_application);

    setActionBarTitleRes(R.string.exchange_application_title);

    exchangePinEdit.addTextChangedListener(pinTextWatcher);
    // feeRate is still 0 at this point, so only an empty starting text (which shows 0) is priced
    // correctly before it loads below.
    exchangePin.setText(calculateCharge(exchangePinEdit.getText().toString()));
    quickExchangeCheck.setOnCheckedChangeListener(new ExchangeAmountCheckListener(this));

    allPin.setText(UserSession.getInstance().user.getFormattedPin());
    showBankInfo();
    feeRate = UserSession.getInstance().user.getGrade().getExchangeFeeRate();
    // Example: a feeRate of 0.05 is shown as "5%".
    String feeRateText = ((int) (feeRate * 100)) + "%";

    info4Textview.setText(String.format(getString(R.string.exchange_application_info4),
        UserSession.getInstance().user.getGrade().getName(this), feeRateText));

    // The same text is written into both panels because only one of them is visible at a time.
    info4GlobalTextview.setText(String.format(getString(R.string.exchange_application_info4),
        UserSession.getInstance().user.getGrade().getName(this), feeRateText));

    currencyTextView
        .setText(String
            .format(getString(R.string.exchange_application_global_info1),
                exchangeRate));


    if (UserSession.getInstance().user.getLocale().isKorea()) {
      minimumPinHintTextView.setText(String.format(getString(R.string.exchange_application_info2), minimumPin));
      globalView.setVisibility(View.GONE);
      koreanView.setVisibility(View.VISIBLE);
    } else {
      minimumPin = exchangeRate * minimumPinMultiplier;
      minimumPinHintTextView.setText(String.format(getString(R.string.exchange_application_info2), minimumPin));
      globalView.setVisibility(View.VISIBLE);
      koreanView.setVisibility(View.GONE);
    }
  }

}
