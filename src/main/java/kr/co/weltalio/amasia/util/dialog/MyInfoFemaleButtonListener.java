/*
 * Debounced click handler that passes the clicked view on to buttonClicked of the female my-info
 * dialog. ButterKnife's base class drops rapid repeat clicks first.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyInfoFemaleButtonListener extends DebouncingOnClickListener {
  final MyInfoFemaleDialog_ViewBinding binding;
  final MyInfoFemaleDialog dialog;

  MyInfoFemaleButtonListener(MyInfoFemaleDialog_ViewBinding binding,
      MyInfoFemaleDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.buttonClicked(view);
  }
}
