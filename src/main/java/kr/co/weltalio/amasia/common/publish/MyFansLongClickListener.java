/*
 * Opens the member menu on a long press of a fans list row: the view's layout position picks the
 * fan from the adapter, and the dialog reports choices to memberMenuListener.
 */
package kr.co.weltalio.amasia.common.publish;

import android.view.View;

import kr.co.weltalio.amasia.main.memberlist.MemberLongClickMenuDialog;
import kr.co.weltalio.amasia.model.UserModel;

class MyFansLongClickListener implements View.OnLongClickListener {
  final MyFansActivity activity;

  MyFansLongClickListener(MyFansActivity myFansActivity) {
    this.activity = myFansActivity;
  }

  @Override
  public boolean onLongClick(View view) {
    // Maps the pressed row back to its adapter index, e.g. position 2 reads the third fan.
    int childLayoutPosition = this.activity.recyclerView.getChildLayoutPosition(view);
    UserModel user = this.activity.adapter.getFan(childLayoutPosition).getUser();
    new MemberLongClickMenuDialog(this.activity, user, this.activity.memberMenuListener).show();
    // Returning true reports the long press as consumed.
    return true;
  }
}
