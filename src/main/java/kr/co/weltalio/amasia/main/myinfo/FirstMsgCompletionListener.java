/*
 * Frees the activity's shared MediaPlayer when playback ends.
 */
package kr.co.weltalio.amasia.main.myinfo;

import android.media.MediaPlayer;

/**
 * MyInfoChangeFirstMsgActivity - 음성메시지 재생이 끝나면 플레이어를 해제하는 클래스
 */

class FirstMsgCompletionListener implements MediaPlayer.OnCompletionListener{
  final MyInfoChangeFirstMsgActivity activity;

  FirstMsgCompletionListener(MyInfoChangeFirstMsgActivity activity) {
    this.activity = activity;
  }

  @Override // android.media.MediaPlayer.OnCompletionListener
  public void onCompletion(MediaPlayer mediaPlayer) {
    activity.mediaPlayer.release();
    // A released MediaPlayer can't be used again, so the field is cleared to show that no player
    // is live.
    activity.mediaPlayer = null;
  }
}
