/*
 * Passes voice playback events on to the post screen. A changed voice item is redrawn by posting a
 * refresh to the UI thread, and expired voice messages are ignored.
 */
package kr.co.weltalio.amasia.common.publish;

import kr.co.weltalio.amasia.main.chatlist.chatroom.VoicePlayerManager;
import kr.co.weltalio.amasia.model.MessageModel;

class ChatRoomUpdateListener extends VoicePlayerManager {
    final PublishPostActivity activity;

    ChatRoomUpdateListener(PublishPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVoiceItemChanged(int position) {
        // The adapter refresh goes through runOnUiThread, so the redraw runs on the UI thread no
        // matter which thread reports the change.
        activity.runOnUiThread(new ItemChangedRunnable(this, position));
    }

    @Override
    public void onVoiceExpired(MessageModel expiredMessage) {

    }
}
