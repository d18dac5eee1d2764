/*
 * Counts a voice clip down while it plays. Every 500 ms, if the player is playing, it subtracts
 * 500 from the message's voice time and redraws the row. The loop ends when the completion
 * listener clears running.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

class VoiceProgressRunnable implements Runnable {

    final VoicePlayerManager.VoicePlayer player;

    VoiceProgressRunnable(VoicePlayerManager.VoicePlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        while (player.running) {

            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            boolean isPlaying = false;

            // The completion listener releases the player without nulling the field, and isPlaying
            // on a released player throws IllegalStateException, which is caught here.
            try {
                if (player.mediaPlayer != null) {
                    isPlaying = player.mediaPlayer.isPlaying();
                }
            } catch (IllegalStateException ignore) {}

            if (isPlaying) {
                player.model.addVoiceTime(-500);
                player.manager.onVoiceItemChanged(player.position);
            }
        }

        // The identity check keeps a newer player registered at the same position from being
        // removed.
        if (player.manager.players.get(player.position) == player) {
            player.manager.players.remove(player.position);
        }
    }
}
