/*
 * Caps the status message at three lines and keeps a live character count: every change updates
 * textCount, and once the text wraps past three lines one character is cut and the text is set
 * again.
 */
package kr.co.weltalio.amasia.main.myinfo;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * DescriptionActivity - Description에 적혀있는 글자 수에 따른 동작 반응을 구현한 클래스
 */

class DescriptionTextWatcher implements TextWatcher {
  final DescriptionActivity activity;

  DescriptionTextWatcher(final DescriptionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable s) {
    if (activity.descriptionEdit.getLineCount() > 3) {
      String inputStr = s.toString();
      String outputStr;
      int position = activity.descriptionEdit.getSelectionStart();

      // Example: "abcd" with the cursor at 2 gives "a" + "cd" = "acd", removing the character
      // before the cursor; a cursor at 0, at the end, or a range selection falls to the else
      // branch instead.
      if (position == activity.descriptionEdit.getSelectionEnd()
          && position < inputStr.length()
          && position >= 1) {
        outputStr = inputStr.substring(0, position - 1)
            + inputStr.substring(position, inputStr.length()); //backspace 커서뒤의 글자 삭제
      } else {
        outputStr = inputStr.substring(0, s.length() - 1); //맨 마지막 문자열 삭제
      }

      // setText fires this watcher again, so the line check repeats on the shortened text and the
      // count is refreshed; the cursor is then moved to the end.
      activity.descriptionEdit.setText(outputStr);
      activity.descriptionEdit.setSelection(activity.descriptionEdit.getText().length());
      return;
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    activity.textCount.setText(String.valueOf(s.length()));
  }
}
