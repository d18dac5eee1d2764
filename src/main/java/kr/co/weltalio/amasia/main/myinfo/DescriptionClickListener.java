/*
 * One listener serves every button of the status-message screen and branches on the clicked view's
 * id.
 */
package kr.co.weltalio.amasia.main.myinfo;

import android.view.View;

import kr.co.weltalio.amasia.R;

/**
 * DescriptionActivity - 클릭리스너
 */

class DescriptionClickListener implements View.OnClickListener {
  final DescriptionActivity activity;

  DescriptionClickListener(final DescriptionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Both ok and description_ok_btn save; any id not matched below finishes the activity without
    // saving.
    if (view.getId() == R.id.ok || view.getId() == R.id.description_ok_btn) {
      activity.saveStatusMessage();
    } else if (view.getId() == R.id.description_x_button) {
      activity.descriptionEdit.setText("");
    } else {
      activity.finish();
    }
  }
}
