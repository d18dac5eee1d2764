/*
 * Drives the chat room through VideoSelector's encoding lifecycle. A loading dialog with a step
 * message is shown when encoding starts and dismissed on each outcome. An out-of-range duration
 * shows a titled error dialog, a ready video is sent as a "video" message, and an error only
 * closes the dialog.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import org.json.JSONException;
import org.json.JSONObject;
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
        activity.setLoadingMessage(activity.getString(R.string.recording_video_step));
    }

    @Override
    public void onDurationOutOfRange(long duration) {
        activity.dismissLoading();
        // The format string's two placeholders are filled with 1 and 10; the measured duration
        // passed in is not shown.
        String msg = String.format(activity.getString(R.string.video_min_max_time_err),
                1, 10);
        BasicDialogFactory.createTitledDialog(activity,
                activity.getString(R.string.video_sending_err),
                msg).show();
    }

    @Override
    public void onVideoReady(VideoModel model) {
        activity.dismissLoading();
        String url = model.toJSONString();
        JSONObject json = new JSONObject();
        // The payload becomes {"video": model JSON as a string, "setExpired": the
        // auto-delete-video preference}, so the model JSON is nested as a string value, not as an
        // object.
        try {
            json.put("video", (Object) url);
            json.put("setExpired",
                    AmasiaPrefs.getInstance().getBoolean("PREF_AUTO_DELETE_VIDEO"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // If a put throws, the exception is only logged and the JSON built so far is still sent.
        activity.messageSender.sendMessage("video", json.toString());
    }

    @Override
    public void onError(String error) {
        activity.dismissLoading();
    }
}
