/*
 * Feeds purchased albums into a RecyclerView and draws each row from a PurchasedAlbumModel plus
 * the server time given to setServerTime, which decides whether a purchase counts as expired.
 * setItems installs a list. The two sort methods switch between newest first and oldest first by
 * reversing that same list in place. Every row and its profile area share the one click listener
 * given to the constructor.
 */
package kr.co.weltalio.amasia.common.album.purchased;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import java.util.Collections;
import java.util.List;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.PurchasedAlbumModel;

public class PurchasedAlbumAdapter extends RecyclerView.Adapter<PurchasedAlbumAdapter.ViewHolder> {
	private List<PurchasedAlbumModel> items;
	/**
	 * Server time passed to isExpired and getDueTime for each row; it stays 0 until setServerTime
	 * is called.
	 */
	private long serverTime;
	/**
	 * Describes the current order of items, so callers must hand setItems a list that is already
	 * in that order.
	 */
	private boolean newestFirst = true;
	private View.OnClickListener itemClickListener;
	
	public PurchasedAlbumAdapter(View.OnClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}
	
	public PurchasedAlbumModel getItem(int position) {
		return items.get(position);
	}
	
	public void setServerTime(long serverTime) {
		this.serverTime = serverTime;
	}
	
	public void setItems(List<PurchasedAlbumModel> items) {
		// A null or empty list is ignored, so the rows shown before stay on screen.
		if (items == null || items.size() == 0) {
			return;
		}
		
		// The list is kept by reference and later reversed in place by the sort methods, so the
		// caller's list changes order too.
		this.items = items;
		notifyDataSetChanged();
	}
	
	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		holder.bind(getItem(position));
	}
	
	public boolean isNewestFirst() {
		return newestFirst;
	}
	
	/**
	 * Reversing is right only because the flag says the list is in the opposite order. With [new,
	 * mid, old] shown oldest first as [old, mid, new], this call flips the list back and sets the
	 * flag. With no items the flag is left unchanged.
	 */
	public void sortNewestFirst() {
		if (newestFirst) {
			return;
		} else if (items == null) {
			return;
		}
		newestFirst = true;
		Collections.reverse(items);
		notifyDataSetChanged();
	}
	
	public void sortOldestFirst() {
		if (!newestFirst) {
			return;
		} else if (items == null) {
			return;
		}
		newestFirst = false;
		Collections.reverse(items);
		notifyDataSetChanged();
	}
	
	@Override
	public int getItemCount() {
		return items == null ? 0 : items.size();
	}
	
	@Override
	public PurchasedAlbumAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchased_album, parent, false);
		// The same listener goes on the row and on its profile area; the listener tells them apart
		// by view id.
		itemView.setOnClickListener(itemClickListener);
		itemView.findViewById(R.id.profile_area).setOnClickListener(itemClickListener);
		
		return new ViewHolder(itemView);
	}
	
	class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.imageview) ImageView imageView;
		@BindView(R.id.user_imageview) ImageView userImageView;
		@BindView(R.id.new_imageview) ImageView newImageView;
		@BindView(R.id.video_imageview) ImageView videoImageView;
		@BindView(R.id.lock_imageview) ImageView lockImageView;
		@BindView(R.id.alert_textview) TextView alertTextView;
		@BindView(R.id.date_textview) TextView dateTextView;
		@BindView(R.id.name_textview) TextView nameTextView;
		@BindView(R.id.time_textview) TextView timeTextView;
		@BindView(R.id.count_textview) TextView countTextView;
		@BindView(R.id.time_background) LinearLayout timeBackground;
		
		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
		
		private void setVisible(View view, boolean visible) {
			view.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
		
		public Context getContext() {
			return itemView.getContext();
		}
		
		public void bind(PurchasedAlbumModel item) {
			DrawableTypeRequest<String> requestBuilder = Glide.with(getContext()).load(item.getAlbum().getThumb());
			requestBuilder.centerCrop();
			requestBuilder.into(imageView);
			
			requestBuilder = Glide.with(getContext()).load(item.getAlbum().getUser().getImageUrl());
			requestBuilder.bitmapTransform(new CropCircleTransformation(Glide.get(getContext()).getBitmapPool()));
			requestBuilder.into(userImageView);
			
			// An expired purchase hides the new badge and the time strip and shows the alert and
			// lock instead.
			setVisible(newImageView, item.isNew() && !item.isExpired(serverTime));
			setVisible(videoImageView, item.getAlbum().isVideo());
			setVisible(alertTextView, item.isExpired(serverTime));
			setVisible(lockImageView, item.isExpired(serverTime));
			setVisible(timeBackground, !item.isExpired(serverTime));
			
			dateTextView.setText(item.getAlbum().getFormattedCreatedDay());
			
			nameTextView.setText(item.getAlbum().getUser().getNickname());

			timeTextView.setText(item.getDueTime(serverTime, getContext()));
			
			// Shows the total count over the max count; for example, 3 and 10 give 3/10.
			countTextView.setText(item.getAlbum().getTotalCount() + "/" + item.getAlbum().getMaxCount());
		}
	}
	
}
