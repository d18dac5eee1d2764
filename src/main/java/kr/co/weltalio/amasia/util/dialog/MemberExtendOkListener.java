/*
 * Debounced click handler that passes the clicked view on to onClickOk of the member-extend
 * dialog; the base class drops rapid repeat clicks first.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MemberExtendOkListener extends DebouncingOnClickListener {
  final MemberExtendDialog_ViewBinding binding;
  final MemberExtendDialog dialog;

  MemberExtendOkListener(MemberExtendDialog_ViewBinding binding, MemberExtendDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onClickOk(view);
  }
}
