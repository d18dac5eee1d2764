/*
 * Takes the list of albums the user has bought and caches their users globally. If the activity
 * still exists, it stores the list and the server's time on the activity and in the adapter, then
 * asks the activity to merge them with the loaded albums.
 */
package kr.co.weltalio.amasia.common.album.open;

import android.os.Build;

import java.util.List;

import kr.co.weltalio.amasia.model.GlobalUserPool;
import kr.co.weltalio.amasia.model.PurchasedAlbumModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import retrofit2.Response;

class PurchasedAlbumCallback extends AMCallback<AMResponse<List<PurchasedAlbumModel>>> {
    final OpenAlbumActivity activity;

    PurchasedAlbumCallback(OpenAlbumActivity activity, AMActivity amActivity) {
        super(amActivity);
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onResponse(Response<AMResponse<List<PurchasedAlbumModel>>> response) {
        // The global cache is filled even when the activity is already destroyed, since this runs
        // before the check.
        GlobalUserPool.getInstance().putAll(response.body().data);
        if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())) {
            activity.purchasedAlbums = response.body().data;
            activity.serverTime = response.body().getServerTimeMiils();
            // Both the click handler and the row renderer now judge status by this same server
            // time.
            activity.adapter.setCurrentTime(response.body().getServerTimeMiils());
            activity.mergeAlbums();
        }
    }
}
