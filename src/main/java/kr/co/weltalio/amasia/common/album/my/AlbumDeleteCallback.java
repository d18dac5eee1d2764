/*
 * Handles the server reply to an album delete request. On a response it shows a confirmation
 * toast, reloads the album list and clears the activity's pending-update flag; onFailure does
 * nothing.
 */
package kr.co.weltalio.amasia.common.album.my;

import com.google.gson.JsonElement;

import android.widget.Toast;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import retrofit2.Response;

class AlbumDeleteCallback extends AMCallback<AMResponse<JsonElement>> {

    final MyAlbumActivity activity;

    AlbumDeleteCallback(MyAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t) { }

    @Override
    public void onResponse(Response<AMResponse<JsonElement>> response) {
        Toast.makeText(
                activity,
                activity.getString(R.string.my_album_delete_ok),
                Toast.LENGTH_SHORT
        ).show();

        activity.loadMyAlbums();
        // The flag is cleared only here, after the reload is requested, so a failed call leaves it
        // as it was.
        activity.hasPendingUpdate = false;
    }

}
