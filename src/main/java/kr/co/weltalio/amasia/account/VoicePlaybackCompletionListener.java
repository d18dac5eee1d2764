/*
 * Frees the activity's MediaPlayer when playback ends and clears the field, so activity.player is
 * null rather than pointing at a released player.
 */
package kr.co.weltalio.amasia.account;

import android.media.MediaPlayer;

class VoicePlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final SignupFemaleInfoActivity activity;

    VoicePlaybackCompletionListener(final SignupFemaleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.player.release();
        activity.player = null;
    }
}
