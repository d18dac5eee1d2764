/*
 * Debounced click handler for the female my-info dialog's checkbox area. Each accepted click calls
 * onClickCheckboxArea, and rapid repeats are dropped by the base class.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyInfoFemaleCheckboxAreaListener extends DebouncingOnClickListener {
  final MyInfoFemaleDialog_ViewBinding binding;
  final MyInfoFemaleDialog dialog;

  MyInfoFemaleCheckboxAreaListener(MyInfoFemaleDialog_ViewBinding binding,
      MyInfoFemaleDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onClickCheckboxArea();
  }
}
