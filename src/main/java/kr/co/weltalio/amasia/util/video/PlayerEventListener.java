/*
 * Player listener that AMVideoActivity attaches to its ExoPlayer. Its only action is to finish
 * that activity once playback reaches the ended state; every other callback is an empty override.
 */
package kr.co.weltalio.amasia.util.video;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

class PlayerEventListener implements Player.EventListener {

    /**
     * Held for the listener's whole life, because the activity creates this listener as a field
     * initializer and reuses it for each player it builds.
     */
    final AMVideoActivity activity;

    PlayerEventListener(AMVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSeekProcessed() {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters params) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean enabled) {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // 4: playback ended
        if (playbackState == 4) {
            // Finishing leads to the activity's pause and stop callbacks, which release the
            // player, so the screen closes by itself when the video ends.
            activity.finish();
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
    }

    @Override
    public void onRepeatModeChanged(int mode) {
    }

}
