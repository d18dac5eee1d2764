/*
 * Click listener the dialog's view binding puts on the recording view; the debouncing base class
 * calls doClick, which passes the clicked view to the dialog's onClick.
 */
package kr.co.weltalio.amasia.common.album.my.Dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecordingClickListener extends DebouncingOnClickListener {
  final VideoSelectionDialog_ViewBinding binding;

  final VideoSelectionDialog dialog;

  RecordingClickListener(final VideoSelectionDialog_ViewBinding binding, final VideoSelectionDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View p0) {
    dialog.onClick(p0);
  }
}
