/*
 * Handles the search reply. On success it appends each returned user who is not on the block list
 * to the session user list, then opens SearchResultActivity. That screen reads the list and clears
 * it when it finishes.
 */
package kr.co.weltalio.amasia.main.search;

import android.content.Intent;

import java.util.List;

import app.session.UserSession;

import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import retrofit2.Response;

class SearchUsersCallback extends AMCallback<AMResponse<List<UserModel>>> {
    final SearchDetailActivity activity;
    SearchUsersCallback(SearchDetailActivity activity) { this.activity = activity; }

    @Override
    public void onResponse(Response<AMResponse<List<UserModel>>> response) {
        // When success is false, nothing is added and no screen opens.
        if (response.body().success) {
            for (UserModel u : response.body().data) {
                if (!BlockManager.getInstance().isBlocked(u.getUserId())) {
                    UserSession.getInstance().userList.add(u);
                }
            }
            Intent intent = new Intent(activity, SearchResultActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onFailure(Throwable t) {
    }
}
