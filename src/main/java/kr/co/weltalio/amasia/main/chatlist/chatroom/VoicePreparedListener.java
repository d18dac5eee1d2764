/*
 * Starts playback and the player's progress thread once the MediaPlayer is prepared. A Thread can
 * be started only once, so this must run once per VoicePlayer.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.media.MediaPlayer;

class VoicePreparedListener implements MediaPlayer.OnPreparedListener {

    final VoicePlayerManager.VoicePlayer player;

    VoicePreparedListener(VoicePlayerManager.VoicePlayer player) {
        this.player = player;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        player.progressThread.start();
    }
}
