/*
 * Shows the status of the user's bank account authorization, based on a BankModel passed in the
 * launching intent. onCreate calls showAccountStatus. On REJECTED, only the first message changes.
 * On ACCEPT, the account panel is revealed, the icon is swapped and both messages are recoloured.
 * clickedChangeBtn opens IdentitySubmitActivity.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.managePinSub;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.BankModel;
import kr.co.weltalio.amasia.util.AMActivity;

public class ManagePinAUTActivity extends AMActivity {

  RelativeLayout bankInfoView;
  TextView bankName;
  TextView accountName;
  TextView accountNumber;

  TextView info1;

  ImageView infoImageView;
  TextView info1TextView;
  TextView info2TextView;

  /**
   * The image shown when the status is ACCEPT.
   */
  Drawable acceptDrawable;

  private void showAccountStatus(){
    Intent intent = getIntent();
    BankModel bankModel = (BankModel) intent.getSerializableExtra("INTENT_BANK_INFO");

    // Without the extra, the screen keeps the layout's default texts.
    if(bankModel == null){
      return;
    }

    // Statuses other than REJECTED and ACCEPT leave the layout unchanged.
    switch (bankModel.getStatus()){
      case REJECTED:
        info1TextView.setText(getString(R.string.manage_pin_aut_info5_1));
        break;
      case ACCEPT:
        // The bank panel is made visible only for an accepted account.
        bankInfoView.setVisibility(View.VISIBLE);
        bankName.setText(bankModel.getBankName());
        accountName.setText(bankModel.getName());
        accountNumber.setText(bankModel.getBankNumber());
        infoImageView.setImageDrawable(acceptDrawable);

        info1TextView.setText(getString(R.string.manage_pin_aut_info5_2));
        info2TextView.setText(getString(R.string.manage_pin_aut_info6_2));

        info1TextView.setTextColor(ContextCompat.getColor(this, R.color.maincolor));
        info2TextView.setTextColor(ContextCompat.getColor(this, R.color.maincolor));
        break;
    }
  }

  void clickedChangeBtn(){
    startActivity(new Intent(this, IdentitySubmitActivity.class));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_manage_pin_aut);

    setActionBarTitleRes(R.string.pin_management_auth);
    showAccountStatus();
  }
}
