/*
 * Debounced click handler that forwards a tap on the room name color button to
 * ChatRoomActivity.onClickChoiceRoomNameColorBtn; rapid repeat taps are dropped before doClick
 * runs.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChoiceRoomNameColorClickListener extends DebouncingOnClickListener {

    final ChatRoomActivity_ViewBinding binding;
    final ChatRoomActivity activity;

    ChoiceRoomNameColorClickListener(ChatRoomActivity_ViewBinding binding, ChatRoomActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickChoiceRoomNameColorBtn();
    }
}
