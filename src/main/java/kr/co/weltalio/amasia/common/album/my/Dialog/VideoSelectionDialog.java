/*
 * Titleless dialog that offers two choices, recording a video or picking a video file, and reports
 * the choice to a listener the caller passes in. onCreate sets the layout and then binds it, which
 * puts listeners on both choice views. A click maps the view id to a VideoType, dismisses the
 * dialog and notifies the listener.
 */
package kr.co.weltalio.amasia.common.album.my.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;

import kr.co.weltalio.amasia.R;

public class VideoSelectionDialog extends Dialog {

    public enum VideoType {

        VideoReocrd, VideoFile
    }

    public interface VideoTypeListener {

        void onVideoTypeSelected(final VideoType type);
    }

    public VideoSelectionDialog(Context context, VideoTypeListener listener) {
        super(context);
        // Window features must be requested before any content is added, so this runs in the
        // constructor, ahead of setContentView in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.listener = listener;
    }

    // Wired to R.id.recording and R.id.record_file by VideoSelectionDialog_ViewBinding
    void onClick(View view) {
        // Stays null if the view id matches neither choice, and the listener then receives null.
        VideoType type = null;
        switch (view.getId()) {
            case R.id.recording:
                type = VideoType.VideoReocrd;
                break;

            case R.id.record_file:
                type = VideoType.VideoFile;
                break;
        }
        dismiss();
        listener.onVideoTypeSelected(type);
    }

    private VideoTypeListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_video_selection);
        ButterKnife.bind(this);
    }
}
