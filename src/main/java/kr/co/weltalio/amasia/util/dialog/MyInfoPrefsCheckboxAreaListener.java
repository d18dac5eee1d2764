/*
 * Debounced click handler for the my-info prefs dialog's checkbox area. Each accepted click calls
 * onClickCheckboxArea, and rapid repeats are dropped by the base class.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyInfoPrefsCheckboxAreaListener extends DebouncingOnClickListener {
  final MyInfoPrefsDialog_ViewBinding binding;
  final MyInfoPrefsDialog dialog;

  MyInfoPrefsCheckboxAreaListener(MyInfoPrefsDialog_ViewBinding binding,
      MyInfoPrefsDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onClickCheckboxArea();
  }
}
