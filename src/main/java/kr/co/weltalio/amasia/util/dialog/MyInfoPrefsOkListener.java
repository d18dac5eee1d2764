/*
 * Debounced click handler that calls okCB on the my-info prefs dialog; the base class filters
 * rapid repeat clicks before doClick is reached.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyInfoPrefsOkListener extends DebouncingOnClickListener {
  final MyInfoPrefsDialog_ViewBinding binding;
  final MyInfoPrefsDialog dialog;

  MyInfoPrefsOkListener(MyInfoPrefsDialog_ViewBinding binding, MyInfoPrefsDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.okCB();
  }
}
