/*
 * Runs a one-to-one chat screen between the signed-in user and one receiver, whose id arrives in
 * the launch intent. onCreate derives the channel id from both user ids and the user's gender,
 * then builds the ChatMessageSender and ChatMessageAdapter and fills the side drawer. onResume
 * enters the socket channel and loads messages from MessageCache or the server; onPause leaves the
 * channel again. Each server call goes through RetrofitService with the session token and hands
 * its response to a separate callback class that receives this activity. Activity results, told
 * apart by request code, route picked images, videos, colors, pins and room names back into the
 * sender and the drawer views.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.session.UserSession;
import butterknife.BindView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.common.album.open.OpenAlbumActivity;
import kr.co.weltalio.amasia.common.gallery.GalleryDetailSingleChoiceActivity;
import kr.co.weltalio.amasia.common.profile.ProfileActivity;
import kr.co.weltalio.amasia.main.chatlist.ChatListManager;
import kr.co.weltalio.amasia.main.chatlist.chatroom.bottom.ChatRoomBottomView;
import kr.co.weltalio.amasia.main.chatlist.chatroom.side.ColorChoiceActivity;
import kr.co.weltalio.amasia.main.chatlist.chatroom.side.RoomNameActivity;
import kr.co.weltalio.amasia.main.chatlist.chatroom.voice.VoiceRecordingFragment;
import kr.co.weltalio.amasia.main.followinglist.FollowingManager;
import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;
import kr.co.weltalio.amasia.model.ChatListModel;
import kr.co.weltalio.amasia.model.GlobalUserPool;
import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.ChatSocketManager;
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.payment.PurchasePinDialog;
import kr.co.weltalio.amasia.payment.PurchaseStarDialog;
import kr.co.weltalio.amasia.ui.ChatPinSettingActivity;
import kr.co.weltalio.amasia.ui.EmoticonDialog;
import kr.co.weltalio.amasia.ui.SendStarDialog;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.AmasiaPrefs;
import kr.co.weltalio.amasia.util.AsyncTaskCompat;
import kr.co.weltalio.amasia.util.Gender;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;
import kr.co.weltalio.amasia.util.dialog.ChatGuideDialog;
import kr.co.weltalio.amasia.util.video.VideoRecorder;
import kr.co.weltalio.amasia.util.video.VideoSelector;

public class ChatRoomActivity extends AMActivity implements ChatRoomBottomView.BottomViewListener {
    /**
     * Key for this room. It is used for ChatListManager lookups, MessageCache, the socket sender
     * and the per-room preference keys, so onCreate must set it before any of those run.
     */
    String channelId;
    /**
     * Id of the other user, read from the launch intent. It is also the key into GlobalUserPool,
     * BlockManager and FollowingManager.
     */
    String receiverId;
    private String userId;
    private Gender myGender;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.bg_imageview)
    ImageView bgImageView;
    @BindView(R.id.swipy)
    SwipyRefreshLayout refreshLayout;
    @BindView(R.id.edit_text_area)
    LinearLayout editTextArea;
    @BindView(R.id.nav_gallery_btn)
    Button navGalleryButton;
    @BindView(R.id.gallery_imageview)
    ImageView navGalleryImageView;
    @BindView(R.id.gallery_new_imageview)
    ImageView navGalleryNewImageView;

    //bottom view
    @BindView(R.id.bottom_view)
    ChatRoomBottomView bottomView;
    int bottomViewHeight;

    //translate view
    @BindView(R.id.translate_view)
    View translateView;
    @BindView(R.id.translate_textview)
    TextView translateTextView;
    @BindView(R.id.on)
    View translateSwitchView;
    @BindView(R.id.translate_bottom_line)
    View translateBottomLineView;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.bg_view)
    View bgView;

    @BindView(R.id.pin_textview) //pin
    TextView pinTextView;
    @BindView(R.id.heart_btn)
    ImageButton heartBtn;
    /**
     * updateHeartButton swaps heartOn and heartOff into heartBtn depending on whether the receiver
     * is followed.
     */
    Drawable heartOn;
    Drawable heartOff;
    /**
     * onCreate puts this drawable on both drawer unlock icons for users who are not female.
     */
    Drawable lock;

    // user 1
    @BindView(R.id.user1_imageview)
    ImageView user1ImageView;
    @BindView(R.id.user1_name_textview)
    TextView user1NameTextView;
    // user 2
    @BindView(R.id.user2_imageview)
    ImageView user2ImageView;
    @BindView(R.id.user2_name_textview)
    TextView user2NameTextView;

    @BindView(R.id.send_btn)
    Button sendBtn;
    @BindView(R.id.message_edittext)
    EditText msgEditText;

    @BindView(R.id.back_button)
    Button backBtn;

    @BindView(R.id.block_view)
    View blockView; //view안에 친구 아이디 차단 해제 시키기
    @BindView(R.id.block_cancel_view)
    View blockCancelView; //친구 차단 해제 시키기

    /**
     * Built in onCreate once channelId is known. It sends text, pin and pending-image messages,
     * and enters or leaves the socket channel.
     */
    ChatMessageSender messageSender;

    protected ChatMessageAdapter messageAdapter;

    FrameLayout customViewContainer;

    /**
     * Images waiting to be sent. While this list is non-empty, onClickSendBtn sends these instead
     * of the typed text; onClickPlusBtn clears it when the bottom panel closes.
     */
    protected ArrayList<String> selectedImagePaths = new ArrayList<>();
    /**
     * Set to true when images arrive through request codes 1003 or 1001.
     */
    protected boolean hasSelectedImages = false;
    private int retryCount = 0;

    /**
     * onStart registers both receivers for the same local broadcast action and onStop unregisters
     * them, so they only get broadcasts between those two calls.
     */
    public BroadcastReceiver chatSocketReceiver = new TranslationReceiver(this);
    public BroadcastReceiver localChatReceiver = new ChatSocketReceiver(this);

    private View.OnFocusChangeListener msgFocusListener = new InputFocusListener(this);
    /**
     * Set by onVoiceClicked and removed by hideVoiceFragment. onBackPressed checks that it is a
     * VoiceRecordingFragment before cancelling.
     */
    private Fragment voiceFragment;
    /**
     * Camera output path reported through onCameraImagePath. It is added to selectedImagePaths
     * once request 1001 returns RESULT_OK.
     */
    private String pendingPhotoPath;

    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer; // voice fragment

    private VoiceRecordingFragment.RecordingListener voiceRecordingListener = new VoiceRecordingCallback(this);
    /**
     * Opens ProfileActivity for the user whose layout was tapped: the session user for
     * user1_layout, the receiver for user2_layout. The extra flags the profile as opened from the
     * chat room. Any other view id does nothing.
     */
    void onClickUserLayout(View clickedView) {
        Intent intent;

        switch(clickedView.getId()) {
            case R.id.user1_layout:
                intent = new Intent(this, ProfileActivity.class);
                intent.putExtra("INTENT_PROFILE_ACTIVITY", UserSession.getInstance().user.getUserId());
                intent.putExtra("INTENT_IMAGE_ACTIVITY_FROM_CHATROOM", true);
                startActivity(intent);
                break;
            case R.id.user2_layout:
                intent = new Intent(this, ProfileActivity.class);
                intent.putExtra("INTENT_PROFILE_ACTIVITY", getReceiverUser().getUserId());
                intent.putExtra("INTENT_IMAGE_ACTIVITY_FROM_CHATROOM", true);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the block banner and its cancel view only while BlockManager reports the receiver as
     * blocked. Click listeners are attached on each visible pass, and both views are hidden
     * otherwise.
     */
    private void updateBlockViews() {
        if(BlockManager.getInstance().isBlocked(receiverId)) {
            blockView.setVisibility(View.VISIBLE);
            blockView.setOnClickListener(new BlockInfoClickListener(this));
            blockCancelView.setVisibility(View.VISIBLE);
            blockCancelView.setOnClickListener(new ExitClickListener(this));
        }
        else {
            blockView.setVisibility(View.GONE);
            blockCancelView.setVisibility(View.GONE);
        }
    }

    private View.OnClickListener messageClickListener = new MessageClickListener(this);
    private View.OnLongClickListener messageLongClickListener = new MessageLongClickListener(this);

    private SendStarDialog.SendStarListener sendStarListener = new ChatSendStarListener(this);

    private PurchaseStarDialog.PurchaseStarListener purchaseStarListener = new ChatPurchaseStarListener(this);

    VoicePlayerManager chatRoomTimer = new ChatRoomMessageHandler(this);

    public void fetchChannelInfo() {
        // Requests the channel's info for the user's gender; ChatListCallback handles the response
        // with this activity.
        RetrofitService.getApi().channelInfo(UserSession.getInstance().getToken(), channelId, myGender.toString()).enqueue(new ChatListCallback(this));
    }

    // Parses the number after the last underscore.
    final long parseTrailingId(String arg) {
        // For "ch_42" the substring starts after the underscore and gives 42. With no underscore,
        // lastIndexOf returns -1, so the whole string is parsed. A non-numeric tail throws
        // NumberFormatException.
        return Long.parseLong(arg.substring(arg.lastIndexOf("_") + 1, arg.length()));
    }

    /**
     * Applies the saved room color, pin and room name when ChatListManager knows this channel. If
     * there is no model, the send button stays disabled, so nothing can be sent before the room
     * exists in the list.
     */
    final void loadRoomSettings() {
        if(getChatListModel() != null) {
            String colorCode = getChatListModel().getRoomColor();

            // A null color keeps the current background; setRoomBackgroundColor would fail on a
            // missing code.
            if(colorCode != null) {
                setRoomBackgroundColor(colorCode);
            }

            updatePinText();
            updateRoomNameText();

            sendBtn.setEnabled(true);
        }
        else {
            sendBtn.setEnabled(false);
        }
    }

    /**
     * Decides whether to tell the server the room has been read. It does so when any incoming
     * message is unread, or when the last visible message is incoming while one of the user's own
     * messages is still unread. Example: messages [mine unread, theirs read] with theirs last
     * visible gives true through the second loop.
     */
    final void checkUnreadMessages() {
        List<MessageModel> messages = messageAdapter.getMessages();

        boolean shouldRead = false;

        // Scans from the newest message and stops at the first incoming unread one.
        for(int i = messages.size()-1; i >= 0; --i) {
            MessageModel message = messages.get(i);

            if(!message.isMy() && !message.isRead()) {
                shouldRead = true;
                break;
            }
        }

        MessageModel lastMessage = messageAdapter.getLastVisibleMessage();

        // Second rule: an incoming reply after the user's own unread message also triggers
        // markAsRead.
        if(lastMessage != null && !lastMessage.isMy()) {
            for(int i = messages.size()-1; i >= 0; --i) {
                MessageModel message = messages.get(i);
                if(message.isMy() && !message.isRead()) {
                    shouldRead = true;
                    break;
                }
            }
        }
        if(shouldRead) {
            markAsRead();
        }
    }
    //채팅 로드하는 메서드
    final void loadInitialMessages() {
        // Uses the cache only when the adapter is still empty and MessageCache already holds this
        // channel. That path scrolls to the newest message and checks read state; every other case
        // fetches from the server.
        if(messageAdapter.getItemCount() == 0 && MessageCache.getInstance().hasChannel(channelId)) {
            refreshLayout.setRefreshing(false);

            messageAdapter.setMessages(MessageCache.getInstance().getMessages(channelId));

            if(messageAdapter.getItemCount() > 0) {
                recyclerView.smoothScrollToPosition(messageAdapter.getItemCount()-1);
            }
            checkUnreadMessages();

        }
        else {
            fetchMoreMessages();
        }
    }

    private void fetchMoreMessages() {
        // The cancelable loading dialog is shown before the request. The adapter's current item
        // count is passed to MessageCache with the channel, and ChatRoomLoadListener receives the
        // result.
        showLoadingDialogCancelable();
        MessageCache.getInstance().loadMessages(channelId, messageAdapter.getItemCount(), new ChatRoomLoadListener(this));
    }


    @Override
    public void onCameraImagePath(String imagePath) {
        // Only stores the path; request 1001 reads it later in onActivityResult.
        pendingPhotoPath = imagePath;
        logDebug(pendingPhotoPath);
    }

    @Override
    public void onPathsSelected(ArrayList<String> imagePaths) {
        // The text field is enabled only when no images are picked. Example: two paths disable
        // input, and an empty list re-enables it.
        boolean shouldEnableInput = imagePaths.size() == 0;

        setInputEnabled(shouldEnableInput);

        // Replaces rather than appends, so the list always mirrors the bottom view's current
        // selection.
        selectedImagePaths.clear();
        selectedImagePaths.addAll(imagePaths);
    }

    /**
     * Assumes voiceFragment was added by onVoiceClicked. The container is hidden after the removal
     * is committed.
     */
    final void hideVoiceFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.remove(voiceFragment);
        transaction.commit();
        fragmentContainer.setVisibility(View.GONE);
    }

    protected void setTranslateEnabled(boolean flag) {
        // Stores the inverse of flag under a per-channel key. isTranslateEnabled negates the same
        // key back, and the adapter is redrawn so every message picks up the new setting.
        AmasiaPrefs.getInstance().putBoolean(channelId + "translate_disabled", Boolean.valueOf(!flag));

        messageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onVoiceClicked() {
        // A new fragment is created on each click, and the recording listener is attached before
        // it is added to the container.
        voiceFragment = new VoiceRecordingFragment();
        ((VoiceRecordingFragment) voiceFragment).setRecordingListener(voiceRecordingListener);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, voiceFragment);
        transaction.commit();
        fragmentContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGalleryClicked() {
        // The gallery view needs storage write permission. Without it, a request is made with code
        // 0, and onRequestPermissionsResult adds the gallery view once every permission is
        // granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        } else {
            bottomView.addGalleryView();
        }
    }
    //초록별 선택
    @Override
    public void onPinClicked() {
        new PurchasePinDialog(this).show();
    }

    //비디오 찍는 버튼
    @Override
    public void onCameraClicked() {
        VideoRecorder recorder = new VideoRecorder();
        // The values 1 and 10 are passed to VideoRecorder unchanged; ChatRoomVideoCallback
        // receives the outcome.
        recorder.startRecording(this, 1, 10, new ChatRoomVideoCallback(this));
    }

    //비디오 업로드 버튼
    @Override
    public void onUploadClicked() {
        // Lists the device's videos. The chooser's maximum equals the video count, so every listed
        // video is selectable, and the result returns under request code 1019.
        ArrayList<String> paths = VideoSelector.listVideoPaths(this);
        int videoCount = paths.size();

        if (videoCount > 0) {
            Intent intent = new Intent(this, GalleryDetailSingleChoiceActivity.class);
            intent.putExtra("INTENT_GALLERY_ACTIVITY_MAX_NUM", videoCount);
            intent.putExtra("INTENT_DETAIL_GALLERY_ACTIVITY_TITLE", getString(R.string.gallery_title_video));
            intent.putExtra("INTENT_DETAIL_GALLERY_ACTIVITY_VIDEOS", paths);
            startActivityForResult(intent, 1019);

        } else {
            // With no videos on the device, a message dialog is shown instead of the chooser.
            BasicDialog v = BasicDialogFactory.createMessageDialog(this, getString(R.string.no_exist_video_file));
            v.show();
        }
    }

    /**
     * Entry point for other screens. FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of this
     * activity in the task to the top, clearing the activities above it.
     */
    public static void startChatRoom(Activity fromActivity, String receiverId) {
        Intent intent = new Intent(fromActivity, ChatRoomActivity.class);
        intent.putExtra("INTENT_CHAT_ROOM_RECEIVER", receiverId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        fromActivity.startActivity(intent);
    }

    void deleteMessage(String messageId, int position) {
        // Deletes one message on the server for the user's gender. MessageSyncCallback gets the
        // adapter position and id to update the list afterwards.
        RetrofitService.getApi().deleteMessage(UserSession.getInstance().getToken(), messageId, UserSession.getInstance().user.getGender().toString()).enqueue(new MessageSyncCallback(this, position, messageId));
    }

    /**
     * Sends the chosen color with a type of "room" or "list", as chosen by request codes 1006 and
     * 1007. SystemColorCallback receives both values to apply the change.
     */
    private void updateRoomColor(final String color, final String type) {

        JsonParams params = new JsonParams();
        params.put("type", type);
        params.put("color", color);

        RetrofitService.getApi().updateChatColor(UserSession.getInstance().getToken(), channelId, params.toRequestBody()).enqueue(new SystemColorCallback(this, type, color));
    }

    void updateLastMessage(String messageId, boolean forDelete) {
        // FinishOnResponseCallback receives forDelete along with this activity.
        RetrofitService.getApi().updateLastMessage(UserSession.getInstance().getToken(), channelId, messageId, UserSession.getInstance().user.getGender().toString()).enqueue(new FinishOnResponseCallback(this, forDelete));
    }

    protected void addLocalMessage(String message) {
        // Hands the text to the adapter's markExpired; no message is added to the list here.
        messageAdapter.markExpired(message);
    }

    void expireMessage(MessageModel messageModel) {
        // Marks one message expired on the server; ExpiredMessageCallback gets the model to
        // update.
        RetrofitService.getApi().updateIsExpired(UserSession.getInstance().getToken(), messageModel.getId()).enqueue(new ExpiredMessageCallback(this, messageModel));
    }

    private void followReceiver(UserModel userModel) {
        // Uses the activity-bound API and passes this activity twice to FollowCallback.
        RetrofitService.getApiWithActivity(this).addFollowee(UserSession.getInstance().getToken(), UserSession.getInstance().user.getUserId(), userModel.getUserId()).enqueue(new FollowCallback(this, this));
    }

    private void unfollowReceiver(UserModel userModel) {
        // Removing a followee needs FollowingManager's own record id, not the user id.
        long followeeId = FollowingManager.getInstance().findIdByUserId(userModel.getUserId());

        // -1 means no record was found, so the method returns without a request.
        if(followeeId == -1) {
            return;
        }

        RetrofitService.getApiWithActivity(this).removeFollowee(UserSession.getInstance().getToken(), followeeId).enqueue(new UnfollowCallback(this, this, userModel));
    }

    /**
     * Called on every resume, so the heart reflects follow changes made on other screens.
     */
    final void updateHeartButton() {
        if(FollowingManager.getInstance().isFollowing(receiverId)) {
            heartBtn.setImageDrawable(heartOn);
        }
        else {
            heartBtn.setImageDrawable(heartOff);
        }
    }

    /**
     * Disabled input gets an opaque light-gray background; enabled input gets a fully transparent
     * one.
     */
    private void setInputEnabled(boolean enabled) {
        if(enabled) {
            msgEditText.setEnabled(true);
            msgEditText.setBackgroundColor(Color.parseColor("#00000000"));
        }
        else {
            msgEditText.setEnabled(false);
            msgEditText.setBackgroundColor(Color.parseColor("#ffcccccc"));
        }
    }

    protected void setRoomBackgroundColor(String colorCode) {
        // Color.parseColor throws IllegalArgumentException for a malformed code.
        bgView.setBackgroundColor(Color.parseColor(colorCode));
    }

    /**
     * Closes the bottom panel by setting its height to 0, which the other methods read as
     * "closed". Unlike onClickPlusBtn, it keeps selectedImagePaths, because it runs right after
     * images or videos are picked.
     */
    protected void collapseBottomView() {
        setInputEnabled(true);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bottomView.getLayoutParams();
        layoutParams.height = 0;
        bottomView.setLayoutParams(layoutParams);
        bottomView.removeGalleryView();
    }

    final void deleteAll() {
        // Clears every message in the channel for this gender; LeaveRoomCallback handles the
        // response.
        RetrofitService.getApi().deleteAllMessage(UserSession.getInstance().getToken(), channelId, UserSession.getInstance().user.getGender().toString()).enqueue(new LeaveRoomCallback(this));
    }

    private void pickVideo(String path) {
        // The picked file is processed with the same 1 and 10 arguments used for recording, and
        // VideoRecordingCallback receives the result.
        VideoSelector videoSelector = new VideoSelector();
        videoSelector.processVideo(this, path, 1, 10, new VideoRecordingCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1008 goes straight to the session's billing helper and skips the rest, including
        // the super call.
        if(requestCode == 1008) {
            UserSession.getInstance().billingHelper.handleActivityResult(requestCode, resultCode, data);
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results carrying data reach this switch; 1001 and 1016 are handled below
        // without a data check.
        if(resultCode == RESULT_OK) {
            if(data != null) {
                switch(requestCode) {
                    case 1003:
                        selectedImagePaths = (ArrayList<String>) data.getSerializableExtra("INTENT_ALBUM_IMG_LIST");
                        collapseBottomView();
                        hasSelectedImages = true;
                        break;
                    case 1006: {
                        String roomColor = data.getStringExtra("INTENT_CHAT_ROOM_COLOR");
                        logDebug("selected room color : " + roomColor);
                        updateRoomColor(roomColor, "room");
                        break;
                    }
                    case 1007: {
                        String listColor = data.getStringExtra("INTENT_CHAT_ROOM_COLOR");
                        logDebug("selected list color : " + listColor);
                        updateRoomColor(listColor, "list");
                        break;
                    }
                    case 1015: {
                        // Falls back to 10 when the pin extra is missing. The pin then goes out as
                        // a "system_pin" message.
                        int pin = data.getIntExtra("INTENT_PIN", 10);
                        messageSender.sendMessage("system_pin", String.valueOf(pin));
                        break;
                    }
                    case 1019:
                        // The single-choice gallery returns one path, so only the first entry is
                        // used.
                        ArrayList<String> paths = (ArrayList) data.getSerializableExtra("INTENT_ALBUM_IMG_LIST");
                        collapseBottomView();
                        pickVideo(paths.get(0));
                        break;
                    }
            }
        }
        //메세지 입력창 이미지 추가
        if(resultCode == RESULT_OK && requestCode == 1001) {
            selectedImagePaths.add(pendingPhotoPath);
            collapseBottomView();
            hasSelectedImages = true;
        }

        // The room name may have changed in RoomNameActivity, so the back button label is
        // refreshed.
        if(resultCode == RESULT_OK && requestCode == 1016) {
            updateRoomNameText();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the topmost layer first: an active voice recording, then a custom view, then
        // the open bottom panel, then the drawer. Only when none of these apply does the activity
        // finish.
        if(fragmentContainer.getChildCount() > 0) {
            if(voiceFragment instanceof  VoiceRecordingFragment) {
                ((VoiceRecordingFragment) voiceFragment).cancelRecording();
            }
        }
        else if(customViewContainer.getChildCount() > 0) {
            customViewContainer.removeView(customViewContainer.getChildAt(0));
        }
        else if(bottomView.getLayoutParams().height != 0) {
            // onClickPlusBtn closes the panel because its height is not 0, and it also clears the
            // pending images.
            onClickPlusBtn();
        }
        else if(drawer.isDrawerOpen(Gravity.END)) {
            drawer.closeDrawer(Gravity.END);
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Without a session user nothing below can work, so the activity finishes before inflating
        // its layout.
        if(UserSession.getInstance().user == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_chat_room);
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        receiverId = getIntent().getStringExtra("INTENT_CHAT_ROOM_RECEIVER");

        myGender = UserSession.getInstance().user.getGender();

        userId = UserSession.getInstance().user.getUserId();
        // The male user's id always comes first. Example: male "7" chatting with "9" gives "7_9",
        // and female "9" chatting with male "7" also gives "7_9", so both sides of an
        // opposite-gender pair compute the same channel.
        channelId = (myGender == Gender.MALE)? userId + "_" + getReceiverUser().getUserId() : getReceiverUser().getUserId() + "_" + userId;
        // Must follow channelId; the sender keeps it along with both user ids and the gender.
        messageSender = new ChatMessageSender(this, channelId, userId, receiverId, myGender);

        //채팅에 필요한 매니저들 초기화시킴



        loadRoomSettings();

        // The adapter gets the receiver's id, and its click listeners are attached before it is
        // put on the list.
        messageAdapter = new ChatMessageAdapter(getReceiverUser().getUserId());
        messageAdapter.setItemClickListener(messageClickListener);
        messageAdapter.setItemLongClickListener(messageLongClickListener);
        recyclerView.setAdapter(messageAdapter);

        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Stacking from the end anchors the messages to the bottom of the list.
        layoutManager.setStackFromEnd(true);

        bottomView.setBottomViewListener(this);
        msgEditText.setOnFocusChangeListener(msgFocusListener);

        // Female users do not get the star button. Other users get the lock icons and the distance
        // text color on the two color options.
        if(UserSession.getInstance().user.getGender() == Gender.FEMALE) {
            findViewById(R.id.star_btn).setVisibility(View.GONE);
        }
        else {
            ((ImageView)findViewById(R.id.nav_unlock_imageview1)).setImageDrawable(lock);
            ((ImageView)findViewById(R.id.nav_unlock_imageview2)).setImageDrawable(lock);

            ((TextView)findViewById(R.id.color_textview1)).setTextColor(ContextCompat.getColor(this, R.color.text_distance));
            ((TextView)findViewById(R.id.color_textview2)).setTextColor(ContextCompat.getColor(this, R.color.text_distance));
        }

        updateBlockViews();
        hideInputIfWithdrawn();
        bindUserViews();

        refreshLayout.setOnRefreshListener(new RefreshListener(this));

        // Fetches the receiver's profile; UserFetchCallback takes the result.
        RetrofitService.getApi().userInfo(UserSession.getInstance().getToken(), receiverId).enqueue(new UserFetchCallback(this));
        // The guide dialog appears until the CHAT_ROOM_GUIDE_CHECKED preference is true.
        if(!AmasiaPrefs.getInstance().getBoolean("CHAT_ROOM_GUIDE_CHECKED")) {
            new ChatGuideDialog(this).show();
        }

        Glide.with(this).load("https://images.example/chat_background.png").into(bgImageView);

        // When the two users' languages differ, the translation notice is shown once per channel.
        // The "_enter" flag is stored before the toast, so later visits skip it.
        if (!getReceiverUser().getLang().equals(UserSession.getInstance().user.getLang())
                &&
                !AmasiaPrefs.getInstance().getBoolean(channelId + "_enter")) {
            AmasiaPrefs.getInstance().putBoolean(channelId + "_enter", Boolean.valueOf(true));
            Toast.makeText(this, getString(R.string.chat_translate_first_info), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The billing helper lives on the shared UserSession. It is disposed and cleared so no
        // later screen reuses this activity's helper.
        if(UserSession.getInstance().billingHelper != null) {
            UserSession.getInstance().billingHelper.dispose();
            UserSession.getInstance().billingHelper = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Mirrors onResume, which re-enters the channel; leaving here stops receiving while the
        // screen is not in front. Voice playback is muted too.
        if(messageSender != null) {
            messageSender.leaveChannel();
        }

        if(chatRoomTimer != null) {
            chatRoomTimer.muteAll();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty grant array does nothing. Any denied permission shows a toast and stops, so the
        // gallery view opens only when every requested permission is granted.
        if (grantResults.length > 0) {
            for(int result : grantResults) {
                if(result != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, getString(R.string.permission_denied_external_storage), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            bottomView.addGalleryView();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The socket manager is fetched without creating one; if none exists, or the session was
        // lost, the screen closes.
        if(UserSession.getInstance().user == null || ChatSocketManager.getExistingInstance() == null) {
            finish();
            return;
        }

        updateHeartButton();
        bottomView.updateAutoDeleteIcons();

        // Enters the channel only over a live socket; otherwise messages still load from the cache
        // or the server below.
        if(ChatSocketManager.getExistingInstance().isConnected()) {
            messageSender.requestEnterChannel();
        }
        // If the latest notification came from this receiver, every notification of the app is
        // cleared, not just that one.
        if(receiverId.equals(AmasiaPrefs.getInstance().getString("PREF_NOTI_LAST_SENDER_ID"))) {
            NotificationManager notificationManager = (NotificationManager)getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
        }

        // After the first load, only messages new in the channel are appended. A successful append
        // scrolls to the bottom and rechecks read state; before the first load, the initial load
        // runs.
        if(messageAdapter.isLoaded()) {
            if(messageAdapter.appendNewMessages(channelId)) {
                logDebug("synced ok");
                recyclerView.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
                checkUnreadMessages();
            }
            else {
                logDebug("synced no");
            }
        }
        else {
            logDebug("get data");
            loadInitialMessages();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Both receivers listen on the same action, so each broadcast reaches both of them.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("CHAT_SOCKET_BROADCASTER_KEY");

        LocalBroadcastManager.getInstance(this).registerReceiver(localChatReceiver, intentFilter);

        IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction("CHAT_SOCKET_BROADCASTER_KEY");

        LocalBroadcastManager.getInstance(this).registerReceiver(chatSocketReceiver, intentFilter2);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(localChatReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(chatSocketReceiver);
    }

    /**
     * Looked up on each call and may return null when the channel is not in ChatListManager.
     */
    protected ChatListModel getChatListModel() {
        return ChatListManager.getInstance().findByChannelId(channelId);
    }

    /**
     * Fetched from GlobalUserPool on each call, so it reflects later updates to the pool.
     */
    public UserModel getReceiverUser() {
        return GlobalUserPool.getInstance().get(receiverId);
    }

    /**
     * Reads the key written by setTranslateEnabled and negates it.
     */
    protected boolean isTranslateEnabled() {
        return !AmasiaPrefs.getInstance().getBoolean(channelId + "translate_disabled");
    }

    /**
     * Loads both avatars center-cropped into circles and sets both nicknames. It also reveals the
     * album shortcuts when the receiver has an album, with a "new" badge when that album is new.
     */
    protected void bindUserViews() {
        DrawableTypeRequest<String> user1ImageBuilder = Glide.with(this).load(UserSession.getInstance().user.getImageUrl());
        user1ImageBuilder.centerCrop();
        user1ImageBuilder.bitmapTransform(new CropCircleTransformation(Glide.get(this).getBitmapPool()));
        user1ImageBuilder.into(user1ImageView);

        DrawableTypeRequest<String> user2ImageBuilder = Glide.with(this).load(getReceiverUser().getImageUrl());
        user2ImageBuilder.centerCrop();
        user2ImageBuilder.bitmapTransform(new CropCircleTransformation(Glide.get(this).getBitmapPool()));
        user2ImageBuilder.into(user2ImageView);

        user1NameTextView.setText(UserSession.getInstance().user.getNickname());
        user2NameTextView.setText(getReceiverUser().getNickname());

        if(getReceiverUser().hasAlbum()) {
            navGalleryButton.setVisibility(View.VISIBLE);
            navGalleryImageView.setVisibility(View.VISIBLE);

            if(getReceiverUser().hasNewAlbum()) {
                navGalleryNewImageView.setVisibility(View.VISIBLE);
            }
        }

        // Translation controls appear only when the two users' languages differ. The switch
        // indicator follows the saved per-channel setting, and the click listener is removed when
        // translation does not apply.
        if(getReceiverUser().getLang().equals(UserSession.getInstance().user.getLang())) {
            translateView.setVisibility(View.GONE);
            translateBottomLineView.setVisibility(View.GONE);
            translateView.setOnClickListener(null);
        }
        else {
            translateView.setVisibility(View.VISIBLE);
            translateBottomLineView.setVisibility(View.VISIBLE);

            // The chat_translate_onoff format receives the session user's language.
            String info = String.format(getString(R.string.chat_translate_onoff), UserSession.getInstance().user.getLang());
            translateTextView.setText(info);

            if(isTranslateEnabled()) {
                translateSwitchView.setVisibility(View.VISIBLE);
            }
            else {
                translateSwitchView.setVisibility(View.GONE);
            }

            translateView.setOnClickListener(new TranslateSwitchClickListener(this));
        }
    }

    protected void updatePinText() {
        // Requires a non-null chat list model. The text is the pin value with "P" appended, so a
        // pin of 30 shows "30P".
        pinTextView.setText(String.valueOf(getChatListModel().getPin()) + "P");
    }

    protected void updateRoomNameText() {
        // Requires a non-null chat list model; the room name is shown on the back button.
        backBtn.setText(getChatListModel().getRoomNameForUI(this));
    }



    public void hideInputIfWithdrawn() {
        // A withdrawn receiver cannot get replies, so the whole input area is hidden.
        if(getReceiverUser().isWithdraw()) {
            editTextArea.setVisibility(View.GONE);
        }
    }

    protected void markAsRead() {
        // The room is marked read locally first, so the list updates without waiting for the
        // server.
        ChatListManager.getInstance().markRoomRead(channelId);
        RetrofitService.getApi().updateIsRead(UserSession.getInstance().getToken(), channelId).enqueue(new ChatRoomEmptyCallback(this));
    }

    void onClickMakeRoomNameBtn() {
        // Blocked for a withdrawn receiver. Without a chat list model nothing happens; otherwise
        // RoomNameActivity opens with the current name, and its result comes back as 1016.
        if(this.getReceiverUser().isWithdraw()) {
            Toast.makeText(this, this.getString(R.string.chat_room_withrawed), Toast.LENGTH_SHORT).show();
        } else if (this.getChatListModel() != null) {
            Intent intent = new Intent(this, RoomNameActivity.class);
            intent.putExtra("INTENT_CHANGE_ROOMNAME_RECEIVER_NAME", this.getReceiverUser().getNickname());
            intent.putExtra("INTENT_CHANGE_ROOMNAME_CHANNEL_ID", this.channelId);
            intent.putExtra("INTENT_CHANGE_ROOMNAME_CURRENT_ROOMNAME", this.getChatListModel().getRoomName());
            this.startActivityForResult(intent, 1016);
        }
    }

    //////////////////
    //button Listener

    void onClickPlusBtn() {
        // Toggles the bottom panel using its height of 0 as the closed state.
        logDebug("plus btn");

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bottomView.getLayoutParams();
        if (params.height == 0) {
            // Opening waits 200 ms when the text field had focus, and 0 otherwise, after focus is
            // cleared. BottomViewShowTask then applies the new height.
            int delay = msgEditText.isFocused() ? 200 : 0;

            msgEditText.clearFocus();

            AsyncTaskCompat.runDelayed(this, delay, new BottomViewShowTask(this, params));
        }
        else {
            // Closing resets the height, removes the gallery, re-enables typing and drops any
            // pending images.
            params.height = 0;
            bottomView.setLayoutParams(params);
            bottomView.removeGalleryView();
            setInputEnabled(true);
            selectedImagePaths.clear();
        }
    }

    void onClickChangePin() {
        // Only female users can open the pin settings, and the result returns as 1015. For other
        // users the tap does nothing unless the receiver has withdrawn.
        if(this.getReceiverUser().isWithdraw()) {
            Toast.makeText(this, this.getString(R.string.chat_room_withrawed), Toast.LENGTH_SHORT).show();
        } else if(UserSession.getInstance().user.getGender() == Gender.FEMALE) {
            Intent intent = new Intent(this, ChatPinSettingActivity.class);
            intent.putExtra("INTENT_PIN_CHANGE_CHATLIST_MODEL", this.getChatListModel());
            intent.putExtra("INTENT_PIN_CHANGE_RECEIVER_MODEL", this.getReceiverUser());
            this.startActivityForResult(intent, 1015);
        }
    }

    void onClickNavGalleryBtn() {
        Intent intent = new Intent(this, OpenAlbumActivity.class);
        // Passes the receiver model to OpenAlbumActivity.
        intent.putExtra("INTENT_OPENALBUM_USER", getReceiverUser());
        startActivity(intent);
    }

    void onClickHeartBtn() {
        // The heart toggles the follow state: follow when not followed, unfollow when followed.
        // Withdrawn receivers only get a toast.
        if(this.getReceiverUser().isWithdraw()) {
            Toast.makeText(this, this.getString(R.string.chat_room_withrawed), Toast.LENGTH_SHORT).show();
        } else if(FollowingManager.getInstance().isFollowing(receiverId)) {
            this.unfollowReceiver(this.getReceiverUser());
        } else {
            this.followReceiver(this.getReceiverUser());
        }
    }

    void onClickSendBtn() {
        // Pending images take priority: if any are selected, the typed text stays in the field and
        // is not sent.
        if(selectedImagePaths.size() > 0) {
            messageSender.sendPendingMessages();
        }
        else {
            // Empty input is ignored. Sent text is cleared from the field only after it is handed
            // to the sender.
            if(msgEditText.getText().length() == 0) {
                return;
            }
            String msg = msgEditText.getText().toString();

            messageSender.sendMessage("text", msg);
            msgEditText.setText(null);
        }
    }

    void onClickBackBtn() {
        finish();
    }

    void onClickNaviBtn() {
        // The side drawer opens from the end edge; onBackPressed closes it from the same edge.
        drawer.openDrawer(Gravity.END);
    }

    void onClickExitBtn() {
        // The confirmation dialog's right button runs UserBlockClickListener; cancelling does
        // nothing.
        String title = getString(R.string.chat_room_exit_room_title);
        String content = getString(R.string.chat_room_exit_room_info);
        UserBlockClickListener clickListener = new UserBlockClickListener(this);
        BasicDialog dialog = BasicDialogFactory.createTitledOkCancelDialog(this, title, content);
        dialog.setRightListener(clickListener);
        dialog.show();
    }

    void onClickChoiceRoomColorBtn() {
        // Only non-male users pick the room color. Male users get a toast naming the receiver
        // instead. The current color is preselected when one exists, and the result returns as
        // 1006.
        if(this.getReceiverUser().isWithdraw()) {
            Toast.makeText(this, this.getString(R.string.chat_room_withrawed), Toast.LENGTH_SHORT).show();
        } else if(this.myGender == Gender.MALE) {
            Toast.makeText(this, String.format(this.getString(R.string.chat_room_request_color_change), this.getReceiverUser().getNickname()), Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this, ColorChoiceActivity.class);
            intent.putExtra("INTENT_COLOR_CHOICE_TITLE", this.getString(R.string.color_choice_room_title));
            if(this.getChatListModel() != null && this.getChatListModel().getRoomColor() != null) {
                intent.putExtra("INTENT_COLOR_CHOICE_SELECTED", this.getChatListModel().getRoomColor());
            }

            this.startActivityForResult(intent, 1006);
            this.drawer.closeDrawer(Gravity.END);
        }
    }

    void onClickChoiceRoomNameColorBtn() {
        // Same rules as the room color, but for the list color, with result code 1007.
        if(this.getReceiverUser().isWithdraw()) {
            Toast.makeText(this, this.getString(R.string.chat_room_withrawed), Toast.LENGTH_SHORT).show();
        } else if(this.myGender == Gender.MALE) {
            Toast.makeText(this, String.format(this.getString(R.string.chat_room_request_color_change), this.getReceiverUser().getNickname()), Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this, ColorChoiceActivity.class);
            intent.putExtra("INTENT_COLOR_CHOICE_TITLE", this.getString(R.string.color_choice_list_title));
            if(this.getChatListModel() != null && this.getChatListModel().getListColor() != null) {
                intent.putExtra("INTENT_COLOR_CHOICE_SELECTED", this.getChatListModel().getListColor());
            }

            this.startActivityForResult(intent, 1007);
            this.drawer.closeDrawer(Gravity.END);
        }
    }

    void onClickEmoticonBtn() {
        // The chosen emoticon is handled by EmoticonSelectListener.
        EmoticonDialog dialog = new EmoticonDialog(this, new EmoticonSelectListener(this));
        dialog.show();
    }

    void onClickDeleteAllBtn() {
        String title = getString(R.string.chat_room_delete_all_title);
        String content = getString(R.string.chat_room_delete_all_info);
        // The deletion itself runs only from the dialog's right button, through
        // DeleteAllClickListener2.
        DeleteAllClickListener2 clickListener = new DeleteAllClickListener2(this);
        BasicDialog dialog = BasicDialogFactory.createTitledOkCancelDialog(this, title, content);
        dialog.setRightListener(clickListener);
        dialog.show();
    }

    void onClickSendStarBtn() {
        // sendStarListener handles the outcome of the dialog.
        SendStarDialog dialog = new SendStarDialog(this, sendStarListener);
        dialog.show();
    }

    @Override
    public void onClickStarBtn() {
        // purchaseStarListener is attached before the dialog is shown so that it receives the
        // purchase outcome.
        PurchaseStarDialog dialog = new PurchaseStarDialog(this);
        dialog.setPurchaseListener(purchaseStarListener);
        dialog.show();
    }
}
