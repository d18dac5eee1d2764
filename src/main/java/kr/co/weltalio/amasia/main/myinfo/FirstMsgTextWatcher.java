/*
 * Keeps a counter view on the activity in step with an edit field: every text change writes the
 * full current length into it, and the before and after callbacks do nothing.
 */
package kr.co.weltalio.amasia.main.myinfo;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * MyInfoChangeFirstMsgActivity - shows the greeting text's length as it is typed.
 */
class FirstMsgTextWatcher implements TextWatcher {
  final MyInfoChangeFirstMsgActivity activity;

  FirstMsgTextWatcher(MyInfoChangeFirstMsgActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    activity.textCount.setText(String.valueOf(s.length()));
  }

  @Override
  public void afterTextChanged(Editable s) {}
}
