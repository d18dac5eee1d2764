/*
 * Closes the voice recording fragment when recording ends. If the recording was saved, it sends a
 * "voice" message whose JSON holds the destination path, the play time and setExpired false.
 */
package kr.co.weltalio.amasia.common.publish;

import org.json.JSONException;
import org.json.JSONObject;

import kr.co.weltalio.amasia.main.chatlist.chatroom.voice.VoiceRecordingFragment;

class VoiceRecordingListener implements VoiceRecordingFragment.RecordingListener {

    final PublisherChatroomActivity activity;

    VoiceRecordingListener( PublisherChatroomActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onRecordingDismissed() {
        activity.removeFragment();
    }

    @Override
    public void onRecordingSaved(String destPath, long playTime) {
        // The fragment is removed before sending in the saved path, just as in the dismissed path.
        activity.removeFragment();
        JSONObject json = new JSONObject();
        try {
            json.put("url", destPath);
            json.put("time", playTime);
            json.put("setExpired", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        activity.sendMessage("voice", json.toString());
    }
}
