/*
 * Last step of the report flow: on a message from the chat session it hides the loading indicator
 * and finishes with RESULT_OK.
 */
package kr.co.weltalio.amasia.main.memberlist.memberlistsubs;

import android.app.Activity;
import android.content.Intent;

import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.util.ChatSession;

class ReportSuccessListener implements ChatSession.ChatMessageListener {
  final ReportActivity activity;

  ReportSuccessListener(ReportActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onMessage(MessageModel msgModel) {
    activity.dismissLoading();

    // Callers read the reported id back under the extra key userId.
    Intent intent = new Intent();
    intent.putExtra("userId", activity.reportedUserId);
    activity.setResult(Activity.RESULT_OK, intent);

    activity.finish();
  }
}
