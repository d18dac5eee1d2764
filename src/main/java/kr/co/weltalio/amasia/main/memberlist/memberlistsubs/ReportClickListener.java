/*
 * Routes clicks on the report screen: the back button closes it, and any other view is treated as
 * confirm.
 */
package kr.co.weltalio.amasia.main.memberlist.memberlistsubs;

import android.view.View;
import android.widget.Toast;

import kr.co.weltalio.amasia.R;

class ReportClickListener implements View.OnClickListener {
  final ReportActivity activity;

  ReportClickListener(ReportActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.back_button:
        activity.finish();
        break;
      default: {
        // Text under five characters, such as four, only shows a toast; five or more submits the
        // report.
        if (activity.reportEdit.getText().length() < 5) {
          Toast.makeText(activity, activity.getString(R.string.feedback_chat_too_short), Toast.LENGTH_SHORT).show();
        } else {
          activity.submitReport();
        }

        break;
      }
    }
  }
}
