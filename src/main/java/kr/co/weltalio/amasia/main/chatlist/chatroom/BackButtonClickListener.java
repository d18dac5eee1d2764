/*
 * Debounced click handler, through ButterKnife's DebouncingOnClickListener, that forwards a
 * back-button tap to ChatRoomActivity.onClickBackBtn; doClick reads only the activity, not the
 * binding.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackButtonClickListener extends DebouncingOnClickListener {

    final ChatRoomActivity_ViewBinding binding;
    final ChatRoomActivity activity;

    BackButtonClickListener(ChatRoomActivity_ViewBinding binding, ChatRoomActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickBackBtn();
    }
}
