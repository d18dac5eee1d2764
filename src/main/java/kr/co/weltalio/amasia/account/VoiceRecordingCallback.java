package kr.co.weltalio.amasia.account;

import k.b.b_2;
import k.b.d_2;
import kr.co.weltalio.amasia.main.chatlist.chatroom.voice.VoiceRecordingFragment;

/**
 * Receive the event callback from VoiceRecordingFragment
 */
class VoiceRecordingCallback implements VoiceRecordingFragment.RecordingListener {
    /**
     * Held so the callbacks can reach the signup screen's recording state and
     * hideRecordingFragment.
     */
    final SignupFemaleInfoActivity activity;

    VoiceRecordingCallback(final SignupFemaleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecordingSaved(String path, long duration) {
        // The fragment is hidden before voicePath changes, in both the saved and dismissed
        // callbacks.
        activity.hideRecordingFragment();

        d_2 json = new d_2();
        try {
            json.a("url", (Object) path);
            json.b("time", duration);
            json.b("setExpired", false);
        } catch (b_2 e) {
            e.printStackTrace();
        }

        // voicePath gets the string form of the url, time and setExpired entries, not the bare
        // path. If a put throws, it holds only the entries set before that.
        activity.voicePath = json.toString();
        activity.updateVoiceViews();
    }

    @Override
    public void onRecordingDismissed() {
        activity.hideRecordingFragment();
    }
}
