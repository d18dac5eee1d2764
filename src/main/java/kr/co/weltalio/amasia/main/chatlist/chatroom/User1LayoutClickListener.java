/*
 * Debounced click handler that passes the tapped view to ChatRoomActivity.onClickUserLayout; the
 * same method also serves the second user layout.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class User1LayoutClickListener extends DebouncingOnClickListener {

    final ChatRoomActivity_ViewBinding binding;
    final ChatRoomActivity activity;

    User1LayoutClickListener(ChatRoomActivity_ViewBinding binding, ChatRoomActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickUserLayout(view);
    }
}
