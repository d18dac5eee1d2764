/*
 * Forwards a click on the location screen's OK button to clickedOkBtn; the
 * DebouncingOnClickListener base ignores further clicks until its posted reset runs, so a double
 * tap calls it once.
 */
package kr.co.weltalio.amasia.main.myinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * MyInfoChangeLocationActivity - OK버튼 클릭시
 */

class ClickOkAction extends DebouncingOnClickListener {
  final MyInfoChangeLocationActivity_ViewBinding binding;
  final MyInfoChangeLocationActivity activity;

  ClickOkAction(MyInfoChangeLocationActivity_ViewBinding binding, MyInfoChangeLocationActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickedOkBtn();
  }
}
