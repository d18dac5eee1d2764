/*
 * Posted 500 ms after cancelRecording, it tells the fragment's listener, if one is set, that
 * recording was dismissed.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.voice;

class RecordingFinishRunnable implements Runnable {

	final VoiceRecordingFragment fragment;

	RecordingFinishRunnable(VoiceRecordingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if(fragment.listener != null) {
			fragment.listener.onRecordingDismissed();
		}
	}
}
