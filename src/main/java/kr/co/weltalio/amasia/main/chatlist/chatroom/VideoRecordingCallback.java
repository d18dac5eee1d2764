package kr.co.weltalio.amasia.main.chatlist.chatroom;

import k.b.b_2;
import k.b.d_2;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.VideoModel;
import kr.co.weltalio.amasia.util.AmasiaPrefs;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;
import kr.co.weltalio.amasia.util.video.VideoSelector;

class VideoRecordingCallback implements VideoSelector.SelectListener {

    final ChatRoomActivity activity;

    VideoRecordingCallback(ChatRoomActivity context) {
        activity = context;
    }

    @Override
    public void onEncodingStarted() {
        activity.showLoadingDialog();
        activity.updateLoadingMessage(activity.getString(R.string.recording_video_step));
    }

    /**
     * The error text is always formatted with the bounds 1 and 10, whatever duration was passed
     * in.
     */
    @Override
    public void onDurationOutOfRange(long duration) {
        activity.dismissLoading();
        String msg = String.format(activity.getString(R.string.video_min_max_time_err),
                1, 10);
        BasicDialogFactory.createConfirmDialog(activity,
                activity.getString(R.string.video_sending_err),
                msg).show();
    }

    /**
     * The loading dialog closes before sending. The payload holds the model's JSON string under
     * "video" and the PREF_AUTO_DELETE_VIDEO setting under "setExpired".
     */
    @Override
    public void onVideoReady(VideoModel model) {
        activity.dismissLoading();
        String url = model.toJSONString();
        d_2 json = new d_2();
        try {
            json.a("video", (Object) url);
            json.b("setExpired",
                    AmasiaPrefs.getInstance().getBoolean("PREF_AUTO_DELETE_VIDEO"));
        } catch (b_2 e) {
            e.printStackTrace();
        }

        activity.messageSender.send("video", json.toString());
    }

    /**
     * On error, only the loading dialog is closed and nothing is sent or shown.
     */
    @Override
    public void onError(String error) {
        activity.dismissLoading();
    }
}
