/*
 * Keeps the report counter in step with the text box length on each change.
 */
package kr.co.weltalio.amasia.main.memberlist.memberlistsubs;

import android.text.Editable;
import android.text.TextWatcher;

class ReportTextWatcher implements TextWatcher {
  final ReportActivity activity;

  ReportTextWatcher(ReportActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Exactly 1000 characters shows the grouped form 1,000; any other length, such as 37, is shown
    // as plain digits.
    if (activity.reportEdit.length() == 1000) {
      activity.textCount.setText("1,000");
    } else {
      activity.textCount.setText(activity.reportEdit.length() + "");
    }
  }

  @Override
  public void afterTextChanged(Editable s) {

  }
}
