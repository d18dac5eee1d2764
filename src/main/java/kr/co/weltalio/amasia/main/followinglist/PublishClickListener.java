/*
 * Opens PublishActivity when the bound view is clicked, passing the id of the user given at
 * construction under the PUB_USER extra. The clicked view itself is not used.
 */
package kr.co.weltalio.amasia.main.followinglist;

import android.content.Intent;
import android.view.View;

import kr.co.weltalio.amasia.common.publish.PublishActivity;
import kr.co.weltalio.amasia.model.UserModel;

class PublishClickListener
        implements View.OnClickListener {

    final PublisherListFragment fragment;
    final UserModel model;
    PublishClickListener(PublisherListFragment fragment, UserModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        Intent mIntent = new Intent(fragment.getActivity(), PublishActivity.class);
        mIntent.putExtra("PUB_USER", model.getUserId());
        fragment.startActivity(mIntent);
    }
}
