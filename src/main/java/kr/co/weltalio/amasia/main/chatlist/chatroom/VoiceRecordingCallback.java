/*
 * Handles the voice recording fragment. A dismissal only hides the fragment. A saved recording
 * hides it and is sent as a "voice" message through sendMessage, so the pin check applies.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import kr.co.weltalio.amasia.main.chatlist.chatroom.voice.VoiceRecordingFragment;
import kr.co.weltalio.amasia.util.AmasiaPrefs;

import org.json.JSONException;
import org.json.JSONObject;

class VoiceRecordingCallback implements VoiceRecordingFragment.RecordingListener {

    final ChatRoomActivity activity;

    VoiceRecordingCallback(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecordingDismissed() {
        activity.hideVoiceFragment();
    }

    @Override
    public void onRecordingSaved(String audioPath, long duration) {

        activity.hideVoiceFragment();

        JSONObject body = new JSONObject();

        try {
            // The body carries the recording path, its duration and the auto-delete preference as
            // setExpired. The whole body is sent as the message text.
            body.put("url", (Object) audioPath);
            body.put("time", duration);
            body.put("setExpired", AmasiaPrefs.getInstance().getBoolean("PREF_AUTO_DELETE_VOICE"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        activity.messageSender.sendMessage("voice", body.toString());
    }
}
