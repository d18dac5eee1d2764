package kr.co.weltalio.amasia.main.chatlist.chatroom;

import kr.co.weltalio.amasia.main.chatlist.chatroom.voice.VoiceRecordingFragment;
import kr.co.weltalio.amasia.util.AmasiaPrefs;

import k.b.b_2;
import k.b.d_2;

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

        d_2 body = new d_2();

        try {
            body.a("url", (Object) audioPath);
            body.b("time", duration);
            body.b("setExpired", AmasiaPrefs.getInstance().getBoolean("PREF_AUTO_DELETE_VOICE"));
        } catch (b_2 e) {
            e.printStackTrace();
        }

        activity.messageSender.sendMessage("voice", body.toString());
    }
}
