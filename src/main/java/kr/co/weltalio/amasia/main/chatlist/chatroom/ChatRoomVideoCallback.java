/*
 * Handles video recorder callbacks for the chat room. A loading dialog shows while encoding and is
 * dismissed on each outcome. A duration out of range is reported in a titled dialog. A ready video
 * is sent as a "video" message through the activity's ChatMessageSender, so the pin check in
 * sendMessage applies to it.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.VideoModel;
import kr.co.weltalio.amasia.util.AmasiaPrefs;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;
import kr.co.weltalio.amasia.util.video.VideoRecorder;

import org.json.JSONException;
import org.json.JSONObject;

class ChatRoomVideoCallback implements VideoRecorder.RecordListener {

    final ChatRoomActivity activity;

    ChatRoomVideoCallback(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEncodingStarted() {
        activity.showLoadingDialog();
        activity.setLoadingMessage(activity.getString(R.string.recording_video_step));
    }

    @Override
    public void onDurationOutOfRange(long actualDuration) {
        activity.dismissLoading();
        // These bounds only fill the error text. actualDuration is not used.
        int min = 1;
        int max = 10;
        String errorMessage = String.format(activity.getString(R.string.video_min_max_time_err), min, max);
        BasicDialog errorDialog = BasicDialogFactory.createTitledDialog(activity, activity.getString(R.string.video_sending_err), errorMessage);
        errorDialog.show();
    }

    @Override
    public void onVideoReady(VideoModel video) {
        activity.dismissLoading();

        JSONObject body = new JSONObject();

        try {
            body.put("video", (Object) video.toJSONString());
            // The auto-delete preference travels with the video as setExpired. The whole body is
            // sent as the message text.
            body.put("setExpired", AmasiaPrefs.getInstance().getBoolean("PREF_AUTO_DELETE_VIDEO"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        activity.messageSender.sendMessage("video", body.toString());
    }

    @Override
    public void onError(String errorMessage) {
        // Only the loading dialog is closed. The error message is not shown.
        activity.dismissLoading();
    }
}
