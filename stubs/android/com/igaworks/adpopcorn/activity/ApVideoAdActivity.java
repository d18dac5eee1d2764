// Stand-in for the IGAWorks adpopcorn SDK activity com.igaworks.adpopcorn.activity.ApVideoAdActivity:
// plays the ad's video (extra "videoURL") with its campaign name above it and a close button, which
// appears once the video ends or "skipAllowSeconds" have passed. Closing reports OnVideoAdClose
// through AdPopcornCore. Needs a manifest entry.
package com.igaworks.adpopcorn.activity;

import android.app.Activity;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.igaworks.adpopcorn.cores.AdPopcornCore;
import com.igaworks.adpopcorn.cores.common.ResourceStrings;

public class ApVideoAdActivity extends Activity {
    private Button closeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);

        TextView titleView = new TextView(this);
        titleView.setText(getIntent().getStringExtra("campaignName"));
        titleView.setTextColor(Color.WHITE);
        root.addView(titleView);

        closeButton = new Button(this);
        closeButton.setText(ResourceStrings.getInstance().closeButtonText);
        closeButton.setVisibility(View.GONE);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(closeButton);

        VideoView videoView = new VideoView(this);
        root.addView(videoView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                closeButton.setVisibility(View.VISIBLE);
            }
        });
        int skipAllowSeconds = getIntent().getIntExtra("skipAllowSeconds", 0);
        root.postDelayed(new Runnable() {
            @Override
            public void run() {
                closeButton.setVisibility(View.VISIBLE);
            }
        }, skipAllowSeconds * 1000L);
        String videoUrl = getIntent().getStringExtra("videoURL");
        if (videoUrl != null && videoUrl.length() > 0) {
            videoView.setVideoURI(Uri.parse(videoUrl));
            videoView.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            AdPopcornCore.getInstance(this).onVideoAdClosed();
        }
    }
}
