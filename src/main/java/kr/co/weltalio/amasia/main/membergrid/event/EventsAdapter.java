/*
 * Adapts a list of events to RecyclerView rows, each showing the event's image through Glide. The
 * list is kept by reference, so its size and contents at bind time decide what is shown. Every row
 * root gets the same click listener when it is created, and ViewHolder binds its image view with
 * ButterKnife.
 */
package kr.co.weltalio.amasia.main.membergrid.event;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import java.util.List;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.MainEventModel;

public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.ViewHolder> {

	private List<MainEventModel> events;
	private View.OnClickListener clickListener;
	Context context;

	public EventsAdapter(Context context, List<MainEventModel> events, View.OnClickListener clickListener) {
		this.context = context;
		// Stored as given, so changes the caller makes to this list show up once the adapter is
		// notified.
		this.events = events;
		this.clickListener = clickListener;
	}

	/**
	 * Lets callers map a row position back to its event.
	 */
	public MainEventModel getEvent(int position) {
		return events.get(position);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, int position) {
		final MainEventModel event = getEvent(position);
		holder.bind(event);
	}

	@Override
	public int getItemCount() {
		return events.size();
	}

	@Override
	public EventsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflated with parent for its layout params but not attached, because RecyclerView
		// attaches rows itself.
		View view = LayoutInflater
				.from(parent.getContext())
				.inflate(R.layout.item_banner, parent, false);
		// Set once per created row rather than per bind, since rows are recycled across positions,
		// so the listener has to work out the row from the view it receives.
		view.setOnClickListener(clickListener);
		return new ViewHolder(view);
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.bannerImageView)
		ImageView bannerImageView;

		public ViewHolder(View view) {
			super(view);
			// Fills bannerImageView through the generated binding.
			ButterKnife.bind(this, view);
		}

		public Context getContext() {
			return itemView.getContext();
		}

		public void bind(MainEventModel event){
			// Glide ties the load to the row view's context, and a new load into the same
			// ImageView replaces the previous one, which keeps recycled rows from showing stale
			// images.
			final DrawableTypeRequest<String> request = Glide.with(getContext()).load(event.getImageUrl());
			request.centerCrop();
			request.into(bannerImageView);
		}
	}

}
