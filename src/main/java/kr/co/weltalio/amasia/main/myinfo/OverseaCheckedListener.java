/*
 * Locks both location spinners while the overseas box is checked and unlocks them when it is
 * cleared, matching the save callback, which ignores the spinners in that case.
 */
package kr.co.weltalio.amasia.main.myinfo;

import android.widget.CompoundButton;

/**
 * MyInfoChangeLocationActivity - 해외를 체크하면 지역 스피너를 비활성화
 */

class OverseaCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final MyInfoChangeLocationActivity activity;

  OverseaCheckedListener(MyInfoChangeLocationActivity activity) {
    this.activity = activity;
  }

  @Override // android.widget.CompoundButton.OnCheckedChangeListener
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      activity.provinceSpinner.setEnabled(false);
      activity.citySpinner.setEnabled(false);
    } else {
      activity.provinceSpinner.setEnabled(true);
      activity.citySpinner.setEnabled(true);
    }
  }
}
