/*
 * Receives a following-list response for FollowingListFragment, writes it into the shared
 * FollowingManager singleton and refreshes the fragment's list.
 */
package kr.co.weltalio.amasia.main.followinglist;

import java.util.List;

import kr.co.weltalio.amasia.model.FollowingModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMFragment;

import retrofit2.Response;

class FollowingListCallback extends AMCallback<AMResponse<List<FollowingModel>>> {
  final FollowingListFragment fragment;

  FollowingListCallback(FollowingListFragment fragment, AMFragment container) {
    super(container);
    this.fragment = fragment;
  }

  @Override
  public void onFailure(Throwable t) {
    // Failure sets the stored list to null and does not call updateList, so the view is not
    // refreshed here.
    FollowingManager.getInstance().setFollowings(null);
  }

  @Override
  public void onResponse(Response<AMResponse<List<FollowingModel>>> response) {
    FollowingManager.getInstance().setFollowings(response.body().data);
    // Called only after the manager holds the new data, so the refresh reads the fresh list.
    fragment.updateList();
  }
}
