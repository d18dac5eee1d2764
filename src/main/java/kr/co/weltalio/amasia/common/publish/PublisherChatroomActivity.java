/*
 * Lets the signed-in publisher post text, images, voice and video to their fans and pages through
 * earlier posts. Text goes straight to sendMessage. Images and video come from the gallery, the
 * camera or a picker activity and return through onActivityResult, which collapses the bottom
 * panel and starts an upload. A bottom panel opened by the plus button holds the media options,
 * and its height field shows whether it is open (nonzero) or closed (zero). A voice recorder
 * fragment sits in its own container. Back presses close these layers one at a time before leaving
 * the activity.
 */
package kr.co.weltalio.amasia.common.publish;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import java.util.ArrayList;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.common.gallery.GalleryDetailSingleChoiceActivity;
import kr.co.weltalio.amasia.main.chatlist.chatroom.VoicePlayerManager;
import kr.co.weltalio.amasia.main.chatlist.chatroom.bottom.ChatRoomBottomView;
import kr.co.weltalio.amasia.main.chatlist.chatroom.voice.VoiceRecordingFragment;
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.ui.EmoticonDialog;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.DelayedTaskRunner;
import kr.co.weltalio.amasia.util.FileUploader;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;
import kr.co.weltalio.amasia.util.video.VideoRecorder;
import kr.co.weltalio.amasia.util.video.VideoSelector;

/**
 * Displays the activity to show a list of chat messages between the publisher and fans.
 */

public class PublisherChatroomActivity extends AMActivity implements ChatRoomBottomView.BottomViewListener {

    RecyclerView recyclerView;
    EditText msgEditText;
    ChatRoomBottomView bottomView;
    FrameLayout customViewContainer;
    FrameLayout fragmentContainer;
    LinearLayout editTextArea;
    Button sendBtn;
    SwipyRefreshLayout refreshLayout;

    /**
     * Filled by the binding from the chat_bottom_height dimension.
     */
    int bottomViewHeight;
    /**
     * Replaced on each onVoiceClicked and removed again by removeFragment.
     */
    private Fragment voiceFragment;
    protected ChatMessageAdapter adapter;
    /**
     * Paths waiting to be uploaded. Gallery picks, gallery results and camera shots add or replace
     * entries, and closing the panel clears them.
     */
    protected ArrayList<String> selectedImagePaths = new ArrayList<>();
    protected boolean hasSelectedMedia = false;
    /**
     * Camera output path reported through onCameraImagePath and added to the upload list when
     * request 1001 returns.
     */
    private String currentUrl;

    private View.OnFocusChangeListener focusChangeListener = new InputFocusListener(this);
    private VoiceRecordingFragment.RecordingListener voiceRecordingListener = new VoiceRecordingListener(this);
    private View.OnClickListener messageClickListener = new MessageClickListener(this);

    /**
     * Remove the fragment for voice recording.
     */
    final void removeFragment() {
        // voiceFragment must be set, as it is after onVoiceClicked, before this runs.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction  fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(voiceFragment);
        fragmentTransaction.commit();
        // Hiding the container also empties the check in onBackPressed once the fragment is gone.
        fragmentContainer.setVisibility(View.GONE);
    }

    /**
     * Update the bottom layout after media content is selected.
     */
    protected void updateBottomView() {
        setInputEnabled(true);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bottomView.getLayoutParams();
        // A height of zero is the closed state that onClickPlusBtn and onBackPressed test for.
        layoutParams.height = 0;
        bottomView.setLayoutParams(layoutParams);
        bottomView.removeGalleryView();
    }

