/*
 * Sends a tap on the chat room's auto-delete button to ChatRoomBottomView.onClickAutoDeleteBtn.
 * ChatRoomBottomView_ViewBinding attaches it, and the debouncing base class drops rapid repeat
 * taps before doClick runs.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.bottom;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AutoDeleteButtonClickListener extends DebouncingOnClickListener {
  final ChatRoomBottomView_ViewBinding binding;
  final ChatRoomBottomView bottomView;

  AutoDeleteButtonClickListener(ChatRoomBottomView_ViewBinding binding, ChatRoomBottomView bottomView) {
    this.binding = binding;
    this.bottomView = bottomView;
  }

  @Override
  public void doClick(View v) {
    bottomView.onClickAutoDeleteBtn();
  }
}
