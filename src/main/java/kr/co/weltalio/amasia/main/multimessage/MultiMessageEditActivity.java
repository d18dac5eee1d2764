/*
 * Edit screen where the user writes one message and sends it to many recipients. The confirm
 * button goes through SendClickListener, which picks the recipient source by type: a server query
 * (sendMultiMessage, answered by UserListResponseCallback) or the local chat or following lists.
 * Each path ends in startSending, which sends the text to the first user through a ChatSession.
 * SendMessageCallback then calls sendNext, which drops that user and repeats until the list is
 * empty. After that, updatePin charges pins for userCount recipients and PinUpdateCallback shows
 * the confirm dialog.
 */
package kr.co.weltalio.amasia.main.multimessage;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.chatlist.ChatListManager;
import kr.co.weltalio.amasia.main.followinglist.FollowingManager;
import kr.co.weltalio.amasia.model.ChatListModel;
import kr.co.weltalio.amasia.model.FollowingModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.ChatSocketManager;
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.ChatSession;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

public class MultiMessageEditActivity extends AMActivity {
    /**
     * Filled by MultiMessageEditActivity_ViewBinding. onCreate uses msgEdit and xBtn, so they must
     * be bound by the time it runs.
     */
    Button xBtn;
    EditText msgEdit;
    TextView textViewCount;

    /**
     * Read from the launching intent in onCreate. SendClickListener checks messageLimit times
     * pageSize against the user's pins, and UserListResponseCallback uses it to cap the ranked
     * recipient list.
     */
    int messageLimit = 0;
    String type;
    int minAge = 19;
    int maxAge = 29;
    /**
     * Recipient count of the current send, set in startSending before sendNext shrinks the list.
     * The pin charge and the confirm dialog use it; for example, 5 users with pageSize 10 give a
     * charge of 50.
     */
    int userCount = 0;
    String typeText;

    /**
     * Replaced by a new session for each recipient in sendToUsers.
     */
    ChatSession messageSender;
    FirebaseAnalytics analytics;

    View.OnClickListener buttonClickListener = new SendClickListener(this);

    // the first user got the message; continue with the rest or charge the pins when done
    void sendNext(List<UserModel> users)
    {
        // Changes the same list that SendMessageCallback holds, so the entry removed here is the
        // recipient sendToUsers just sent to. The list must not be empty when this is called.
        users.remove(0);
        if(users.size() > 0)
            sendToUsers(users);
        else
            updatePin();
    }

    /**
     * Shared entry point for every recipient source. An empty list only hides the loading dialog
     * and shows a hint toast.
     */
    void startSending(List<UserModel> users)
    {
        if (users.size() == 0) {
            dismissLoading();
            Toast.makeText(this, getString(R.string.multimsg_edit_hint2), Toast.LENGTH_SHORT).show();
        }
        else {
            showLoadingDialog();
            userCount = users.size();
            if (userCount == 0) {
                dismissLoading();
                showConfirmDialog();
            }
            else {
                sendToUsers(users);
            }
        }
    }

    private void sendToUsers(List<UserModel> users)
    {
        logDebug("---- user length: " + users.size());

        // Sends only while the chat socket is connected. Otherwise the chain stops here: users
        // still in the list get nothing and updatePin is not reached.
        if (!ChatSocketManager.getExistingInstance().isConnected()) {
            BasicDialogFactory.createMessageDialog(this, getString(R.string.network_error)).show();
            dismissLoading();
        }
        else {
            // One ChatSession per recipient, built from the first user's id and chat pin. Its
            // callback gets the same list, so the loop continues from this user.
            messageSender = new ChatSession(users.get(0).getUserId(), users.get(0).getChatPin(), true, new SendMessageCallback(this, users));
            messageSender.sendTextMessage(msgEdit.getText().toString());
        }
    }

    final void showConfirmDialog()
    {
        // Fills the format with the type label, the recipient count and the pins charged
        // (userCount times pageSize).
        BasicDialog dialog = BasicDialogFactory.createMessageDialog(this,
                String.format(getString(R.string.send_multi_msg), typeText, userCount, userCount * UserSession.getInstance().pageSize));
        dialog.setRightListener(new MainNavigateClickListener(this));
        dialog.show();
    }

    final void sendMultiMessage()
    {
        // Asks the server for matching recipients: the opposite gender of the current user, the
        // age range, the limit and the current user's province and coordinates. The reply goes to
        // UserListResponseCallback.
        JsonParams data = new JsonParams();
        data.put("type", type);
        data.put("limit", messageLimit);
        data.put("minAge", minAge);
        data.put("maxAge", maxAge);
        data.put("gender", UserSession.getInstance().user.getGender().opposite().toString());
        data.put("province", UserSession.getInstance().user.getProvince());
        data.put("userId", UserSession.getInstance().user.getUserId());
        data.put("latitude", UserSession.getInstance().user.getLatitude());
        data.put("longitude", UserSession.getInstance().user.getLongitude());

        showLoadingDialog();
        RetrofitService.getApi().multiMsgUsers(UserSession.getInstance().getToken(), data.toRequestBody()).enqueue(new UserListResponseCallback(this));
    }

    final void collectChatListUsers()
    {
        List<UserModel> users = new ArrayList<>();
        // Users marked as withdrawn are skipped here and in collectFollowingUsers.
        for (ChatListModel item : ChatListManager.getInstance().getFilteredChatList()) {
            if(!item.getReceiverInfo().isWithdraw())
                users.add(item.getReceiverInfo());
        }

        startSending(users);
    }

    final void collectFollowingUsers()
    {
        List<UserModel> users = new ArrayList<>();
        for (FollowingModel item : FollowingManager.getInstance().getVisibleFollowings()) {
            if(!item.getUser().isWithdraw())
                users.add(item.getUser());
        }

        startSending(users);
    }

    private void updatePin()
    {
        JsonParams data = new JsonParams();
        data.put("userId", UserSession.getInstance().user.getUserId());
        // Sends a negative amount; for example, 3 recipients with pageSize 10 send pin -30. The
        // description carries the recipient count as text.
        data.put("pin", -userCount * UserSession.getInstance().pageSize);
        data.put("type", "multi_msg");
        data.put("description", Integer.toString(userCount));
        RetrofitService.getApi().multiMsgUpdatePin(UserSession.getInstance().user.getToken(), data.toRequestBody()).enqueue(new PinUpdateCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_message_edit);

        // The action bar's confirm button and xBtn share buttonClickListener, which tells them
        // apart by view id.
        setBackActionBarWithTitleRes(R.string.multimsg_title2, R.string.ok, R.drawable.btn_top_confirm, buttonClickListener);

        msgEdit.addTextChangedListener(textWatcher);
        msgEdit.requestFocus();
        xBtn.setOnClickListener(buttonClickListener);

        Intent intent = getIntent();
        // When the extras are absent, the defaults match the first age button's range of 19 to 29.
        messageLimit = intent.getIntExtra("limit", 0);
        minAge = intent.getIntExtra("minAge", 19);
        maxAge = intent.getIntExtra("maxAge", 29);
        type = intent.getStringExtra("type");
        typeText = intent.getStringExtra("typeText");
        analytics = FirebaseAnalytics.getInstance(this);

        logDebug("****** multi message: limit: " + messageLimit + " minAge: " + minAge + " maxAge: " + maxAge + " type: " + type);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private TextWatcher textWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Refreshes the character count on every edit, using the current text length.
            textViewCount.setText(String.format(getString(R.string.multimsg_edit_count_format), s.length()));
        }

        public void afterTextChanged(Editable s) {
        }
    };
}
