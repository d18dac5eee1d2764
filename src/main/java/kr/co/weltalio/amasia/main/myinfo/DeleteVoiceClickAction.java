/*
 * Forwards a click on the voice message's X button to deleteVoice on the greeting-message
 * activity; the debouncing base class turns a quick double tap into one call.
 */
package kr.co.weltalio.amasia.main.myinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * MyInfoChangeFirstMsgActivity - 음성메시지의 엑스 버튼클릭시
 */

class DeleteVoiceClickAction extends DebouncingOnClickListener {
  final MyInfoChangeFirstMsgActivity_ViewBinding binding;
  final MyInfoChangeFirstMsgActivity activity;

  DeleteVoiceClickAction(MyInfoChangeFirstMsgActivity_ViewBinding binding, MyInfoChangeFirstMsgActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.deleteVoice();
  }
}
