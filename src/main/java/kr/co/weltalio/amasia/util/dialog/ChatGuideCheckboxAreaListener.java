/*
 * Debounced click handler for the chat guide's checkbox area. ButterKnife's base class drops rapid
 * repeat clicks, and each accepted click calls onClickCheckboxArea on the dialog.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatGuideCheckboxAreaListener extends DebouncingOnClickListener {
  final ChatGuideDialog_ViewBinding binding;
  final ChatGuideDialog dialog;

  ChatGuideCheckboxAreaListener(ChatGuideDialog_ViewBinding binding, ChatGuideDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onClickCheckboxArea();
  }
}
