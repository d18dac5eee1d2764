/*
 * Confirms leaving a chat room: the dialog's right button makes the fragment clear the last
 * message of the channel captured when the dialog was built.
 */
package kr.co.weltalio.amasia.main.chatlist;

import android.view.View;

import kr.co.weltalio.amasia.model.ChatListModel;

class ExitConfirmListener implements View.OnClickListener {
  final MenuSelectHandler parent;
  final ChatListModel channel;

  ExitConfirmListener(MenuSelectHandler parent, ChatListModel channel) {
    this.parent = parent;
    this.channel = channel;
  }

  @Override
  public void onClick(View v) {
    parent.fragment.clearLastMessage(channel.getChannelId());
  }
}
