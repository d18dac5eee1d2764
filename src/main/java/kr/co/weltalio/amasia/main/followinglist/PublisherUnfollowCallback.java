/*
 * Handles the reply to a request made from PublisherListFragment for one user: on a response it
 * starts a chat with that user, and on failure it only shows the fragment's progress indicator.
 */
package kr.co.weltalio.amasia.main.followinglist;

import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import com.google.gson.JsonElement;

import retrofit2.Response;

class PublisherUnfollowCallback extends AMCallback<AMResponse<JsonElement>> {
  final PublisherListFragment fragment;
  final UserModel model;

  PublisherUnfollowCallback(PublisherListFragment fragment, UserModel model) {
    this.fragment = fragment;
    this.model = model;
  }

  @Override
  public void onFailure(Throwable t) {
    fragment.showProgress();
  }

  @Override
  public void onResponse(Response<AMResponse<JsonElement>> response) {
    // The JSON body is not read; reaching onResponse alone decides the action.
    fragment.startChat(model);
  }
}
