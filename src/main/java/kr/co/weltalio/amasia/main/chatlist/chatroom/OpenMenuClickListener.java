/*
 * Opens the offer wall through OfferWallLauncher for the presenter's activity on any click.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.view.View;

import kr.co.weltalio.amasia.util.OfferWallLauncher;

class OpenMenuClickListener implements View.OnClickListener {
    final ChatMessageSender presenter;

    OpenMenuClickListener(ChatMessageSender presenter) {
        this.presenter = presenter;
    }

    public void onClick(View p) {
        OfferWallLauncher.showOfferWall(this.presenter.activity);
    }
}
