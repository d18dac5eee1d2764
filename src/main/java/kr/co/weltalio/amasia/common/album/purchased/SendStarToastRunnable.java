/*
 * Runs on the main thread after a star message is sent. It builds the sent-star text, closes the
 * loading dialog and shows the text as a toast.
 */
package kr.co.weltalio.amasia.common.album.purchased;

import android.widget.Toast;

import kr.co.weltalio.amasia.R;

class SendStarToastRunnable implements Runnable {
  final SendStarCallback owner;

  SendStarToastRunnable(SendStarCallback owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    // The string resource is a format with two slots, filled with the album owner's nickname and
    // then the amount as text.
    final String message = String.format(owner.outer.activity.getString(R.string.chat_room_sent_star),
        owner.outer.activity.albumModel.getAlbum().getUser().getNickname(), String.valueOf(owner.amount));
    owner.outer.activity.dismissLoading();
    Toast.makeText(owner.outer.activity, message, Toast.LENGTH_SHORT).show();
  }
}
