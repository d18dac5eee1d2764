/*
 * Reply handler for the delete-all request sent by DeleteAllClickListener. It is built with the
 * activity as the AMCallback base's AMActivity, and any response reloads the album list through
 * the listener's activity.
 */
package kr.co.weltalio.amasia.common.album.purchased;

import com.google.gson.JsonElement;

import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import retrofit2.Response;

class UnlikeAllCallback extends AMCallback<AMResponse<JsonElement>> {

	final DeleteAllClickListener outer;

	UnlikeAllCallback(DeleteAllClickListener outer1, AMActivity activity) {
		super(activity);
		outer = outer1;
	}

	@Override
	public void onFailure(Throwable t) {
	}

	@Override
	public void onResponse(Response<AMResponse<JsonElement>> response) {
		outer.activity.loadAlbums();
	}
}
