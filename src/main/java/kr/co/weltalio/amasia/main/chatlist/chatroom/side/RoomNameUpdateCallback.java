/*
 * Handles the server reply to a rename started by RoomNameActivity.submitRoomName. On a response
 * it shows a confirmation toast and writes the new name into the ChatListManager entry for the
 * activity's channel. It then sets RESULT_OK with no data and closes the screen. A failure does
 * nothing here.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.side;

import android.app.Activity;
import android.widget.Toast;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.chatlist.ChatListManager;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import com.google.gson.JsonElement;

import retrofit2.Response;

class RoomNameUpdateCallback extends AMCallback<AMResponse<JsonElement>> {

	final RoomNameActivity activity;
	final String newName;

	RoomNameUpdateCallback(RoomNameActivity activity, AMActivity activity1, String newName) {
		super(activity1);
		this.activity = activity;
		this.newName = newName;
	}

	@Override
	public void onResponse(Response<AMResponse<JsonElement>> response) {
		Toast.makeText(activity, activity.getString(R.string.change_ok), Toast.LENGTH_SHORT).show();
		ChatListManager.getInstance().findByChannelId(activity.channelId).setRoomName(newName);
		activity.setResult(Activity.RESULT_OK, null);
		activity.finish();
	}

	@Override
	public void onFailure(Throwable t) { }
}
