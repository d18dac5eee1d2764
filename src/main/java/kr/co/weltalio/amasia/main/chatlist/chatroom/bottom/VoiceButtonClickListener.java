/*
 * Sends a tap on the voice button to ChatRoomBottomView.onClickVoiceBtn. The debouncing base class
 * filters rapid repeat taps, and ChatRoomBottomView_ViewBinding attaches and detaches this
 * listener.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.bottom;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoiceButtonClickListener extends DebouncingOnClickListener {
  final ChatRoomBottomView_ViewBinding binding;
  final ChatRoomBottomView bottomView;

  VoiceButtonClickListener(ChatRoomBottomView_ViewBinding binding, ChatRoomBottomView bottomView) {
    this.binding = binding;
    this.bottomView = bottomView;
  }

  @Override
  public void doClick(View v) {
    bottomView.onClickVoiceBtn();
  }
}
