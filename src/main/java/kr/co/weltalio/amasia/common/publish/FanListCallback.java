/*
 * Receives a page of fans for MyFansActivity and appends it in three places: the shared
 * GlobalUserPool, the activity's fans list and the adapter. The refresh spinner is stopped on both
 * success and failure.
 */
package kr.co.weltalio.amasia.common.publish;

import java.util.List;

import kr.co.weltalio.amasia.model.FanModel;
import kr.co.weltalio.amasia.model.GlobalUserPool;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import retrofit2.Response;

class FanListCallback extends AMCallback<AMResponse<List<FanModel>>> {

    final MyFansActivity activity;

    FanListCallback(MyFansActivity activity, AMActivity ownerActivity ) {
        super(ownerActivity);
        this.activity = activity;
    }

    @Override
    public void onFailure( Throwable t ) {
        activity.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onResponse( Response<AMResponse<List<FanModel>>> response ) {

        // The same response list feeds all three targets and is added after what is already there;
        // FanRefreshListener clears the list first only on a pull from the top.
        GlobalUserPool.getInstance().putAll(response.body().data);
        activity.fans.addAll(response.body().data);
        activity.adapter.addFans(response.body().data);
        activity.refreshLayout.setRefreshing(false);
    }

}
