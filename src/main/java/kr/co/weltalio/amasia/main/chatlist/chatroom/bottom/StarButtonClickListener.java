/*
 * Sends a tap on the star button to ChatRoomBottomView.onClickStarBtn. The debouncing base class
 * filters rapid repeat taps, and ChatRoomBottomView_ViewBinding attaches and detaches this
 * listener.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.bottom;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StarButtonClickListener extends DebouncingOnClickListener {
  final ChatRoomBottomView_ViewBinding binding;
  final ChatRoomBottomView bottomView;

  StarButtonClickListener(ChatRoomBottomView_ViewBinding binding, ChatRoomBottomView bottomView) {
    this.binding = binding;
    this.bottomView = bottomView;
  }

  @Override
  public void doClick(View v) {
    bottomView.onClickStarBtn();
  }
}
