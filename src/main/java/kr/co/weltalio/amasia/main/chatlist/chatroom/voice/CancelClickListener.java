/*
 * Debounced click listener for the cancel area, created by VoiceRecordingFragment_ViewBinding,
 * that passes each click to VoiceRecordingFragment.onClickCancelView.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.voice;

import android.view.View;

class CancelClickListener extends butterknife.internal.DebouncingOnClickListener {
	final VoiceRecordingFragment_ViewBinding binding;
	final VoiceRecordingFragment fragment;

	CancelClickListener(VoiceRecordingFragment_ViewBinding binding, VoiceRecordingFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		fragment.onClickCancelView(view);
	}
}
