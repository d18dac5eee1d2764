/*
 * Builds and sends this chat room's socket messages for one channel, and turns incoming socket
 * events for that channel into UI tasks on ChatRoomActivity. A user message goes through
 * sendMessage in a fixed order: it checks the connection, requests a channel join if none is set,
 * checks and deducts the pin price for male users, appends the message to the adapter, and then
 * emits it. The partner's greetings are queued by the greetingPending flag, which onUserJoined
 * sets and sendGreetingIfNeeded consumes once. Every failed or impossible send shows the network
 * error dialog, whose button closes the activity.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.util.Log;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;
import kr.co.weltalio.amasia.model.Emoticon;
import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.network.ChatSocketManager;
import kr.co.weltalio.amasia.util.FileUploader;
import kr.co.weltalio.amasia.util.Gender;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatMessageSender {

    /**
     * Channel this sender serves. Incoming messages and events whose channelId differs are
     * dropped.
     */
    private String channelId;
    private String myUserId;
    private String partnerUserId;
    private Gender myGender;
    /**
     * Set only in onUserJoined when the channel was just created, this user is male and the
     * partner has a greeting. Cleared by sendGreetingIfNeeded before it sends.
     */
    private boolean greetingPending = false;
    /**
     * Package-private so the listener and task classes built here, such as FinishClickListener,
     * can reach the activity.
     */
    ChatRoomActivity activity;

    public ChatMessageSender(ChatRoomActivity activity, String channelId, String myUserId, String partnerUserId, Gender myGender) {
        this.activity = activity;
        this.channelId = channelId;
        this.myUserId = myUserId;
        this.partnerUserId = partnerUserId;
        this.myGender = myGender;
    }

    /**
     * Builds a greeting payload with sender and receiver swapped compared with sendMessage: the
     * partner is senderId and this user is receiverId, and the nickname is the partner's. There is
     * no sentTime. On JSONException the trace is printed and the object is returned with the
     * fields set so far.
     */
    private JSONObject buildMessageJson(String messageType, String messageBody) {

        JSONObject param = new JSONObject();

        try {
            param.put("message", (Object) messageBody);
            param.put("type", (Object) messageType);
            param.put("token", (Object) UserSession.getInstance().getToken());
            param.put("senderId", (Object) partnerUserId);
            param.put("receiverId", (Object) myUserId);
            param.put("channelId", (Object) channelId);

            // sent in the partner's name, always as FEMALE
            param.put("gender", (Object) Gender.FEMALE.toString());

            param.put("pin", activity.getChatListModel().getPin());

            param.put("nickname", (Object) activity.getReceiverUser().getNickname());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return param;
    }

    /**
     * Joins only when BlockManager does not list the partner as blocked and the partner has not
     * withdrawn. Otherwise it does nothing and the caller is not told.
     */
    protected void requestEnterChannel() {
        if (!BlockManager.getInstance().isBlocked(partnerUserId)
                && !activity.getReceiverUser().isWithdraw()) {
            ChatSocketManager.getExistingInstance().joinChatRoom(channelId, partnerUserId, activity.getReceiverUser().getChatPin(), false);
        }
    }

    protected void logDebug(String message) {
        Log.d(ChatMessageSender.class.getName(), message);
    }

    /**
     * An unconnected socket ends the call at once with the error dialog. A missing channel id only
     * triggers a join request, and the send continues in the same call.
     */
    protected void sendMessage(String type, String message) {

        if (!ChatSocketManager.getExistingInstance().isConnected()) {
            showNetworkError();
            return;
        }

        if (ChatSocketManager.getExistingInstance().getChannelId() == null) {
            requestEnterChannel();
        }

        // male pin check
        if (!type.equals("system_star") && !UserSession.getInstance().recentIds.contains(UserSession.getInstance().user.getUserId())) {

            if (UserSession.getInstance().user.getGender() == Gender.MALE) {
                if (UserSession.getInstance().user.getPin() < activity.getChatListModel().getPin()) {
                    // Empties the queued photo paths that sendPendingMessages reads, so the
                    // refused send does not leave photos waiting.
                    activity.selectedImagePaths.clear();
                    BasicDialog smallPinDialog = BasicDialogFactory.createOkCancelDialog(activity, activity.getString(R.string.chat_room_not_enough_pin));
                    smallPinDialog.setLeftText(activity.getString(R.string.purchase_pin_for_free));
                    smallPinDialog.setLeftListener(new OpenMenuClickListener(this));
                    smallPinDialog.setRightText(activity.getString(R.string.purchase_pin_title));
                    smallPinDialog.setRightListener(new PurchasePinClickListener(this));
                    smallPinDialog.show();

                    return;
                }
            }

            // deduct pins
            if (UserSession.getInstance().user.getGender() == Gender.MALE) {
                // The pin price is taken from the local session balance before the payload is
                // built.
                UserSession.getInstance().user.addPin(-activity.getChatListModel().getPin());
            }
        }

        // The same timestamp goes into the JSON and onto the local model, so both copies carry one
        // sentTime.
        long sentTime = System.currentTimeMillis();

        JSONObject param = new JSONObject();

        try {
            param.put("message", (Object) message);
            param.put("type", (Object) type);
            param.put("token", (Object) UserSession.getInstance().getToken());
            param.put("senderId", (Object) myUserId);
            param.put("receiverId", (Object) partnerUserId);
            param.put("channelId", (Object) channelId);
            param.put("gender", (Object) myGender.toString());
            param.put("sentTime", sentTime);

            // pin of the chat, or 0 when the user is in the recent id list
            if (!UserSession.getInstance().recentIds.contains(UserSession.getInstance().user.getUserId())) {
                param.put("pin", activity.getChatListModel().getPin());
            } else {
                param.put("pin", 0);
            }

            param.put("nickname", (Object) UserSession.getInstance().user.getNickname());

            // send isBlocked flag
            if (activity.getChatListModel().isBlocked()) {
                // The key is added only when the chat is blocked. Otherwise it is absent rather
                // than false.
                param.put("isBlocked", true);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // the message is added to the list before it is sent
        MessageModel model = new MessageModel(param);
        model.setSentTime(sentTime);
        activity.messageAdapter.appendMessage(model);
        // The item appended just before is the last one, at count minus 1.
        activity.recyclerView.smoothScrollToPosition(activity.messageAdapter.getItemCount() - 1);

        boolean success = ChatSocketManager.getExistingInstance().sendMessage(param);

        if (!success) {
            showNetworkError();
        }
    }

    protected void sendEmoticon(Emoticon emoticon) {
        // The emoticon goes through the full sendMessage path, including the pin check.
        sendMessage("emoticon", emoticon.toString());
    }

    protected void leaveChannel() {
        // Leaves the room only when a socket manager instance exists.
        if (ChatSocketManager.getExistingInstance() != null)
            ChatSocketManager.getExistingInstance().leaveChatRoom(channelId);
    }

    protected void onMessageReceived(String param) {

        JSONObject json = null;
        try {
            json = new JSONObject(param);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MessageModel message = new MessageModel(json);

        // filter messages of this chat room
        if (!message.getChannelId().equals(channelId)) {
            return;
        }

        activity.logDebug("test:" + message.getId());

        // The adapter update runs inside NewMessageTask on the UI thread.
        activity.runOnUiThread(new NewMessageTask(this, message));
    }

    /**
     * Emits a bare system message with only message, type, sender, receiver and channel, and no
     * token, pin or time. Like buildMessageJson, it names the partner as sender. It is not added
     * to the adapter and is not charged.
     */
    protected void sendSignal(String type, String signalCode) {

        if (!ChatSocketManager.getExistingInstance().isConnected()) {
            showNetworkError();
            return;
        }

        JSONObject param = new JSONObject();

        try {
            param.put("message", (Object) signalCode);
            param.put("type", (Object) type);
            param.put("senderId", (Object) partnerUserId);
            param.put("receiverId", (Object) myUserId);
            param.put("channelId", (Object) channelId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        boolean success = ChatSocketManager.getExistingInstance().sendSystemMessage(param);

        if (!success) {
            showNetworkError();
        }
    }

    /**
     * Sends the partner's text and voice greetings once, if a greeting is pending
     */
    protected void sendGreetingIfNeeded() {

        // The connection check comes before the flag test. A disconnect therefore shows the error
        // but leaves a pending greeting for a later call.
        if (!ChatSocketManager.getExistingInstance().isConnected()) {
            showNetworkError();
            return;
        }

        if (!greetingPending) {
            return;
        }

        // The flag is cleared before sending, so a failed send is not retried. The text greeting
        // goes before the voice greeting. A null greeting is skipped, and each failure shows its
        // own dialog.
        greetingPending = false;

        boolean success;

        if (activity.getReceiverUser().getTextGreetingMessage() != null) {
            JSONObject json = buildMessageJson("text", activity.getReceiverUser().getTextGreetingMessage());
            success = ChatSocketManager.getExistingInstance().sendGreeting(json);
            if (!success) {
                showNetworkError();
            }
        }

        if (activity.getReceiverUser().getVoiceGreetingMessage() != null) {
            JSONObject json = buildMessageJson("voice", activity.getReceiverUser().getVoiceGreetingMessage());
            success = ChatSocketManager.getExistingInstance().sendGreeting(json);
            if (!success) {
                showNetworkError();
            }
        }
    }

    protected void onChannelMessage(String jsonString) {

        JSONObject payload = null;
        try {
            payload = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {

            // The local channelId shadows the field, hence this.channelId below. A missing key
            // throws a JSONException, which is printed, and no task is posted.
            String channelId = payload.getString("channelId");
            if (!channelId.equals(this.channelId)) {
                return;
            }

            String type = payload.getString("type");
            String message = payload.getString("message");

            logDebug(type + " : " + message);

            activity.runOnUiThread(new SystemMessageUpdateTask(this, type, message));

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    protected void sendPendingMessages() {
        // The button is disabled first. It is re-enabled here only when there is nothing to
        // upload.
        activity.sendBtn.setEnabled(false);

        if (activity.selectedImagePaths.size() == 0) {

            activity.collapseBottomView();

            activity.sendBtn.setEnabled(true);

            return;
        }

        // Uploads only the first queued path. This method leaves the send button disabled while
        // the upload runs.
        new FileUploader(activity).uploadImage(activity.selectedImagePaths.get(0), "chatting", new PhotoUploadCallback(this, activity));
    }

    protected void onUserJoined(String param) {
        JSONObject json = null;
        try {
            json = new JSONObject(param);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {

            // A missing userId or isCreated key throws a JSONException, which is printed, and
            // nothing below runs.
            String joinedUserId = json.getString("userId");
            boolean isCreated = json.getBoolean("isCreated");

            logDebug("joined : " + joinedUserId);
            logDebug("isCreated : " + isCreated);

            // Queues the partner's greeting only for a newly created channel, a male user and a
            // partner who has a greeting. sendGreetingIfNeeded does the sending.
            if (isCreated) {
                if (myGender == Gender.MALE) {
                    if (activity.getReceiverUser().hasGreetingMsg()) {
                        greetingPending = true;
                    }
                }
            }

            // the partner joined the channel
            if (joinedUserId.equals(partnerUserId)) {
                activity.runOnUiThread(new MarkAllReadTask(this));
            } else {

                // load the chat model if missing
                if (activity.getChatListModel() == null) {
                    activity.fetchChannelInfo();
                }

                activity.runOnUiThread(new ResumeTask(this));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected void showNetworkError() {
        BasicDialog networkDialog = BasicDialogFactory.createMessageDialog(activity, activity.getString(R.string.network_error));
        // The only button closes the activity, so any send failure ends the chat screen.
        networkDialog.setRightListener(new FinishClickListener(this));
        networkDialog.show();
    }
}
