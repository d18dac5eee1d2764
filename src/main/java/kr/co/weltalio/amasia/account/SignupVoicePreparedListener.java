/*
 * Starts playback when preparation ends, through activity.player rather than the passed
 * MediaPlayer, so that field must still be set then.
 */
package kr.co.weltalio.amasia.account;

import android.media.MediaPlayer;

class SignupVoicePreparedListener implements MediaPlayer.OnPreparedListener {
    final SignupFemaleInfoActivity activity;

    SignupVoicePreparedListener(final SignupFemaleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.player.start();
    }
}