    /**
     * Attempt to upload the media content.
     */
    protected void sendSelectedImages() {
        // The send button stays disabled while an upload is in flight. Only the empty case below
        // turns it back on here.
        sendBtn.setEnabled(false);
        if (selectedImagePaths.size() == 0) {
            updateBottomView();
            sendBtn.setEnabled(true);
            return;
        }
        // Only the first path is uploaded in this call, using the "chatting" category.
        new FileUploader(this).uploadImage(selectedImagePaths.get(0),
                "chatting", new ImageUploadCallback(this, this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // Request 1003 returns a gallery image list that replaces the current selection and is
            // uploaded right away.
            if (requestCode == 1003) {
                ArrayList<String> records = (ArrayList<String>) data.getSerializableExtra(
                        "INTENT_ALBUM_IMG_LIST");
                selectedImagePaths = records;
                updateBottomView();
                hasSelectedMedia = true;
                sendSelectedImages();
            } else if (requestCode == 1019) {
                ArrayList<String> records = (ArrayList<String>) data.getSerializableExtra(
                        "INTENT_ALBUM_IMG_LIST");
                updateBottomView();
                processVideo(records.get(0));
            }
        }
        // The camera result (1001) is checked apart from the data test because it may arrive
        // without an intent, and its path comes from currentUrl.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                selectedImagePaths.add(currentUrl);
                updateBottomView();
                hasSelectedMedia = true;
                sendSelectedImages();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses close layers in a fixed order: the voice recorder, then a custom view, then
        // the open bottom panel, and only then the activity.
        if (fragmentContainer.getChildCount() > 0) {
            if (voiceFragment instanceof VoiceRecordingFragment) {
                ((VoiceRecordingFragment) voiceFragment).cancelRecording();
            }
            return;
        } else if (customViewContainer.getChildCount() > 0) {
            customViewContainer.removeView(customViewContainer.getChildAt(0));
            return;
        }
        if (bottomView.getLayoutParams().height != 0) {
            // With the panel open, back closes it through the same toggle as the plus button,
            // which also clears the selected paths.
            onClickPlusBtn();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (chatRoomPauseListener != null) {
            // Stops any playing voice message when the activity leaves the foreground.
            chatRoomPauseListener.muteAll();
        }
    }

    void onClickPlusBtn() {
        logDebug("plus btn");
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bottomView.getLayoutParams();
        // A closed panel opens through BottomViewAnimator. It waits 200 ms when the message field
        // had focus and runs with no delay otherwise.
        if (layoutParams.height == 0) {
            int delay = 0;
            if (msgEditText.isFocused()) {
                delay = 200;
            }
            msgEditText.clearFocus();
            DelayedTaskRunner.runDelayed(this, delay, new BottomViewAnimator(this, layoutParams));
        } else {
            // Closing the panel also turns text input back on and drops any paths that were
            // selected.
            layoutParams.height = 0;
            bottomView.setLayoutParams(layoutParams);
            bottomView.removeGalleryView();
            setInputEnabled(true);
            selectedImagePaths.clear();
        }
    }

    void onClickEmoticonBtn() {
        new EmoticonDialog(this, new EmoticonSelectListener(this)).show();
    }

    void onClickSendBtn() {
        // Pending media take priority, so the typed text stays in the field while images upload.
        if (selectedImagePaths.size() > 0) {
            sendSelectedImages();
            return;
        }
        // An empty field sends nothing.
        if (msgEditText.getText().length() == 0) {
            return;
        }
        sendMessage("text", msgEditText.getText().toString());
        // The field is cleared as soon as the request is queued, before any reply arrives.
        msgEditText.setText(null);
    }

    private void setInputEnabled(boolean isEnabled) {
        if (isEnabled) {
            msgEditText.setEnabled(true);
            // A transparent background means input is on, and a grey one means input is off while
            // media are selected.
            msgEditText.setBackgroundColor(Color.parseColor("#00000000"));
        } else {
            msgEditText.setEnabled(false);
            msgEditText.setBackgroundColor(Color.parseColor("#FFCCCCCC"));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // One denied result shows a toast and stops. If every result is granted, the gallery
        // opens. An empty result array, as on a cancelled request, does nothing. The request code
        // is not checked.
        if (grantResults.length > 0) {
            for (int gr : grantResults) {
                if (gr != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, getString(R.string.permission_denied_external_storage), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            bottomView.addGalleryView();
        }
    }

    @Override
    public void onCameraImagePath(String path) {
        currentUrl = path;
        logDebug(currentUrl);
    }

    @Override
    public void onPinClicked() {
        // Do nothing.
    }

    @Override
    public void onClickStarBtn() {
        // Do nothing.
    }

    /**
     * Show the fragment for voice recording.
     */
    @Override
    public void onVoiceClicked() {
        // A new fragment is created each time, and the previous reference is overwritten.
        voiceFragment = new VoiceRecordingFragment();
        ((VoiceRecordingFragment) voiceFragment).setRecordingListener(voiceRecordingListener);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fragment_container, voiceFragment);
        fragmentTransaction.commit();
        fragmentContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGalleryClicked() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Request code 0, whose result comes back to onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        } else {
            bottomView.addGalleryView();
        }
    }

    @Override
    public void onCameraClicked() {
        logDebug("onClickVideoBtn");
        new VideoRecorder().startRecording(this, 1, 10, new
                VideoRecordListener(this));
    }

    @Override
    public void onPathsSelected(ArrayList<String> list) {
        // The text field is disabled while any path is selected and enabled again when the list is
        // empty.
        setInputEnabled(list.size() == 0);
        selectedImagePaths.clear();
        selectedImagePaths.addAll(list);
    }

    @Override
    public void onUploadClicked() {
        ArrayList<String> videoList = VideoSelector.listVideoPaths(this);
        int numVideo = videoList.size();
        if (numVideo > 0) {
            Intent bridgeIntent = new Intent(this, GalleryDetailSingleChoiceActivity.class);
            // The picker may select up to as many items as there are videos on the device.
            bridgeIntent.putExtra("INTENT_GALLERY_ACTIVITY_MAX_NUM", numVideo);
            bridgeIntent.putExtra("INTENT_DETAIL_GALLERY_ACTIVITY_TITLE", getString(R.string.gallery_title_video));
            bridgeIntent.putExtra("INTENT_DETAIL_GALLERY_ACTIVITY_VIDEOS", videoList);
            // The result arrives in onActivityResult as request 1019.
            startActivityForResult(bridgeIntent, 1019);
        } else {
            BasicDialogFactory.createMessageDialog(this, getString(R.string.no_exist_video_file)).show();
        }
    }

    /**
     * Upload the selected video.
     *
     * @param path The video source path.
     */
    private void processVideo(final String path) {
        new VideoSelector().processVideo(this, path, 1, 10, new VideoSendListener(this));
    }

    /**
     * Attempt to upload a chat message.
     *
     * @param type The message type.
     * @param msg The message content.
     */
    protected void sendMessage(String type, final String msg) {
        showLoadingDialog();
        // With no fans, a notice is shown, but the post is still sent.
        if (UserSession.getInstance().publishInfo.getFanCount() == 0) {
            BasicDialogFactory.createMessageDialog(this, getString(R.string.publish_no_fans)).show();
        }
        JsonParams params = new JsonParams();
        params.put("type", type);
        params.put("message", msg);
        // The author's id and nickname come from the current session user and travel with each
        // post.
        params.put("userId", UserSession.getInstance().user.getUserId());
        params.put("nickname", UserSession.getInstance().user.getNickname());
        RetrofitService.getApiWithActivity(this).addPublishPost(UserSession.getInstance().getToken(),
                params.toRequestBody()).enqueue(new ChatroomSendCallback(this, msg, type));
    }

    /**
     * Request the chat message list.
     */
    final void loadMessages() {
        String token = UserSession.getInstance().getToken();
        String userId = UserSession.getInstance().user.getUserId();
        // Paging starts at the adapter's item count and loads the publisher's own posts.
        int index = adapter.getItemCount();
        RetrofitService.getApiWithActivity(this).publishPostList(token, userId, index).enqueue(new
                MessageListCallback(this, this, index));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a session user, the activity closes before any layout or binding work.
        if (UserSession.getInstance().user == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_publisher_chatroom);
        // The title shows the fan count read once here, so it does not change while the screen is
        // open.
        setActionBarTitle(String.format(getString(R.string.publish_chatlist),
                UserSession.getInstance().publishInfo.getFanCount()));
        adapter = new ChatMessageAdapter();
        adapter.setClickListener(messageClickListener);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
        llm.setStackFromEnd(true);
        bottomView.setBottomViewListener(this);
        // Publisher mode is set on the bottom view after its listener is attached.
        bottomView.setPublisherMode(true);
        msgEditText.setOnFocusChangeListener(focusChangeListener);
        refreshLayout.setOnRefreshListener(new TopRefreshListener(this));
        // The adapter is set above, so loadMessages can read its item count.
        loadMessages();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The session is checked again on each resume because it may end while the activity is
        // paused.
        if (UserSession.getInstance().user == null) {
            finish();
            return;
        }
        bottomView.updateAutoDeleteIcons();
    }

    /**
     * Created with the activity, so onPause can mute through it.
     */
    VoicePlayerManager chatRoomPauseListener = new ChatMessageUpdateListener(this);

}
