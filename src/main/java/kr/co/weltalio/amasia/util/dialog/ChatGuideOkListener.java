/*
 * Debounced click handler that calls onClickOk on the chat guide dialog; the base class filters
 * rapid repeat clicks before doClick is reached.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatGuideOkListener extends DebouncingOnClickListener {
  final ChatGuideDialog_ViewBinding binding;
  final ChatGuideDialog dialog;

  ChatGuideOkListener(ChatGuideDialog_ViewBinding binding, ChatGuideDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onClickOk();
  }
}
