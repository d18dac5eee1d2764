/*
 * Binds RoomNameActivity's edit field and character counter from the given root view, and clears
 * them on unbind. Each lookup throws, naming the quoted field, when the view is missing or has the
 * wrong type.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.side;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class RoomNameActivity_ViewBinding implements Unbinder {
	private RoomNameActivity target;

	@UiThread
	public RoomNameActivity_ViewBinding(RoomNameActivity target, View source) {
		this.target = target;

		target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
		target.countTextView = Utils.findRequiredViewAsType(source, R.id.count_textview, "field 'countTextView'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		RoomNameActivity target = this.target;
		// A second call to unbind throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.editText = null;
		target.countTextView = null;
	}
}
