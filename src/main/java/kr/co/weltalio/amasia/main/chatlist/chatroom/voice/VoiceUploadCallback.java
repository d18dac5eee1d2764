/*
 * Handles the server reply to a voice upload started by onClickSend. When the body reports
 * success, it clears the recording flag, stops the recorder and deletes the local file. It then
 * posts SendSuccessRunnable to deliver the result after 500 ms. A body without success, or a
 * failure, makes no listener call.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.voice;

import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMFragment;
import kr.co.weltalio.amasia.util.AsyncTaskCompat;

import retrofit2.Response;

class VoiceUploadCallback extends AMCallback<AMResponse<String>> {

	final VoiceRecordingFragment fragment;

	VoiceUploadCallback(VoiceRecordingFragment fragment, AMFragment fragment1) {
		super(fragment1);
		this.fragment = fragment;
	}

	@Override
	public void onResponse(final Response<AMResponse<String>> response) {
		if(response.body().success) {
			fragment.recording = false;
			if (fragment.recorder != null) {
				fragment.recorder.stopRecording();
				fragment.recorder.deleteRecording();
			}
			// 500ms 후에 리스너에 업로드 결과를 전달한다.
			AsyncTaskCompat.runDelayed(fragment.getContext(), 500, new SendSuccessRunnable(this, response));
		}
	}

	@Override
	public void onFailure(Throwable t) { }
}
