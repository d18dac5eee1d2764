/*
 * Background loop that runs while the fragment's volatile recording flag stays true. About every
 * 100 ms it stores the elapsed time and asks updateRecordingBar to redraw, and it stops itself at
 * 30 seconds.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.voice;

class RecordingTimerRunnable implements Runnable {

	final VoiceRecordingFragment fragment;

	RecordingTimerRunnable(VoiceRecordingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		while (fragment.recording) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
				continue;
			}
			fragment.elapsedMillis = System.currentTimeMillis() - fragment.startTime;
			if(fragment.elapsedMillis < 30000L) {
				fragment.updateRecordingBar(false);
			} else {
				fragment.updateRecordingBar(true);
				break;
			}
		}
	}
}
