/*
 * Forwards a debounced tap on the dialog's video button to CameraSelectionDialog.onClick, which
 * reads the view id to choose Video and then dismisses the dialog.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.bottom.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoButtonClickListener extends DebouncingOnClickListener {
  final CameraSelectionDialog_ViewBinding binding;
  final CameraSelectionDialog dialog;

  VideoButtonClickListener(CameraSelectionDialog_ViewBinding binding, CameraSelectionDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }
  
  @Override
  public void doClick(View v) {
    dialog.onClick(v);
  }
}
