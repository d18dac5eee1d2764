/*
 * Forwards a debounced click on the play button to onClickPlayBtn on the greeting-message
 * activity, so a quick double tap triggers one call.
 */
package kr.co.weltalio.amasia.main.myinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * MyInfoChangeFirstMsgActivity - 재생버튼 클릭시
 */

class PlayBtnClickAction extends DebouncingOnClickListener {
  final MyInfoChangeFirstMsgActivity_ViewBinding binding;
  final MyInfoChangeFirstMsgActivity activity;

  PlayBtnClickAction(MyInfoChangeFirstMsgActivity_ViewBinding binding, MyInfoChangeFirstMsgActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickPlayBtn();
  }
}
