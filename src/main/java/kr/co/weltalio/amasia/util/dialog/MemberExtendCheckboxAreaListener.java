/*
 * Debounced click handler for the member-extend dialog's checkbox area. Each accepted click calls
 * onClickCheckboxArea, and rapid repeat clicks are dropped by ButterKnife's base class.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MemberExtendCheckboxAreaListener extends DebouncingOnClickListener {
  final MemberExtendDialog_ViewBinding binding;
  final MemberExtendDialog dialog;

  MemberExtendCheckboxAreaListener(MemberExtendDialog_ViewBinding binding,
      MemberExtendDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onClickCheckboxArea();
  }
}
