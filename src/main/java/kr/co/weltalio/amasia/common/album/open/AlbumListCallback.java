/*
 * Receives one page of albums for the open-album screen, appends it to the activity's list and
 * advances the paging offset. If the page's first album belongs to a withdrawn user, it closes the
 * screen; otherwise it caches that user and asks the activity to load purchased albums. An empty
 * page only dismisses the spinner and leaves loading and offset untouched.
 */
package kr.co.weltalio.amasia.common.album.open;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.AlbumModel;
import kr.co.weltalio.amasia.model.GlobalUserPool;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import retrofit2.Response;

class AlbumListCallback extends AMCallback<AMResponse<List<AlbumModel>>> {
    final OpenAlbumActivity activity;

    AlbumListCallback(OpenAlbumActivity activity) {
        this.activity = activity;
    }

    /**
     * On failure only the spinner is dismissed; the activity's loading flag is not reset here.
     */
    @Override
    public void onFailure(Throwable t) {
        activity.dismissLoading();
    }

    @Override
    public void onResponse(Response<AMResponse<List<AlbumModel>>> response) {
        // isDestroyed exists only from API 17, so older devices skip the check and always process
        // the response.
        if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())) {
            final List<AlbumModel> albumList = response.body().data;

            // loading keeps its value on this path, so if the scroll listener set it, reaching the
            // bottom again sends no further request.
            if (albumList.size() == 0) {
                activity.dismissLoading();
                return;
            }
            activity.loading = false;
            // Offset counts the albums received so far; for example, an offset of 20 plus a page
            // of 20 becomes 40.
            activity.offset += albumList.size();

            activity.albums.addAll(albumList);

            if (activity.albums.size() == 0) {
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.dismissLoading();
            } else {
                activity.emptyView.setVisibility(View.GONE);
                List<AlbumModel> firstAlbum = new ArrayList<>();
                firstAlbum.add(response.body().data.get(0));
                // Only the page's first album is checked, and because putAll takes a list it is
                // wrapped in a one-item list.
                if (response.body().data.get(0).getUser().isWithdraw()) {
                    Toast.makeText(activity, activity.getString(R.string.profile_withrawed), Toast.LENGTH_SHORT).show();
                    activity.dismissLoading();
                    activity.finish();
                } else {
                    GlobalUserPool.getInstance().putAll(firstAlbum);
                    // Loading continues in PurchasedAlbumCallback, which sets the server time and
                    // calls mergeAlbums.
                    activity.loadPurchasedAlbums();
                }
            }
        }
    }
}
