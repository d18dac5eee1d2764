/*
 * Completes FollowingManager.loadFollowings: it stores the fetched following list in the manager,
 * caches the entries in GlobalUserPool, and reports the outcome to the caller's LoadCallback.
 */
package kr.co.weltalio.amasia.main.followinglist;

import java.util.List;

import kr.co.weltalio.amasia.model.FollowingModel;
import kr.co.weltalio.amasia.main.followinglist.FollowingManager.LoadCallback;
import kr.co.weltalio.amasia.model.GlobalUserPool;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import retrofit2.Response;

class FollowingFetchCallback extends AMCallback<AMResponse<List<FollowingModel>>> {
  final FollowingManager manager;
  final LoadCallback callback;

  FollowingFetchCallback(FollowingManager manager, LoadCallback callback) {
    this.manager = manager;
    this.callback = callback;
  }

  @Override
  public void onFailure(Throwable t) {
    // On failure the list is set to null, not emptied; FollowingManager's getters treat null as
    // empty and replace it with a new list.
    manager.setFollowings(null);
    callback.onFailure();
  }

  @Override
  public void onResponse(Response<AMResponse<List<FollowingModel>>> response) {
    // The manager is updated before onSuccess, so the callback can already read the new list;
    // body() and its data must be non-null here.
    manager.setFollowings(response.body().data);
    GlobalUserPool.getInstance().putAll(response.body().data);
    callback.onSuccess();
  }
}
