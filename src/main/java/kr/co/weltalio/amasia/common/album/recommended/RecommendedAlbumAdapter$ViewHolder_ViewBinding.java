/*
 * Finds the views of one recommended album item in the source view and stores them in the
 * ViewHolder's fields. RecommendedAlbumAdapter.bind later fills them from an AlbumModel.
 */
package kr.co.weltalio.amasia.common.album.recommended;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class RecommendedAlbumAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecommendedAlbumAdapter.ViewHolder target;

  @UiThread
  public RecommendedAlbumAdapter$ViewHolder_ViewBinding(RecommendedAlbumAdapter.ViewHolder target, View source) {
    this.target = target;

    target.videoImageView = Utils.findRequiredViewAsType(source, R.id.video_imageview, "field 'videoImageView'", ImageView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageView'", ImageView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_textview, "field 'dateTextView'", TextView.class);
    target.nameTextview = Utils.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextview'", TextView.class);
    // gradeImageView is bound to R.id.user_imageview, and the adapter loads the user's
    // circle-cropped avatar into it.
    target.gradeImageView = Utils.findRequiredViewAsType(source, R.id.user_imageview, "field 'gradeImageView'", ImageView.class);
  }

  @Override
  public void unbind() {

  }
}
