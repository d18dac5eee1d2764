/*
 * Sends clicks on the send button to activity.onClickSendBtn, through Butter Knife's
 * DebouncingOnClickListener, which ignores repeat clicks that arrive in quick succession.
 */
package kr.co.weltalio.amasia.common.publish;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendButtonClickListener extends DebouncingOnClickListener {

    final PublisherChatroomActivity_ViewBinding binding;
    final PublisherChatroomActivity activity;

    SendButtonClickListener(PublisherChatroomActivity_ViewBinding binding, PublisherChatroomActivity activity ) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.onClickSendBtn();
    }
}
