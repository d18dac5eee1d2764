/*
 * Reacts to VoiceRecordingFragment results for SignupFemaleInfoActivity, where both outcomes hide
 * the fragment. A saved recording is packed into a JSON string stored in voicePath, and then the
 * voice views refresh.
 */
package kr.co.weltalio.amasia.account;

import org.json.JSONException;
import org.json.JSONObject;

import kr.co.weltalio.amasia.main.chatlist.chatroom.voice.VoiceRecordingFragment;

/**
 * Receive the event callback from VoiceRecordingFragment
 */
class VoiceRecordingCallback implements VoiceRecordingFragment.RecordingListener {
    final SignupFemaleInfoActivity activity;

    VoiceRecordingCallback(final SignupFemaleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecordingSaved(String path, long duration) {
        activity.hideRecordingFragment();

        JSONObject json = new JSONObject();
        try {
            // With path "p" and duration 3000, this yields an object holding url "p", time 3000
            // and setExpired false.
            json.put("url", (Object) path);
            json.put("time", duration);
            json.put("setExpired", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        activity.voicePath = json.toString();
        activity.updateVoiceViews();
    }

    @Override
    public void onRecordingDismissed() {
        activity.hideRecordingFragment();
    }
}
