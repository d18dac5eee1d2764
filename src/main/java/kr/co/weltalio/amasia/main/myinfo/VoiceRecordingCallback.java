/*
 * Receives the result of the voice recording fragment: the fragment is removed either way, and a
 * saved recording is stored on the activity as a JSON string before the voice views are refreshed.
 */
package kr.co.weltalio.amasia.main.myinfo;

import kr.co.weltalio.amasia.main.chatlist.chatroom.voice.VoiceRecordingFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * MyInfoChangeFirstMsgActivity - 음성메시지 녹음 클래스
 */

class VoiceRecordingCallback implements VoiceRecordingFragment.RecordingListener {
  final MyInfoChangeFirstMsgActivity activity;

  VoiceRecordingCallback(MyInfoChangeFirstMsgActivity activity) {
    this.activity = activity;
  }

  @Override // kr.co.weltalio.amasia.main.chatlist.chatroom.voice.VoiceRecordingFragment.RecordingListener
  public void onRecordingSaved(String filename, long length) {
    activity.removeRecordingFragment();

      // The stored form is {"url": filename, "time": length, "setExpired": false}; on a
      // JSONException the trace is printed and any keys already added are still stored.
      JSONObject service = new JSONObject();
      try {
          service.put("url", (Object) filename);
          service.put("time", length);
          service.put("setExpired", false);

      } catch (JSONException e) {
          e.printStackTrace();
      }

    activity.voiceMessage = service.toString();
    activity.updateVoiceViews();
  }

  @Override
  public void onRecordingDismissed() {
    // A dismissed recording leaves voiceMessage as it was.
    activity.removeRecordingFragment();
  }
}
