/*
 * Binds VoiceRecordingFragment's bar, indicator and text views from the root view, and wires its
 * three tappable views to debounced listeners. The constructor writes the views into the
 * fragment's package-private fields. It also keeps its own references to the clickable views so
 * that unbind can detach their listeners later. Each lookup throws, naming the quoted field or
 * method, when a required view is missing.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.voice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class VoiceRecordingFragment_ViewBinding implements Unbinder {
	private VoiceRecordingFragment target;

	private View cancelAreaView;
	private View emptyAreaView;
	private View sendButton;

	@UiThread
	public VoiceRecordingFragment_ViewBinding(VoiceRecordingFragment target, View source) {
		this.target = target;

		target.recordingBar = Utils.findRequiredView(source, R.id.red_bar, "field 'recordingBar'");
		target.barBg = Utils.findRequiredView(source, R.id.red_bar_bg, "field 'barBg'");
		target.autoDeleteView = Utils.findRequiredView(source, R.id.auto_delete, "field 'autoDeleteView'");
		target.voiceHintTextView = Utils.findRequiredViewAsType(source, R.id.voice_record_hint, "field 'voiceHintTextView'", TextView.class);
		target.sendTextView = Utils.findRequiredViewAsType(source, R.id.send_textview, "field 'sendTextView'", TextView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.cancel_area, "method 'onClickCancelView'");
		cancelAreaView = view;
		// Clicks on both cancel_area and empty_area go to onClickCancelView, each through its own
		// listener class.
		view.setOnClickListener(new CancelClickListener(this, target));
		view = Utils.findRequiredView(source, R.id.empty_area, "method 'onClickCancelView'");
		emptyAreaView = view;
		view.setOnClickListener(new EmptyAreaClickListener(this, target));
		view = Utils.findRequiredView(source, R.id.send_btn, "method 'onClickSend'");
		sendButton = view;
		view.setOnClickListener(new SendClickListener(this, target));
	}

	@Override
	@CallSuper
	public void unbind() {
		VoiceRecordingFragment target = this.target;
		// A second call to unbind throws instead of repeating the cleanup.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recordingBar = null;
		target.barBg = null;
		target.autoDeleteView = null;
		target.voiceHintTextView = null;
		target.sendTextView = null;

		// Detaching the listeners drops their references to the fragment before the stored views
		// are released.
		cancelAreaView.setOnClickListener(null);
		cancelAreaView = null;
		emptyAreaView.setOnClickListener(null);
		emptyAreaView = null;
		sendButton.setOnClickListener(null);
		sendButton = null;
	}
}
