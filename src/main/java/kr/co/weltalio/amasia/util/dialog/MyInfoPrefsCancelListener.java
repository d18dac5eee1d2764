/*
 * Debounced click handler that calls cancelCB on the my-info prefs dialog. ButterKnife's base
 * class drops rapid repeat clicks before doClick runs.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyInfoPrefsCancelListener extends DebouncingOnClickListener {
  final MyInfoPrefsDialog_ViewBinding binding;
  final MyInfoPrefsDialog dialog;

  MyInfoPrefsCancelListener(MyInfoPrefsDialog_ViewBinding binding, MyInfoPrefsDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.cancelCB();
  }
}
