/*
 * Supplies the recommended album grid. setAlbums replaces the list wholesale. onCreateViewHolder
 * inflates each item and attaches the shared click listener to the item root and to its
 * profile_area. ViewHolder.bind fills the date, nickname, avatar, thumbnail and video badge from
 * the AlbumModel at a position. getItem exposes the same list so AlbumItemClickListener can turn a
 * view position back into a model.
 */
package kr.co.weltalio.amasia.common.album.recommended;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import java.util.List;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.AlbumModel;

public class RecommendedAlbumAdapter extends RecyclerView.Adapter<RecommendedAlbumAdapter.ViewHolder> {
  private View.OnClickListener clickListener;
  /**
   * albums is null until setAlbums is called, and getItemCount reports 0 in that case.
   */
  private List<AlbumModel> albums;

  public RecommendedAlbumAdapter(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public AlbumModel getItem(int position) {
    // There is no bounds check, so position must index the list most recently set.
    return albums.get(position);
  }

  public void setAlbums(List<AlbumModel> albums) {
    this.albums = albums;
    // The whole list is replaced, so notifyDataSetChanged rebinds every visible item.
    notifyDataSetChanged();
  }

  @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View itemView = inflater.inflate(R.layout.item_recommand_album, parent, false);
    // The same listener goes on the root and on profile_area, and AlbumItemClickListener tells
    // them apart by view id.
    itemView.setOnClickListener(clickListener);
    itemView.findViewById(R.id.profile_area).setOnClickListener(clickListener);

    return new ViewHolder(itemView);
  }

  @Override public void onBindViewHolder(ViewHolder holder, int position) {
    holder.bind(position);
  }

  @Override public int getItemCount() {
    return (albums == null) ? 0 : albums.size();
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    ImageView videoImageView;
    ImageView imageView;
    TextView dateTextView;
    TextView nameTextview;
    ImageView gradeImageView;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public Context getContext() {
      return itemView.getContext();
    }

    public void bind(int position) {
      // getItem here is the enclosing adapter's method, reached because ViewHolder is an inner
      // class.
      AlbumModel model = getItem(position);

      dateTextView.setText(model.getFormattedCreatedDay());
      nameTextview.setText(model.getUser().getNickname());
      // The avatar is loaded as a bitmap so that CropCircleTransformation can crop it to a circle,
      // using Glide's bitmap pool.
      BitmapTypeRequest<String> avatarRequest = Glide.with(getContext())
          .load(model.getUser().getImageUrl())
          .asBitmap();
      avatarRequest.transform(new CropCircleTransformation(Glide.get(getContext()).getBitmapPool()));
      avatarRequest.into(gradeImageView);
      // The thumbnail goes through GlideDrawableImageViewTarget, which lets animated
      // GlideDrawables play in the ImageView.
      GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(imageView);
      Glide.with(getContext())
          .load(model.getThumb())
          .into(imageViewTarget);
      // Visibility is set in both branches because holders are recycled; a reused holder could
      // otherwise keep the video badge from an earlier album.
      if (model.isVideo()) {
        videoImageView.setVisibility(View.VISIBLE);
      } else {
        videoImageView.setVisibility(View.GONE);
      }
    }
  }
}
