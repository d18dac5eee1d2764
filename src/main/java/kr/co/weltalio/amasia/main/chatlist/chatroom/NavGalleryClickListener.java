/*
 * Debounced click handler that forwards a tap on the navigation gallery button to
 * ChatRoomActivity.onClickNavGalleryBtn; rapid repeat taps are dropped by ButterKnife.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NavGalleryClickListener extends DebouncingOnClickListener {

    final ChatRoomActivity_ViewBinding binding;
    final ChatRoomActivity activity;

    NavGalleryClickListener(ChatRoomActivity_ViewBinding binding, ChatRoomActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickNavGalleryBtn();
    }
}
