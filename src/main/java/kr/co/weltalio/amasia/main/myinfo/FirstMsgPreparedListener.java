/*
 * Starts the activity's shared MediaPlayer once it reports it is prepared, since MediaPlayer
 * rejects start before preparation completes.
 */
package kr.co.weltalio.amasia.main.myinfo;

import android.media.MediaPlayer;

/**
 * MyInfoChangeFirstMsgActivity - 음성메시지 재생 준비가 끝나면 재생 시작
 */

class FirstMsgPreparedListener implements MediaPlayer.OnPreparedListener{
  final MyInfoChangeFirstMsgActivity activity;

  FirstMsgPreparedListener(MyInfoChangeFirstMsgActivity activity) {
    this.activity = activity;
  }

  @Override // android.media.MediaPlayer.OnPreparedListener
  public void onPrepared(MediaPlayer mediaPlayer) {
    activity.mediaPlayer.start();
  }
}
