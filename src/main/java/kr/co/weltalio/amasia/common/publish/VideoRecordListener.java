/*
 * Follows the video recorder's stages for the chat room. Encoding shows a loading dialog; an
 * out-of-range length or an error closes it, and a finished video is sent as a "video" message.
 */
package kr.co.weltalio.amasia.common.publish;

import org.json.JSONException;
import org.json.JSONObject;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.VideoModel;
import kr.co.weltalio.amasia.util.AmasiaPrefs;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;
import kr.co.weltalio.amasia.util.video.VideoRecorder;

class VideoRecordListener implements VideoRecorder.RecordListener {

    final PublisherChatroomActivity activity;

    VideoRecordListener( PublisherChatroomActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onEncodingStarted() {
        activity.showLoadingDialog();
        activity.setLoadingMessage(activity.getString(R.string.recording_video_step));
    }

    @Override
    public void onDurationOutOfRange(long duration) {
        activity.dismissLoading();
        // The dialog always states fixed limits of 1 and 10; the measured duration is not included
        // in the message.
        String msg = String.format(activity.getString(R.string.video_min_max_time_err), 1, 10);
        BasicDialogFactory.createTitledDialog(activity, activity.getString(R.string.video_sending_err), msg).show();
    }

    @Override
    public void onVideoReady(VideoModel model) {

        activity.dismissLoading();
        JSONObject json = new JSONObject();

        try {
            // The video's own JSON string is stored as a value inside the outer object, so the
            // payload nests encoded JSON.
            json.put("video", model.toJSONString());
            // setExpired follows the PREF_AUTO_DELETE_VIDEO preference, while photo and voice
            // messages always send false.
            json.put("setExpired", AmasiaPrefs.getInstance().getBoolean("PREF_AUTO_DELETE_VIDEO"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        activity.sendMessage("video", json.toString());
    }

    @Override
    public void onError(String message) {
        activity.dismissLoading();
    }

}
