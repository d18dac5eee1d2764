/*
 * Click listener that opens PublishActivity for the user fixed at construction, passing that
 * user's id as the PUB_USER extra; each user therefore needs its own listener instance.
 */
package kr.co.weltalio.amasia.main.memberlist;

import android.content.Intent;
import android.view.View;

import kr.co.weltalio.amasia.common.publish.PublishActivity;
import kr.co.weltalio.amasia.model.UserModel;

class PublishClickListener implements View.OnClickListener {

    final MemberListFragment fragment;
    final UserModel user;

    PublishClickListener(MemberListFragment fragment, UserModel user) {
        this.fragment = fragment;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), PublishActivity.class);
        intent.putExtra("PUB_USER", user.getUserId());
        fragment.startActivity(intent);
    }
}
