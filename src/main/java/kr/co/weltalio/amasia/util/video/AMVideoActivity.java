/*
 * Full-screen video player that is opened through launch: the video's thumbnail is loaded first
 * while a cancelable loading dialog shows, and ThumbnailTarget then starts this activity with the
 * video URL and an orientation flag. onCreate reads those extras, restores the window index,
 * position and play flag from the saved bundle, and builds the shared data source factory.
 * initializePlayer builds the ExoPlayer and seeks to the saved position. releasePlayer captures
 * that position before tearing the player down. On API 23 and below these pair with
 * onResume/onPause, and above it with onStart/onStop. PlayerEventListener finishes the activity
 * when playback ends.
 */
package kr.co.weltalio.amasia.util.video;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Util;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.VideoModel;
import kr.co.weltalio.amasia.util.AMActivity;

public class AMVideoActivity extends AppCompatActivity {

    private PlayerView playerView;

    private SimpleExoPlayer player;
    private DefaultTrackSelector trackSelector;
    /**
     * Created once per activity instance and added to every player that initializePlayer builds,
     * so a rebuilt player still closes the screen at the end of playback.
     */
    private Player.EventListener playerListener = new PlayerEventListener(this);

    /**
     * Carries the play/pause choice across a release and a rebuild: it is set true in onCreate and
     * updated from the player in releasePlayer.
     */
    private boolean playWhenReady;
    /**
     * Resume state, filled by saveState and by the saved bundle; initializePlayer seeks to these
     * values before it prepares the media.
     */
    private int savedWindowIndex;
    private long savedPosition;
    private boolean savedPlayWhenReady;

    private BandwidthMeter bandwidthMeter;
    private DataSource.Factory mediaDataSourceFactory;

    private String videoUrl;

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Only shows the dialog and starts the thumbnail load; ThumbnailTarget dismisses the dialog,
     * picks the orientation from the bitmap's shape and opens this activity.
     */
    public static void launch(AMActivity activity, VideoModel videoModel) {
        activity.showLoadingDialogCancelable();
        Glide.with(activity)
                .load(videoModel.getThumbURL())
                .asBitmap()
                .into(new ThumbnailTarget(activity, videoModel));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features and flags are set before super.onCreate and setContentView, because
        // requestWindowFeature must come before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        super.onCreate(savedInstanceState);

        // ThumbnailTarget sets this to true for thumbnails wider than tall; otherwise the
        // requested orientation is left unchanged.
        if (getIntent().getBooleanExtra("isLandscape", false))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        setContentView(R.layout.activity_amvideo);

        videoUrl = getIntent().getStringExtra("videoURL");

        long position;
        // A fresh start plays from window 0 at position 0; a recreated activity reads the keys
        // written by onSaveInstanceState.
        if (savedInstanceState == null) {
            savedPlayWhenReady = true;
            savedWindowIndex = 0;
            position = 0;
        } else {
            savedPlayWhenReady = savedInstanceState.getBoolean("play_when_ready");
            savedWindowIndex = savedInstanceState.getInt("window");
            position = savedInstanceState.getLong("position");
        }
        savedPosition = position;

        playWhenReady = true;
        // The same meter is the data source factory's transfer listener here and is given to the
        // player builder in initializePlayer, so both see the same transfer measurements.
        bandwidthMeter = new DefaultBandwidthMeter();
        mediaDataSourceFactory = new DefaultDataSourceFactory(this,
                Util.getUserAgent(this, "mediaPlayerSample"), (TransferListener) bandwidthMeter);
    }

    private void initializePlayer() {
        playerView = findViewById(R.id.player_view);
        playerView.requestFocus();

        AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory();
        trackSelector = new DefaultTrackSelector(this, videoTrackSelectionFactory);

        player = new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).setBandwidthMeter(bandwidthMeter).build();
        player.addListener(playerListener);
        playerView.setPlayer(player);
        player.setPlayWhenReady(playWhenReady);

        MediaSource mediaSource = new ProgressiveMediaSource.Factory(mediaDataSourceFactory)
                .createMediaSource(MediaItem.fromUri(Uri.parse(videoUrl)));

        // With a window index, the player seeks first and prepare is told not to reset the
        // position (second argument false), so the seek survives; otherwise prepare starts from
        // the beginning.
        boolean haveResumePosition = savedWindowIndex != -1;
        if (haveResumePosition) {
            player.seekTo(savedWindowIndex, savedPosition);
        }
        player.prepare(mediaSource, !haveResumePosition, false);

    }

    private void releasePlayer() {
        // The null check makes a second call a no-op, for example onStop after onPause. State is
        // read before release because the player cannot be queried afterwards.
        if (player != null) {
            saveState();
            playWhenReady = player.getPlayWhenReady();
            player.release();
            player = null;
            trackSelector = null;
        }
    }

    private void saveState() {
        savedPosition = player.getCurrentPosition();
        savedWindowIndex = player.getCurrentWindowIndex();
        savedPlayWhenReady = player.getPlayWhenReady();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // While a player exists its current position is read fresh; after a release the values
        // captured by releasePlayer are written instead.
        if (player != null) {
            saveState();
        }
        outState.putBoolean("play_when_ready", savedPlayWhenReady);
        outState.putInt("window", savedWindowIndex);
        outState.putLong("position", savedPosition);
    }

    @Override
    public void onPause() {
        super.onPause();
        // On API 23 and below the player lives between onResume and onPause; above it, between
        // onStart and onStop.
        if (Util.SDK_INT <= 23) {
            releasePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Above API 23 onStart has normally built the player already, so the null check keeps a
        // second player from being created here.
        if (Util.SDK_INT <= 23 || player == null) {
            initializePlayer();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (Util.SDK_INT > 23) {
            initializePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            releasePlayer();
        }
    }
}
