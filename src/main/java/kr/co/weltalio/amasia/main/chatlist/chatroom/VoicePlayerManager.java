/*
 * Abstract base that tracks voice playback per adapter position, while subclasses supply the row
 * refresh and expiry callbacks. toggleVoice cycles a message from READY to PLAYING by creating and
 * preparing a VoicePlayer. It moves PLAYING to MUTE and MUTE back to PLAYING by volume only, so a
 * muted clip keeps playing silently. Each VoicePlayer owns a MediaPlayer and a progress thread.
 * The prepared listener starts both, the completion listener resets the message and stops the
 * thread, and the thread then removes the player from the map.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;
import java.util.HashMap;

import kr.co.weltalio.amasia.model.MessageModel;

public abstract class VoicePlayerManager {

    /**
     * Keyed by adapter position. A new player at the same position replaces the entry.
     */
    HashMap<Integer, VoicePlayer> players = new HashMap<>();

    /**
     * Silences every tracked player without changing any message's voice status.
     */
    public void muteAll() {
        for (int position : players.keySet()) {
            VoicePlayer voicePlayer = players.get(position);
            voicePlayer.setMuted(true);
        }
    }

    public abstract void onVoiceItemChanged(int position);

    public abstract void onVoiceExpired(MessageModel message);


    /**
     * Toggle voice playing based on its voice status
     * @param msg message
     * @param position position on recycler view
     */
    public void toggleVoice(MessageModel msg, int position) {

        // Statuses other than READY, PLAYING and MUTE, such as EXPIRED, are ignored.
        switch (msg.getVoiceStatus()) {

            case READY:

                msg.setVoiceStatus(MessageModel.VoiceStatus.PLAYING);

                // create a player
                VoicePlayer voicePlayer = new VoicePlayer(position, msg);
                players.put(position, voicePlayer);
                // A failed prepare resets the status to READY, so the expiry check below is
                // skipped.
                voicePlayer.prepare();

                // Only the partner's clips flagged setExpired are reported expired, and this
                // happens as playback starts.
                if (msg.getVoiceStatus() == MessageModel.VoiceStatus.PLAYING
                        && msg.getType() == MessageModel.MessageType.YOUR_VOICE && msg.isSetExpired()) {
                    onVoiceExpired(msg);
                }
                break;

            case PLAYING:

                msg.setVoiceStatus(MessageModel.VoiceStatus.MUTE);

                // if there a play, set the volume 0
                players.get(position).setMuted(true);

                break;

            case MUTE:

                msg.setVoiceStatus(MessageModel.VoiceStatus.PLAYING);

                // if there a play, set the volume 1
                players.get(position).setMuted(false);

                break;

            default:
                break;
        }
    }

    class VoicePlayer {

        /**
         * Lets the listeners and runnable, which are outside this class, reach the manager and its
         * map.
         */
        final VoicePlayerManager manager = VoicePlayerManager.this;
        int position;
        MessageModel model;
        MediaPlayer mediaPlayer;
        Thread progressThread;
        /**
         * volatile because the completion listener writes it while the progress thread reads it.
         */
        volatile boolean running = true;

        public VoicePlayer(int position, MessageModel model) {
            this.position = position;
            this.model = model;
            // Created here but started only in VoicePreparedListener.
            this.progressThread = new Thread(new VoiceProgressRunnable(this));
        }

        /**
         * Prepare to play a voice content
         */
        private void prepare() {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            try {
                // The message body is used as the data source. prepare() is synchronous. On
                // IOException the player is released and unregistered, the status goes back to
                // READY and the row is redrawn.
                mediaPlayer.setDataSource(model.getMessage());
                mediaPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
                mediaPlayer.release();
                mediaPlayer = null;
                players.remove(position);
                model.setVoiceStatus(MessageModel.VoiceStatus.READY);
                onVoiceItemChanged(position);
                return;
            }

            // prepared listener
            mediaPlayer.setOnPreparedListener(new VoicePreparedListener(this));

            // completed listener
            mediaPlayer.setOnCompletionListener(new VoiceCompletionListener(this));
        }

        /**
         * Mutes or unmutes the playing voice.
         *
         * @param muted mute status
         * @return false when nothing is playing
         */
        private boolean setMuted(boolean muted) {

            // Returns false when no player exists or it is not playing. Volume 0 or 1 is applied
            // to both channels.
            boolean isActive = true;

            try {
                if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
                    isActive = false;
                    return isActive;
                }

                if (muted) {
                    mediaPlayer.setVolume(0, 0);
                } else {
                    mediaPlayer.setVolume(1.0f, 1.0f);
                }
            } catch (IllegalStateException ignore) {}

            return isActive;
        }
    }
}
