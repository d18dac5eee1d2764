/*
 * Debounced click listener for the send button, created by VoiceRecordingFragment_ViewBinding,
 * that passes each click to VoiceRecordingFragment.onClickSend.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.voice;

import android.view.View;

class SendClickListener extends butterknife.internal.DebouncingOnClickListener {
	final VoiceRecordingFragment_ViewBinding binding;
	final VoiceRecordingFragment fragment;

	SendClickListener(VoiceRecordingFragment_ViewBinding binding, VoiceRecordingFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		fragment.onClickSend(view);
	}
}
