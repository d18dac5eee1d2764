/*
 * Debounced click handler that passes a tap to ChatRoomActivity.onClickExitBtn.
 * DebouncingOnClickListener suppresses rapid repeat taps before doClick runs.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExitButtonClickListener extends DebouncingOnClickListener {
    final ChatRoomActivity_ViewBinding binding;
    final ChatRoomActivity activity;

    ExitButtonClickListener(ChatRoomActivity_ViewBinding binding, ChatRoomActivity chatRoomActivity) {
        this.binding = binding;
        this.activity = chatRoomActivity;
    }

    @Override
    public void doClick(View p) {
        this.activity.onClickExitBtn();
    }
}
