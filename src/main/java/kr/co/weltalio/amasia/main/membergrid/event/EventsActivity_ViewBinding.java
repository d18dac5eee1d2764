/*
 * Binds EventsActivity's recycler view by id at construction and fails if the view is missing or
 * is not a RecyclerView. unbind nulls the field and the target, and a second call throws because
 * the target is already cleared.
 */
package kr.co.weltalio.amasia.main.membergrid.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class EventsActivity_ViewBinding implements Unbinder {
	private EventsActivity target;

	@UiThread
	public EventsActivity_ViewBinding(EventsActivity target, View source) {
		this.target = target;

		target.bannerRecyclerView = Utils.findRequiredViewAsType(source, R.id.bannerRecyclerView, "field 'bannerRecyclerView'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		EventsActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.bannerRecyclerView = null;
	}
}
