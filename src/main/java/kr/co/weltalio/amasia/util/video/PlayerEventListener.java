package kr.co.weltalio.amasia.util.video;

import com.google.android.exoplayer2.A;
import com.google.android.exoplayer2.K;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.y;

/**
 * Only playback-state changes are acted on. Every other callback is required by the interface and
 * left empty.
 */
class PlayerEventListener implements A.b_2 {

    final AMVideoActivity activity;

    PlayerEventListener(AMVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(K timeline, Object manifest, int reason) {
    }

    @Override
    public void b(int reason) {
    }

    @Override
    public void a(TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.i_2 trackSelections) {
    }

    @Override
    public void a(boolean isLoading) {
    }

    @Override
    public void a(y params) {
    }

    @Override
    public void b(boolean enabled) {
    }

    /**
     * Finishing here closes the video screen by itself once playback reaches the end, whatever the
     * value of playWhenReady.
     */
    @Override
    public void a(boolean playWhenReady, int playbackState) {
        // 4: playback ended
        if (playbackState == 4) {
            activity.finish();
        }
    }

    @Override
    public void a(com.google.android.exoplayer2.h_2 error) {
    }

    @Override
    public void onRepeatModeChanged(int mode) {
    }

}
