/*
 * Forwards a debounced tap on the exit row to the dialog's onClick, which maps that view id to
 * MenuItem.Exit; DebouncingOnClickListener drops taps that come too close together.
 */
package kr.co.weltalio.amasia.main.chatlist;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MenuExitClickListener extends DebouncingOnClickListener {
  final ChatListLongClickMenuDialog_ViewBinding binding;
  final ChatListLongClickMenuDialog dialog;

  MenuExitClickListener(ChatListLongClickMenuDialog_ViewBinding binding, ChatListLongClickMenuDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View v) {
    dialog.onClick(v);
  }
}
