/*
 * Debounced click handler bound to the notice dialog's left button. It passes the clicked view to
 * buttonClicked, which dismisses the dialog for that id.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NoticeButtonListener extends DebouncingOnClickListener {
  final NoticeDialog_ViewBinding binding;
  final NoticeDialog dialog;

  NoticeButtonListener(NoticeDialog_ViewBinding binding, NoticeDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.buttonClicked(view);
  }
}
