/*
 * Receives the server's recipient list for the multi-message screen and shows how many of those
 * users are not blocked, storing that number in selectedCount. A failed call or an unsuccessful
 * reply leaves the counts unchanged.
 */
package kr.co.weltalio.amasia.main.multimessage;

import java.util.ArrayList;
import java.util.List;

import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import retrofit2.Response;

class UserListCallback extends AMCallback<AMResponse<List<UserModel>>> {
    final MultiMessageActivity activity;

    UserListCallback(MultiMessageActivity activity, AMActivity amActivity) {
        super(amActivity);
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onResponse(Response<AMResponse<List<UserModel>>> response) {
        if (response.body().success) {
            List<UserModel> list = response.body().data;
            List<UserModel> blockedList = new ArrayList<>();

            // blockedList collects the users for whom isBlocked is false; for example, 8 users
            // with 2 blocked give a count of 6.
            for (UserModel item : list) {
                if (!BlockManager.getInstance().isBlocked(item.getUserId()))
                    blockedList.add(item);
            }

            activity.updateCounts(blockedList.size());

            activity.selectedCount = blockedList.size();
        }
    }
}
