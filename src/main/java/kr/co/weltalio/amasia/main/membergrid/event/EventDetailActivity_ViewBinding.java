/*
 * Binds EventDetailActivity's web view and three buttons by id and routes each button's taps
 * through a debouncing action to the matching onClick method. ButterKnife's Utils throws when a
 * required id is missing or has the wrong type. Each button view is kept so that unbind can detach
 * its listener. unbind may run once, and a second call throws because target is already null.
 */
package kr.co.weltalio.amasia.main.membergrid.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class EventDetailActivity_ViewBinding implements Unbinder {
	private EventDetailActivity target;

	private View selectBtnView;
	private View showAllBtnView;
	private View submitBtnView;

	@UiThread
	public EventDetailActivity_ViewBinding(final EventDetailActivity target, View source) {
		this.target = target;

		View view;
		// Finds and casts in one step, and the string is used only in the error message.
		target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
		// Buttons use findRequiredView followed by castView so that the same View both fills the
		// field and receives the listener.
		view = Utils.findRequiredView(source, R.id.selectBtn, "field 'selectBtn' and method 'onClickSelect'");
		target.selectBtn = Utils.castView(view, R.id.selectBtn, "field 'selectBtn'", Button.class);
		selectBtnView = view;
		view.setOnClickListener(new SelectClickAction(this, target));
		view = Utils.findRequiredView(source, R.id.showAllBtn, "field 'showAllBtn' and method 'onClickShowAll'");
		target.showAllBtn = Utils.castView(view, R.id.showAllBtn, "field 'showAllBtn'", Button.class);
		showAllBtnView = view;
		view.setOnClickListener(new ShowAllClickAction(this, target));
		view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onClickSubmit'");
		target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", Button.class);
		submitBtnView = view;
		view.setOnClickListener(new SubmitClickAction(this, target));
	}

	@Override
	@CallSuper
	public void unbind() {
		EventDetailActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// target is cleared first so that a repeated unbind fails at once instead of clearing
		// twice.
		this.target = null;

		target.webView = null;
		target.selectBtn = null;
		target.showAllBtn = null;
		target.submitBtn = null;

		// Removing the listeners drops the actions' references to this binding and to the
		// activity.
		selectBtnView.setOnClickListener(null);
		selectBtnView = null;
		showAllBtnView.setOnClickListener(null);
		showAllBtnView = null;
		submitBtnView.setOnClickListener(null);
		submitBtnView = null;
	}
}
