/*
 * Feeds the open-album list to a RecyclerView, showing each row according to the album's status at
 * the time given through setCurrentTime. The activity supplies rows through setAlbums. A full bind
 * redraws every field, while updateItem sends a payload so that only the status-dependent views
 * are refreshed through updateStatus. sortByNewest and sortByOldest flip the order by reversing
 * the stored list in place and record the direction in newestFirst, which updateItem also reads to
 * pick the neighbour it refreshes. One click listener, given at construction, is attached to every
 * row view.
 */
package kr.co.weltalio.amasia.common.album.open;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import butterknife.ButterKnife;

import java.util.Collections;
import java.util.List;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.OpenAlbumModel;
import kr.co.weltalio.amasia.util.BlurTransformation;

public class OpenAlbumAdapter extends RecyclerView.Adapter<OpenAlbumAdapter.ViewHolder> {
    /**
     * The list given to setAlbums is held without a copy, so reversing it for a sort also reorders
     * the caller's list; it is null until setAlbums runs.
     */
    private List<OpenAlbumModel> albums;
    private View.OnClickListener itemClickListener;
    /**
     * Time against which every row's status is worked out; it stays 0 until setCurrentTime is
     * called.
     */
    private long currentTime;
    /**
     * Starts true, so sortByNewest does nothing until sortByOldest has flipped it.
     */
    private boolean newestFirst = true;

