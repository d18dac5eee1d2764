/*
 * Debounced click handler that calls onClickCancel on the member-extend dialog. ButterKnife's base
 * class drops rapid repeat clicks before doClick is reached.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MemberExtendCancelListener extends DebouncingOnClickListener {
  final MemberExtendDialog_ViewBinding binding;
  final MemberExtendDialog dialog;

  MemberExtendCancelListener(MemberExtendDialog_ViewBinding binding, MemberExtendDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onClickCancel();
  }
}
