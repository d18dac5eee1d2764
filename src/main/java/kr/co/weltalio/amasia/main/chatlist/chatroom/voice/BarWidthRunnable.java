/*
 * updateRecordingBar runs this on the UI thread. It animates the recording bar from its current
 * layout width to the given target width over 90 ms using BarAnimation.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.voice;

import android.widget.RelativeLayout;

class BarWidthRunnable implements Runnable {

	final VoiceRecordingFragment fragment;
	final int width;

	BarWidthRunnable(VoiceRecordingFragment fragment, int width) {
		this.fragment = fragment;
		this.width = width;
	}

	@Override
	public void run() {
		RelativeLayout.LayoutParams params =
			(RelativeLayout.LayoutParams)fragment.recordingBar.getLayoutParams();
		VoiceRecordingFragment.BarAnimation animation = fragment.new BarAnimation(
			fragment.recordingBar, 90, params.width, width);
		fragment.recordingBar.startAnimation(animation);
	}
}
