/*
 * Re-reads the five agreement checkboxes on the activity each time it gets a click and updates two
 * controls from them. The check-all button gets agreement_chek_btn_bg only when all five boxes are
 * checked, and agreement_chek_btn_bg_p otherwise.
 */
package kr.co.weltalio.amasia.account;

import android.support.v4.content.ContextCompat;
import android.view.View;

import kr.co.weltalio.amasia.R;

class SignupAgreementCheckAllUpdater implements View.OnClickListener {
    final SignupAgreementActivity activity;

    SignupAgreementCheckAllUpdater(SignupAgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.checkAge.isChecked() &&
                activity.checkAmasia.isChecked() &&
                activity.checkPrivate.isChecked() &&
                activity.checkLocal.isChecked() &&
                activity.checkMarketing.isChecked()) {

            activity.checkAllBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.drawable.agreement_chek_btn_bg), null);
        } else {
            activity.checkAllBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.drawable.agreement_chek_btn_bg_p), null);
        }

        // Marketing is left out of this test. For example, with age, amasia, private and local
        // checked and marketing unchecked, next is enabled while check-all still shows the _p
        // drawable.
        if (activity.checkAge.isChecked() &&
                activity.checkAmasia.isChecked() &&
                activity.checkPrivate.isChecked() &&
                activity.checkLocal.isChecked()) {

            activity.nextButton.setEnabled(true);
        } else {
            activity.nextButton.setEnabled(false);
        }
    }
}
