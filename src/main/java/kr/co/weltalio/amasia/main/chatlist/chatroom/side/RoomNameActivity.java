/*
 * Edits a chat room's name and sends the new name to the server. onCreate reads the channel id,
 * receiver name and current name from the intent, and shows the receiver name as the hint. A
 * TextWatcher keeps a character counter in step with the field. OK passes the typed name, or the
 * receiver name when the field is empty, to submitRoomName, and RoomNameUpdateCallback then closes
 * the screen.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.side;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.session.UserSession;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.AMActivity;

public class RoomNameActivity extends AMActivity implements View.OnClickListener, TextWatcher {

	/**
	 * RoomNameActivity_ViewBinding fills this field, and it must be bound before onCreate attaches
	 * the watcher.
	 */
	EditText editText;
	TextView countTextView;
	private String receiverName;
	String channelId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_room_name);
		setBackActionBarWithTitleRes(R.string.make_roomname_title, R.string.ok, R.drawable.btn_top_confirm, this);

		findViewById(R.id.cancel_btn).setOnClickListener(this);
		// The watcher is attached before the text is set, so the counter shows 0/20 at once. The
		// later setText of the current name updates it; for example, a four-letter name shows
		// 4/20.
		editText.addTextChangedListener(this);
		editText.setText("");

		channelId = getIntent().getStringExtra("INTENT_CHANGE_ROOMNAME_CHANNEL_ID");
		receiverName = getIntent().getStringExtra("INTENT_CHANGE_ROOMNAME_RECEIVER_NAME");
		String currentRoomName = getIntent().getStringExtra("INTENT_CHANGE_ROOMNAME_CURRENT_ROOMNAME");
		editText.setHint(receiverName);
		if(currentRoomName != null) {
			editText.setText(currentRoomName);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
		String length = String.valueOf(charSequence.toString().length());
		countTextView.setText(length + "/20");
	}

	@Override
	public void afterTextChanged(Editable editable) { }

	@Override
	public void onClick(View view) {
		if(view.getId() == R.id.back_button) {
			finish();
		} else if(view.getId() == R.id.ok) {
			String roomName = editText.getText().toString();
			// An empty field submits receiverName, which is the same value shown as the hint.
			if(roomName == null || roomName.length() <= 0) {
				roomName = receiverName;
			}
			submitRoomName(roomName);
		} else if(view.getId() == R.id.cancel_btn) {
			// Clearing the field also resets the counter to 0/20 through onTextChanged.
			editText.setText("");
		}
	}

	private void submitRoomName(String roomName) {
		RetrofitService.getApiWithActivity(this).updateRoomName(
			UserSession.getInstance().getToken(), channelId,
			roomName, UserSession.getInstance().user.getGender().toString()
		).enqueue(new RoomNameUpdateCallback(this, this, roomName));
	}
}
