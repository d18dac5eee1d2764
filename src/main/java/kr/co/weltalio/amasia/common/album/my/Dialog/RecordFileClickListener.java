/*
 * Click listener that the dialog's view binding puts on the record-file view; the debouncing
 * ButterKnife base class calls doClick, which hands the clicked view to the dialog's onClick.
 */
package kr.co.weltalio.amasia.common.album.my.Dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecordFileClickListener extends DebouncingOnClickListener {
  final VideoSelectionDialog_ViewBinding binding;

  final VideoSelectionDialog dialog;

  RecordFileClickListener(final VideoSelectionDialog_ViewBinding binding,
      final VideoSelectionDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View p0) {
    dialog.onClick(p0);
  }
}
