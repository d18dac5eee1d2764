/*
 * Records a voice message of up to 30 seconds, shows its progress as a growing bar, and then
 * uploads or discards it. After checking the microphone permission, startRecording creates an
 * AudioRecorder and starts RecordingTimerRunnable on its own thread. That thread shares startTime,
 * elapsedMillis and the volatile recording flag with the UI thread. Send uploads the file through
 * VoiceUploadCallback, while cancel deletes it, and both paths notify RecordingListener after a
 * 500 ms delay.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.voice;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;
import android.widget.Toast;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.account.SignupFemaleInfoActivity;
import kr.co.weltalio.amasia.main.myinfo.MyInfoChangeFirstMsgActivity;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.AMFragment;
import kr.co.weltalio.amasia.util.AmasiaPrefs;
import kr.co.weltalio.amasia.util.AsyncTaskCompat;
import kr.co.weltalio.amasia.util.AudioRecorder;
import kr.co.weltalio.amasia.util.FileUploader;

public class VoiceRecordingFragment extends AMFragment {
	View recordingBar;
	View barBg;
	View autoDeleteView;
	TextView voiceHintTextView;
	TextView sendTextView;

	RecordingListener listener;
	AudioRecorder recorder;
	long startTime;
	long elapsedMillis;
	private final long maxDurationMillis = 30 * 1000;
	private Thread recordingThread;
	/**
	 * Starts as true and is read by the timer thread, which keeps looping while it holds.
	 */
	volatile boolean recording = true;
	private boolean permissionGranted = false;
	private String[] permissions = new String[] { Manifest.permission.RECORD_AUDIO };

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		return layoutInflater.inflate(R.layout.fragment_voice_recording, viewGroup, false);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		if(AmasiaPrefs.getInstance().getBoolean("PREF_AUTO_DELETE_VOICE")) {
			autoDeleteView.setVisibility(View.VISIBLE);
		} else {
			autoDeleteView.setVisibility(View.INVISIBLE);
		}

		// Without RECORD_AUDIO, the permission is requested with code 200, and recording starts
		// from onRequestPermissionsResult instead.
		if(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
			requestPermissions(permissions, 200);
		} else {
			startRecording();
		}

		// For these two screens the hint and the send label switch to their save texts. The
		// auto-delete indicator is also removed from the layout, overriding the preference check
		// above.
		if(getActivity() instanceof MyInfoChangeFirstMsgActivity ||
			getActivity() instanceof SignupFemaleInfoActivity)
		{
			voiceHintTextView.setText(getString(R.string.voice_rec_started_hint_for_first));
			autoDeleteView.setVisibility(View.GONE);
			sendTextView.setText(getString(R.string.save));
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode){
			case 200:
				permissionGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
				if(permissionGranted) {
					startRecording();
				}
				break;
		}
		// If the request is denied or the result array is empty, permissionGranted stays false, so
		// the fragment cleans up and the listener is told recording was dismissed.
		if (!permissionGranted) { cancelRecording(); }
	}

	public void onClickCancelView(View view) {
		if(view.getId() == R.id.cancel_area) {
			recording = false;
			cancelRecording();
		}
	}


	public void onClickSend(View view) {
		long duration = System.currentTimeMillis() - startTime;
		// A recording shorter than one second, for example a press 800 ms after start, only shows
		// a toast and keeps recording.
		if(duration < 1000) {
			Toast.makeText(getActivity(),
				getString(R.string.chat_room_voice_too_short), Toast.LENGTH_SHORT).show();
			return;
		}

		// Disabling the button keeps a second upload from starting while this one is in progress.
		view.setEnabled(false);
		recorder.stopRecording();
		recording = false;

		boolean isSignupProfile = getActivity() instanceof SignupFemaleInfoActivity;

		FileUploader uploader = new FileUploader((AMActivity)getActivity(), isSignupProfile);
		uploader.uploadAudio(recorder.getFilePath(), "audio", new VoiceUploadCallback(this, this));
	}

	private void startRecording() {
		recorder = new AudioRecorder(getContext(), Long.toString(System.currentTimeMillis()));
		// The timer starts before the recorder, so startTime is already set when recording begins.
		// The recording's file name is the current time in milliseconds.
		startTimerThread();
		recorder.startRecording();
	}

	private void startTimerThread() {
		startTime = System.currentTimeMillis();
		recordingThread = new Thread(new RecordingTimerRunnable(this));
		recordingThread.start();
	}


	void updateRecordingBar(boolean shouldBeFinished) {
		int bgWidth = barBg.getWidth();
		// A width of zero means the background has not been laid out yet, so this tick is skipped.
		if(bgWidth == 0) { return; }
		// Because elapsedMillis is a long, the product is computed as a long. For example, a 600
		// px background at 15000 ms gives 600 * 15000 / 30000 = 300 px.
		int resultWidth = (int)(bgWidth * elapsedMillis / maxDurationMillis);
		// This method is called from the timer thread, so the width change is posted to the UI
		// thread.
		getActivity().runOnUiThread(new BarWidthRunnable(this, resultWidth));
	}

	class BarAnimation extends Animation {
		private float endWidth;
		private float startWidth;
		private View view;

		public BarAnimation(View view, long duration, float startWidth, float endWidth) {
			this.endWidth = endWidth;
			this.startWidth = startWidth;
			this.view = view;
			setDuration(duration);
		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			// Interpolates the width linearly; for example, going from 280 to 300 at
			// interpolatedTime 0.5 gives 290.
			view.getLayoutParams().width = (int) (startWidth + (endWidth - startWidth) * interpolatedTime);
			view.requestLayout();
		}
	}

	@Override
	public void onDestroyView() {
		// If the view is torn down mid-recording, the partial file is discarded. Clearing the flag
		// afterwards ends the timer loop.
		if(recording && recorder != null) {
			recorder.stopRecording();
			recorder.deleteRecording();
		}
		recording = false;
		super.onDestroyView();
	}

	public void setRecordingListener(RecordingListener listener) {
		this.listener = listener;
	}

	public void cancelRecording() {
		recording = false;
		if(recorder != null) {
			recorder.stopRecording();
			recorder.deleteRecording();
		}
		// 500ms 후에 리스너에 종료를 알린다.
		AsyncTaskCompat.runDelayed(getContext(), 500, new RecordingFinishRunnable(this));
	}

	/**
	 * onRecordingDismissed follows a cancel or a denied permission. onRecordingSaved receives the
	 * uploaded path and the duration in milliseconds.
	 */
	public interface RecordingListener {
		void onRecordingDismissed();
		void onRecordingSaved(String voicePath, long duration);
	}

}
