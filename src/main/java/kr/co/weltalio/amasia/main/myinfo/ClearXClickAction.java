/*
 * Routes a click on the greeting-message screen's clear (X) button to the activity's clicedX
 * method, with ButterKnife's debouncing base class turning a quick double tap into one call.
 */
package kr.co.weltalio.amasia.main.myinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * MyInfoChangeFirstMsgActivity - 지우기버튼 클릭시
 */

class ClearXClickAction extends DebouncingOnClickListener {
  final MyInfoChangeFirstMsgActivity_ViewBinding binding;
  final MyInfoChangeFirstMsgActivity activity;

  ClearXClickAction(MyInfoChangeFirstMsgActivity_ViewBinding binding, MyInfoChangeFirstMsgActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clicedX();
  }
}
