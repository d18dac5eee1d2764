package kr.co.weltalio.amasia.main.membergrid.recommend;

import android.view.View;

import kr.co.weltalio.amasia.main.memberlist.MemberLongClickMenuDialog;
import kr.co.weltalio.amasia.model.UserModel;

/**
 *
 * 멤버 롱클릭에 대한 리스너
 */
class MemberLongClickListener implements View.OnLongClickListener {

    private final MemberRecommendActivity activity;

    MemberLongClickListener(MemberRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        int position = activity.listRecyclerView.getChildLayoutPosition(v);
        UserModel model = activity.memberAdapter.getUser(position);

        // Choices made in the menu go to activity.menuListener.
        new MemberLongClickMenuDialog(activity, model, activity.menuListener).show();
        // Returning true consumes the long click, so Android does not deliver a normal
        // click when the touch ends.
        return true;
    }
}