    public OpenAlbumAdapter(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Indexes the current display order, which sorting changes; it throws if setAlbums has not
     * run, since albums is then null.
     */
    public OpenAlbumModel getItem(int position) { return albums.get(position); }

    /**
     * No notify is sent, so rows already on screen keep their old status until they are bound
     * again.
     */
    public void setCurrentTime(long time) {
        currentTime = time;
    }

    /**
     * Replaces the list and redraws every row; newestFirst is left as it was, so the list is shown
     * in the order given.
     */
    public void setAlbums(List<OpenAlbumModel> albums) {
        this.albums = albums;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindAlbum(position);
    }

    /**
     * A non-empty payload list, as sent by updateItem, means only the status views change; an
     * empty one falls back through the superclass to the two-argument full bind.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            holder.updateStatus(position);
        }
    }

    /**
     * Merges the new data into the album at this position and redraws it with payload 0, which
     * takes the updateStatus path rather than a full bind.
     */
    public void updateItem(OpenAlbumModel album, int position) {
        albums.get(position).update(album);
        notifyItemChanged(position, 0);
        // also refresh the neighbouring item in the current sort direction
        int first = newestFirst ? position -1 : position + 1;
        int last = newestFirst ? position : position + 1;
        // Reversal maps index p to n-1-p, so position-1 in newest-first order and position+1 in
        // oldest-first order are the same album, and the same neighbour is refreshed in either
        // order. With 5 rows, newest-first position 3 refreshes 2 and oldest-first position 3
        // refreshes 4. Oldest-first position 4 refreshes nothing, since 5 is not below the count.
        if (newestFirst && position > 0) {
            notifyItemChanged(first, 0);
        } else if (!newestFirst && last < getItemCount()) {
            notifyItemChanged(last, 0);
        }
    }

    public boolean isNewestFirst() { return newestFirst; }

    /**
     * Does nothing when the list is already newest-first or no list is set; otherwise it reverses
     * the list and redraws every row.
     */
    public void sortByNewest() {
        if (!newestFirst && albums != null) {
            newestFirst = true;
            Collections.reverse(albums);
            notifyDataSetChanged();
        }
    }

    /**
     * Like sortByNewest this only reverses, so the result is in date order only if the list was in
     * one of the two orders before.
     */
    public void sortByOldest() {
        if (newestFirst && albums != null) {
            newestFirst = false;
            Collections.reverse(albums);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // A missing list counts as empty, so the RecyclerView can lay out before setAlbums is
        // called.
        return null == albums ? 0 : albums.size();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_open_album, parent, false);
        // The same listener serves every row; AlbumItemClickListener finds the tapped row from the
        // view itself.
        view.setOnClickListener(itemClickListener);
        return new ViewHolder(view);
    }

    /**
     * Holds one row's views and status icons, which the binding fills in the constructor;
     * bindAlbum and updateStatus read the adapter's albums and currentTime directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        Drawable statusOpenDrawable;
        Drawable statusPurchasedDrawable;
        Drawable unavailableDrawable;
        Drawable availableDrawable;
        ImageView imageView;
        ImageView purchasedImageView;
        ImageView newImageView;
        ImageView videoImageView;
        ImageView lockImageView;
        ImageView statusImageView;
        TextView dateTextView;
        TextView timeTextView;
        TextView countTextView;
        TextView pinTextView;
        TextView likeTextView;
        TextView alertTextView;
        LinearLayout timeBackground;

        public ViewHolder(View itemView) {
            super(itemView);
            // Must run before any bind, since it fills every view field this holder uses.
            ButterKnife.bind(this, itemView);
        }

        private void setViewVisible(View view, boolean visible) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        public Context getContext() {
            return itemView.getContext();
        }

        /**
         * Each status case sets the visibility of every view it toggles, because the holder is
         * recycled and could otherwise keep icons from the album it showed before.
         */
        public void bindAlbum(int position) {
            OpenAlbumModel openAlbum = getItem(position);
            setViewVisible(newImageView, openAlbum.getAlbum().isNew());
            setViewVisible(videoImageView, openAlbum.getAlbum().isVideo());
            dateTextView.setText(openAlbum.getAlbum().getFormattedCreatedDay());
            // Shows how full the album is as total over maximum, for example 3/10.
            countTextView.setText(openAlbum.getAlbum().getTotalCount() + "/" + openAlbum.getAlbum().getMaxCount());
            pinTextView.setText(String.valueOf(openAlbum.getAlbum().getPin()));
            likeTextView.setText(String.valueOf(openAlbum.getAlbum().getLikeCount()));
            // A status with no case here leaves the status views as a previous bind set them.
            switch (openAlbum.getStatus(currentTime)) {
                case PURCHASED:
                    purchasedImageView.setVisibility(View.VISIBLE);
                    // A purchased album shows its thumbnail unblurred in a separate image view,
                    // along with a due time computed from currentTime.
                    Glide.with(getContext()).load(openAlbum.getAlbum().getThumb()).into(purchasedImageView);
                    statusImageView.setImageDrawable(statusOpenDrawable);
                    timeTextView.setText(openAlbum.getPurchasedAlbum().getDueTime(currentTime, getContext()));
                    setViewVisible(statusImageView, true);
                    setViewVisible(lockImageView, false);
                    setViewVisible(timeBackground, true);
                    setViewVisible(alertTextView, false);
                    break;
                case EXPIRED:
                    purchasedImageView.setVisibility(View.GONE);
                    Glide.with(getContext()).load(openAlbum.getAlbum().getThumb()).into(imageView);
                    statusImageView.setImageDrawable(statusPurchasedDrawable);
                    setViewVisible(statusImageView, true);
                    setViewVisible(lockImageView, false);
                    setViewVisible(timeBackground, false);
                    setViewVisible(alertTextView, true);
                    break;
                case LOCK:
                    purchasedImageView.setVisibility(View.GONE);
                    // A locked album shows a blurred thumbnail; the transform is added to the
                    // request before into starts the load.
                    DrawableTypeRequest<String> request = Glide.with(getContext()).load(openAlbum.getAlbum().getThumb());
                    request.bitmapTransform(new BlurTransformation(getContext()));
                    request.into(imageView);
                    setViewVisible(statusImageView, false);
                    setViewVisible(lockImageView, true);
                    setViewVisible(timeBackground, false);
                    setViewVisible(alertTextView, false);
                    lockImageView.setImageDrawable(unavailableDrawable);
                    break;
            }
        }
        /**
         * Lighter redraw used for payload binds: only PURCHASED and LOCK change views here, so an
         * EXPIRED row keeps what its last full bind set.
         */
        public void updateStatus(int position) {
            OpenAlbumModel openAlbum = getItem(position);
            switch (openAlbum.getStatus(currentTime)) {
                case PURCHASED:
                    purchasedImageView.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(openAlbum.getAlbum().getThumb()).into(purchasedImageView);
                    statusImageView.setImageDrawable(statusOpenDrawable);
                    timeTextView.setText(openAlbum.getPurchasedAlbum().getDueTime(currentTime, getContext()));
                    setViewVisible(statusImageView, true);
                    setViewVisible(lockImageView, false);
                    setViewVisible(timeBackground, true);
                    setViewVisible(alertTextView, false);
                    break;
                case LOCK:
                    lockImageView.setImageDrawable(unavailableDrawable);
                    break;
            }
        }
    }

}
