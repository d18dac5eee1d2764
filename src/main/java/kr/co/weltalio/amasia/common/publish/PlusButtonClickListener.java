/*
 * Forwards a tap on the chatroom's plus button to onClickPlusBtn; as a DebouncingOnClickListener
 * it drops further taps that arrive before its debounce resets.
 */
package kr.co.weltalio.amasia.common.publish;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlusButtonClickListener extends DebouncingOnClickListener {
  final PublisherChatroomActivity_ViewBinding binding;
  final PublisherChatroomActivity target;

  PlusButtonClickListener(PublisherChatroomActivity_ViewBinding publisherChatroomActivity_ViewBinding, PublisherChatroomActivity publisherChatroomActivity) {
    this.binding = publisherChatroomActivity_ViewBinding;
    this.target = publisherChatroomActivity;
  }

  @Override
  public void doClick(View view) {
    this.target.onClickPlusBtn();
  }
}
