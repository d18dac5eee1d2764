/*
 * Handles a page of recommended albums. It shuffles a copy of the page and advances the activity's
 * pageOffset by the page size. When an empty page arrives after earlier ones, it resets the offset
 * and reloads. Otherwise it registers the albums in GlobalUserPool, hands them to the adapter and
 * scrolls to the top.
 */
package kr.co.weltalio.amasia.common.album.recommended;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kr.co.weltalio.amasia.model.AlbumModel;
import kr.co.weltalio.amasia.model.GlobalUserPool;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import retrofit2.Response;

class RecommendedAlbumCallback extends AMCallback<AMResponse<List<AlbumModel>>> {
  final RecommendedAlbumActivity activity;

  RecommendedAlbumCallback(RecommendedAlbumActivity activity, AMActivity AMActivity) {
    super(AMActivity);
    this.activity = activity;
  }

  @Override public void onFailure(Throwable t) {

  }

  @Override public void onResponse(Response<AMResponse<List<AlbumModel>>> response) {
    List<AlbumModel> result = new ArrayList<>();
    result.addAll(response.body().data);
    // The copy is shuffled, so the grid order differs from the server order on each load.
    Collections.shuffle(result);

    // Example: an offset of 20 with 10 albums received gives 30. If the next page is empty, the
    // offset stays at 30, which is above 0, so it resets to 0 and loads again.
    activity.pageOffset += response.body().data.size();
    // The offset > 0 check stops an endless reload loop when even the first page is empty; that
    // case falls through and shows an empty grid.
    if (response.body().data.size() == 0 && activity.pageOffset > 0) {
      // get from 0 again
      activity.pageOffset = 0;
      activity.loadAlbums();
    } else {
      GlobalUserPool.getInstance().putAll(result);
      activity.albumAdapter.setAlbums(result);
      activity.recyclerView.scrollToPosition(0);
    }
  }
}
