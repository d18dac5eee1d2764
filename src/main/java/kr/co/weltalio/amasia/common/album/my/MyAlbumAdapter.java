/*
 * Feeds a list of AlbumModel to a RecyclerView grid in newest-first or oldest-first order by
 * reversing its own copy. setAlbums expects the list newest first and reverses the copy when
 * oldest first is selected. The sort methods flip the flag and reverse in place, so the stored
 * order stays in step with the flag. Every item view shares one click listener, and
 * ViewHolder.bind fills the thumbnail, badges, counts and status label from a single album.
 */
package kr.co.weltalio.amasia.common.album.my;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.AlbumModel;

public class MyAlbumAdapter extends RecyclerView.Adapter<MyAlbumAdapter.ViewHolder> {
    /**
     * Null until setAlbums is given a list, so getAlbums can return null, and getItemCount reports
     * 0 in that case.
     */
    private List<AlbumModel> albums;
    private View.OnClickListener itemClickListener;
    /**
     * True means the stored list keeps the caller's order and false means it is reversed. It
     * starts true, so the first setAlbums keeps the given order.
     */
    private boolean newestFirst = true;

    public MyAlbumAdapter(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public List<AlbumModel> getAlbums() {
        return albums;
    }

    public AlbumModel getAlbum(int pos) {
        // Throws on an index outside 0 to size-1, and on a list that is still null.
        return albums.get(pos);
    }

    /**
     * The list is copied, so the caller's order stays newest first; the copy is reversed when
     * oldest first is selected.
     */
    public void setAlbums(List<AlbumModel> albums) {
        // With oldest first selected, a caller list of [C, B, A] is stored as [A, B, C].
        this.albums = albums == null ? null : new ArrayList<>(albums);
        if (!this.newestFirst && this.albums != null) {
            Collections.reverse(this.albums);
        }

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.bind(getAlbum(i));
    }

    public void sortByNewest() {
        // Returns early when already newest first, because reversing again would flip the list
        // while the flag still says newest.
        if (this.newestFirst) return;
        this.newestFirst = true;

        // the list may not be loaded yet
        if (this.albums != null) {
            Collections.reverse(this.albums);
        }

        // Called even when no list is loaded, which does no harm since the item count is then 0.
        notifyDataSetChanged();
    }

    public void sortByOldest() {
        // Same guard as sortByNewest, so repeated taps on the oldest option do not keep reversing
        // the list.
        if (this.newestFirst == false) return;
        this.newestFirst = false;

        if (this.albums != null) {
            Collections.reverse(this.albums);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return albums == null ? 0 : albums.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_album, viewGroup, false);
        // All items share one listener, which receives the clicked item view rather than a
        // position and so has to find the album on its own.
        itemView.setOnClickListener(itemClickListener);

        return new ViewHolder(itemView);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        ImageView newImageView;

        ImageView videoImageView;

        TextView waitingTextView;

        TextView rejectedTextView;

        TextView dateTextView;

        TextView countTextView;

        TextView pinTextView;

        TextView likeTextView;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the view fields through MyAlbumAdapter$ViewHolder_ViewBinding, which throws if
            // the item layout lacks any of them.
            ButterKnife.bind(this, itemView);
        }

        private void setVisible(View view, boolean visible) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        public Context getContext() {
            return this.itemView.getContext();
        }

        public void bind(final AlbumModel album) {
            // Glide loads the thumbnail asynchronously and center-cropped, and into cancels any
            // earlier load on this recycled view.
            DrawableTypeRequest<String> builder = Glide.with(getContext()).load(album.getThumb());
            builder.centerCrop();
            builder.into(this.imageView);

            // Visibility is set both ways, so a reused holder drops the previous album's badges.
            setVisible(newImageView, album.isNew());
            setVisible(videoImageView, album.isVideo());

            dateTextView.setText(album.getFormattedCreatedDay());
            // For example, a total count of 3 and a max count of 10 show as "3/10".
            countTextView.setText(album.getTotalCount() + "/" + album.getMaxCount());
            pinTextView.setText(String.valueOf(album.getPin()));
            likeTextView.setText(String.valueOf(album.getLikeCount()));

            // Both labels are set in each of the three cases because holders are reused and would
            // otherwise keep the previous album's label.
            switch (album.getStatus()) {
                case WAITING:
                    setVisible(waitingTextView, true);
                    setVisible(rejectedTextView, false);
                    break;
                case READY:
                    setVisible(waitingTextView, false);
                    setVisible(rejectedTextView, false);
                    break;
                case REJECTED:
                    setVisible(waitingTextView, false);
                    setVisible(rejectedTextView, true);
                    break;
            }
        }
    }
}
