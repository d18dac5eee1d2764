/*
 * Binds EventResultActivity's web view and routes taps on showAllBtn to onClickShowAll through
 * ResultShowAllClickAction. The button has no field, so its view is kept only so that unbind can
 * detach the listener. unbind clears the target first and throws if it is called again.
 */
package kr.co.weltalio.amasia.main.membergrid.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class EventResultActivity_ViewBinding implements Unbinder {
	private EventResultActivity target;

	private View showAllBtnView;

	@UiThread
	public EventResultActivity_ViewBinding(final EventResultActivity target, View source) {
		this.target = target;

		View view;
		target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
		// The description names only the method because there is no button field to fill.
		view = Utils.findRequiredView(source, R.id.showAllBtn, "method 'onClickShowAll'");
		showAllBtnView = view;
		view.setOnClickListener(new ResultShowAllClickAction(this, target));
	}

	@Override
	@CallSuper
	public void unbind() {
		EventResultActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.webView = null;

		showAllBtnView.setOnClickListener(null);
		showAllBtnView = null;
	}
}
