/*
 * Delivers a finished upload to the fragment's listener. It passes the response body's data, cast
 * to String, as the voice path, together with elapsedMillis as last stored by the timer thread.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.voice;

import kr.co.weltalio.amasia.network.AMResponse;

import retrofit2.Response;

class SendSuccessRunnable implements Runnable {

	final VoiceUploadCallback callback;
	final Response response;

	SendSuccessRunnable(VoiceUploadCallback callback, Response response) {
		this.callback = callback;
		this.response = response;
	}

	@Override
	public void run() {
		callback.fragment.listener.onRecordingSaved((String) ((AMResponse)response.body()).data, callback.fragment.elapsedMillis);
	}
}
