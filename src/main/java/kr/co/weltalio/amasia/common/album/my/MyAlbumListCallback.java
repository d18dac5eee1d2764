/*
 * Applies the server's album list to MyAlbumActivity. It toggles the empty view by whether the
 * list has any albums, hands the list to the album adapter in both cases, shows a dialog for the
 * first rejected album found, and stores the list on the session's user. A failed call changes
 * nothing.
 */
package kr.co.weltalio.amasia.common.album.my;

import android.view.View;

import java.util.List;

import app.session.UserSession;
import kr.co.weltalio.amasia.model.AlbumModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import retrofit2.Response;

class MyAlbumListCallback extends AMCallback<AMResponse<List<AlbumModel>>> {

    final MyAlbumActivity owner;

    MyAlbumListCallback(MyAlbumActivity activity, AMActivity am) {
        super(am);
        owner = activity;
    }

    @Override
    public void onFailure(Throwable t) { }

    @Override
    public void onResponse(Response<AMResponse<List<AlbumModel>>> response) {
        if (response.body().data.size() != 0) {
            owner.emptyView.setVisibility(View.GONE);
            owner.albumAdapter.setAlbums(response.body().data);

            // The break limits this to one dialog: only the first REJECTED album in server order
            // is shown, even if several are rejected.
            for (AlbumModel model : response.body().data) {
                if (model.getStatus() == AlbumModel.Status.REJECTED) {
                    owner.showRejectedDialog(model);
                    break;
                }
            }

        } else {
            owner.emptyView.setVisibility(View.VISIBLE);
            owner.albumAdapter.setAlbums(response.body().data);
        }
        UserSession.getInstance().user.setAlbums(response.body().data);
    }

}
