/*
 * Handles the greeting-message screen's buttons: OK stops playback and checks the length before
 * saving, and every other button closes the screen.
 */
package kr.co.weltalio.amasia.main.myinfo;

import android.view.View;
import android.widget.Toast;

import kr.co.weltalio.amasia.R;

/**
 * MyInfoChangeFirstMsgActivity - OK버튼을 누를때의 동작을 지원하는 클래스
 */

class FirstMsgClickListener implements View.OnClickListener {
  final MyInfoChangeFirstMsgActivity activity;

  FirstMsgClickListener(MyInfoChangeFirstMsgActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.ok) {
      // Playback is released before any check, so it stops even when the text is then rejected.
      activity.releasePlayer();
      // Allowed lengths are 0 and 5 to 60: for example 3 characters warns too short, 61 warns too
      // long, and an empty box goes on to be saved.
      if (activity.firstMsgEdit.getText().length() > 0
              && activity.firstMsgEdit.getText().length() < 5) {
        Toast.makeText(activity, activity.getString(R.string.myinfo_change_first_msg_wanr_too_short), Toast.LENGTH_SHORT).show();
      } else if (activity.firstMsgEdit.getText().length() > 60) {
        Toast.makeText(activity, activity.getString(R.string.myinfo_change_first_msg_wanr_too_long), Toast.LENGTH_SHORT).show();
      } else {
        activity.saveGreetingMessage(activity.firstMsgEdit.getText().toString());
      }
    } else {
      activity.finish();
    }
  }
}
