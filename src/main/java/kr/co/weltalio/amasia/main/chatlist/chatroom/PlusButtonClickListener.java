/*
 * Debounced click handler that passes a tap to ChatRoomActivity.onClickPlusBtn.
 * DebouncingOnClickListener suppresses rapid repeat taps before doClick runs.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlusButtonClickListener extends DebouncingOnClickListener {
    final ChatRoomActivity_ViewBinding binding;
    final ChatRoomActivity activity;

    PlusButtonClickListener(ChatRoomActivity_ViewBinding binding, ChatRoomActivity chatRoomActivity) {
        this.binding = binding;
        this.activity = chatRoomActivity;
    }

    @Override
    public void doClick(View p) {
        this.activity.onClickPlusBtn();
    }
}
