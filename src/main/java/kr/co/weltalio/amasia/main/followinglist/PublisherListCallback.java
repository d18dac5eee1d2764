/*
 * Fills PublisherListFragment from a publisher-list response: the entries are cached in
 * GlobalUserPool, kept on the fragment and handed to its adapter.
 */
package kr.co.weltalio.amasia.main.followinglist;

import java.util.List;

import kr.co.weltalio.amasia.model.GlobalUserPool;
import kr.co.weltalio.amasia.model.PublishModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMFragment;

import retrofit2.Response;

class PublisherListCallback extends AMCallback<AMResponse<List<PublishModel>>> {
  final PublisherListFragment fragment;

  PublisherListCallback(PublisherListFragment fragment, AMFragment container) {
    super(container);
    this.fragment = fragment;
  }

  @Override
  public void onFailure(Throwable t) {
    
  }

  @Override
  public void onResponse(Response<AMResponse<List<PublishModel>>> response) {
    // body() and its data must be non-null here.
    GlobalUserPool.getInstance().putAll(response.body().data);
    // The fragment and adapter receive the same list reference, so both see the same entries;
    // onFailure leaves them unchanged.
    fragment.publishes = response.body().data;
    fragment.adapter.setPublishes(response.body().data);
  }
}
