/*
 * Fills a row holder's bannerImageView from its item view and fails if the id is missing or is not
 * an ImageView. unbind nulls the field and the target, and calling it twice throws an
 * IllegalStateException.
 */
package kr.co.weltalio.amasia.main.membergrid.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class EventsAdapter$ViewHolder_ViewBinding implements Unbinder {
	private EventsAdapter.ViewHolder target;

	@UiThread
	public EventsAdapter$ViewHolder_ViewBinding(EventsAdapter.ViewHolder target, View source) {
		this.target = target;

		target.bannerImageView = Utils.findRequiredViewAsType(source, R.id.bannerImageView, "field 'bannerImageView'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		EventsAdapter.ViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.bannerImageView = null;
	}
}
