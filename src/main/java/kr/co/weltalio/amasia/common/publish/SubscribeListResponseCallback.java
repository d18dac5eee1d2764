/*
 * Completes SubscribeManager.loadSubscribeList: a reply replaces the manager's list with the
 * returned subscriptions and adds them to GlobalUserPool before onSuccess, while a failure leaves
 * an empty list before onFailure.
 */
package kr.co.weltalio.amasia.common.publish;

import java.util.ArrayList;
import java.util.List;

import kr.co.weltalio.amasia.model.GlobalUserPool;
import kr.co.weltalio.amasia.model.SubscribeModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import retrofit2.Response;

class SubscribeListResponseCallback extends AMCallback<AMResponse<List<SubscribeModel>>> {
  final SubscribeManager manager;
  final SubscribeManager.SubscribeListListener listener;

  SubscribeListResponseCallback(SubscribeManager subscribeManager, SubscribeManager.SubscribeListListener subscribeListListener) {
    this.manager = subscribeManager;
    this.listener = subscribeListListener;
  }

  @Override
  public void onFailure(Throwable th) {
    // A failed load sets the held list to an empty list before the listener is told.
    this.manager.setSubscribeList(new ArrayList<>());
    this.listener.onFailure();
  }

  @Override
  public void onResponse(Response<AMResponse<List<SubscribeModel>>> response) {
    // Stored before onSuccess, so a listener can read the new list through SubscribeManager right
    // away.
    this.manager.setSubscribeList(response.body().data);
    GlobalUserPool.getInstance().putAll(response.body().data);
    this.listener.onSuccess();
  }
}
