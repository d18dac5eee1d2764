/*
 * Screen for editing the greeting message, which can have a text part, a recorded voice part, or
 * both. voiceMessage holds the voice part as a JSON string with a url; it decides which voice
 * views are shown, whether recording may start, and what is played and saved. A recording fragment
 * is added to fragment_container when needed. The single MediaPlayer field is replaced on each
 * playback and released on pause. Saving checks the text against blocked words, merges both parts
 * into one JSON string and sends it with updateUserInfo.
 */
package kr.co.weltalio.amasia.main.myinfo;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.chatlist.chatroom.voice.VoiceRecordingFragment;
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.AMActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MyInfoChangeFirstMsgActivity extends AMActivity {

    EditText firstMsgEdit;

    TextView textCount;

    FrameLayout fragmentContainer;

    View micView;

    View plusView;

    View voiceDeleteView;

    View playView;

    /**
     * Text shorter than this is left out of the saved greeting.
     */
    private final int minLength = 5;
    private final int maxLength = 60;

    /**
     * Null means there is no voice part; otherwise it is a JSON string whose url field getVoiceUrl
     * reads.
     */
    String voiceMessage = null;
    MediaPlayer mediaPlayer;

    View.OnClickListener clickListener = new FirstMsgClickListener(this);
    private VoiceRecordingFragment voiceRecordingFragment;

    void clicedX(){
        firstMsgEdit.setText("");
    }

    private TextWatcher textWatcher = new FirstMsgTextWatcher(this);



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info_change_first_msg);
        setBackActionBarWithTitleRes(R.string.myinfo_change_first_msg_title,R.string.ok, R.drawable.btn_top_confirm,clickListener);

        // The watcher is added before setText, so it is also called for the loaded greeting text.
        firstMsgEdit.addTextChangedListener(textWatcher);
        firstMsgEdit.setText(UserSession.getInstance().user.getTextGreetingMessage());
        voiceMessage = UserSession.getInstance().user.getVoiceGreetingMessage();
        updateVoiceViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases any playback when the screen leaves the foreground.
        releasePlayer();
    }

    final void saveGreetingMessage(String str) {

        // If the text contains any entry, the save is cancelled with a toast.
        for(String word : UserSession.getInstance().blockedUserIds) {
            if (str.contains(word)) {
                Toast.makeText(this, getString(R.string.restrict_word_warning), Toast.LENGTH_LONG).show();
                return;
            }
        }

        JsonParams params = new JsonParams();
        // The value can be an empty string when neither part qualifies; see buildGreetingJson.
        params.put("greetingMessage", buildGreetingJson(str));
        RetrofitService.getApiWithActivity(this)
                .updateUserInfo(UserSession.getInstance().getToken(), UserSession.getInstance().user.getUserId(), params.toRequestBody())
                .enqueue(new FirstMsgSaveCallback(this, this, str));
    }

    /**
     * Example: "hi" with no voice gives "{}", so the method returns ""; "hello" gives
     * {"text":"hello"}. The voice part is put as a string, so its JSON appears escaped inside the
     * result rather than as a nested object. The final return is reached only if put throws.
     */
    final String buildGreetingJson(String str) {
        JSONObject object = new JSONObject();
        try {
            if (str != null && str.length() >= minLength) {
                object.put("text", (Object) str);
            }

            if (voiceMessage != null) {
                object.put("voice", (Object) voiceMessage);
            }

            if (object.toString().equals("{}")) {
                return "";
            } else {
                return object.toString();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * Logs and returns "" if voiceMessage is not valid JSON or has no url field.
     */
    private String getVoiceUrl() {
        try {
            JSONObject object = new JSONObject(voiceMessage);
            return object.getString("url");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }


    private void startPlayback() {
        // Any earlier player is released first, so the field holds only the new one.
        releasePlayer();

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(new FirstMsgPreparedListener(this));

        mediaPlayer.setOnCompletionListener(new FirstMsgCompletionListener(this));
        try {
            mediaPlayer.setDataSource(getVoiceUrl());
            // prepareAsync() returns at once and the prepared listener runs when ready. An
            // IOException is only logged, and the player is left unprepared.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    void onClickPlayBtn(){
        logDebug("play voice");
        startPlayback();
    }

    /**
     * Needs voiceRecordingFragment to have been set by onClickRecordBtn first; it also hides the
     * container again.
     */
    final void removeRecordingFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.remove(voiceRecordingFragment);
        ft.commit();
        fragmentContainer.setVisibility(View.GONE);
    }

    /**
     * Only the local voice part is cleared here; a later save sends the greeting without it.
     */
    void deleteVoice() {
        voiceMessage = null;
        updateVoiceViews();
        releasePlayer();
    }

    final void updateVoiceViews() {
        if (voiceMessage == null) {
            micView.setVisibility(View.VISIBLE);
            plusView.setVisibility(View.VISIBLE);

            voiceDeleteView.setVisibility(View.GONE);
            playView.setVisibility(View.GONE);
        } else {
            micView.setVisibility(View.GONE);
            plusView.setVisibility(View.GONE);

            voiceDeleteView.setVisibility(View.VISIBLE);
            playView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * mediaPlayer is not set to null, so a later call can reach a player that is already released;
     * any IllegalStateException this causes is ignored.
     */
    final void releasePlayer() {
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            } catch (IllegalStateException e) { }
        }
    }

    void onClickRecordBtn() {
        // Recording is refused while a voice part exists, so it must be deleted first.
        if (voiceMessage != null) {
            return;
        }

        voiceRecordingFragment = new VoiceRecordingFragment();
        voiceRecordingFragment.setRecordingListener(recordingListener);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, voiceRecordingFragment);
        transaction.commit();

        fragmentContainer.setVisibility(View.VISIBLE);
    }

    private VoiceRecordingFragment.RecordingListener recordingListener = new VoiceRecordingCallback(this);
}
