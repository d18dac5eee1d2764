/*
 * Forwards a debounced click on the record button to onClickRecordBtn on the greeting-message
 * activity, so a quick double tap triggers one call.
 */
package kr.co.weltalio.amasia.main.myinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * MyInfoChangeFirstMsgActivity - 녹음버튼 클릭시
 */

class RecordBtnClickAction extends DebouncingOnClickListener {
  final MyInfoChangeFirstMsgActivity_ViewBinding binding;
  final MyInfoChangeFirstMsgActivity activity;

 RecordBtnClickAction(MyInfoChangeFirstMsgActivity_ViewBinding binding, MyInfoChangeFirstMsgActivity activity) {
   this.binding = binding;
   this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickRecordBtn();
  }
}
