/*
 * Debounced click handler that passes a tap to ChatPhotoImageActivity.onClickCloseBtn.
 * DebouncingOnClickListener suppresses rapid repeat taps before doClick runs.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseButtonClickListener extends DebouncingOnClickListener {
    final ChatPhotoImageActivity_ViewBinding binding;
    final ChatPhotoImageActivity activity;

    CloseButtonClickListener(ChatPhotoImageActivity_ViewBinding binding, ChatPhotoImageActivity chatPhotoImageActivity) {
        this.binding = binding;
        this.activity = chatPhotoImageActivity;
    }

    @Override
    public void doClick(View p) {
        this.activity.onClickCloseBtn();
    }
}
