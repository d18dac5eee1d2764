/*
 * Runs when a voice clip finishes. It releases the MediaPlayer and resets the message: the user's
 * own clips and received clips without expiry return to READY with their time reset, while
 * received clips flagged setExpired become EXPIRED. It then redraws the row and stops the progress
 * thread.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.media.MediaPlayer;

import kr.co.weltalio.amasia.model.MessageModel;

class VoiceCompletionListener implements MediaPlayer.OnCompletionListener {

    final VoicePlayerManager.VoicePlayer player;

    VoiceCompletionListener(VoicePlayerManager.VoicePlayer player) {
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();

        if (player.model.isMy()) {
            player.model.setVoiceStatus(MessageModel.VoiceStatus.READY);
            player.model.resetVoiceTime();
        } else {
            if (player.model.isSetExpired()) {
                player.model.setVoiceStatus(MessageModel.VoiceStatus.EXPIRED);
            } else {
                player.model.setVoiceStatus(MessageModel.VoiceStatus.READY);
                player.model.resetVoiceTime();
            }
        }

        player.manager.onVoiceItemChanged(player.position);
        // Clearing running ends the VoiceProgressRunnable loop, which then removes this player
        // from the manager's map.
        player.running = false;
    }
}
