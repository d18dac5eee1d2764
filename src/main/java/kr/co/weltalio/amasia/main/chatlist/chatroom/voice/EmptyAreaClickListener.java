/*
 * Debounced click listener for the empty area, created by VoiceRecordingFragment_ViewBinding, that
 * passes the tapped view to VoiceRecordingFragment.onClickCancelView.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.voice;

import android.view.View;

class EmptyAreaClickListener extends butterknife.internal.DebouncingOnClickListener {
	final VoiceRecordingFragment_ViewBinding binding;
	final VoiceRecordingFragment fragment;

	EmptyAreaClickListener(VoiceRecordingFragment_ViewBinding binding, VoiceRecordingFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		fragment.onClickCancelView(view);
	}
}
