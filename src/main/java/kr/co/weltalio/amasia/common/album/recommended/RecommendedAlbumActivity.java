/*
 * Shows recommended albums in a two-column grid, filtered by a Korean/others toggle.
 * RecommendedAlbumActivity_ViewBinding fills the view fields and wires the buttons to setKorean,
 * setOthers and refresh. Each of these ends in loadAlbums, which requests albums for the chosen
 * region at pageOffset. RecommendedAlbumCallback then advances pageOffset, fills albumAdapter and
 * scrolls to the top.
 */
package kr.co.weltalio.amasia.common.album.recommended;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import app.session.UserSession;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.AMActivity;

public class RecommendedAlbumActivity extends AMActivity {

  RecyclerView recyclerView;
  Button koreanBtn;
  Button othersBtn;

  Drawable btnOn;
  Drawable btnOff;

  RecommendedAlbumAdapter albumAdapter;
  /**
   * koreanSelected picks the region string sent to the server. pageOffset counts the albums
   * already received in that region and is advanced by the callback.
   */
  boolean koreanSelected = true;
  int pageOffset = 0;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_recomended_album);
    setActionBarTitleRes(R.string.recommended_album_title);

    // itemClickListener is a field initializer, so it is already set when onCreate runs.
    albumAdapter = new RecommendedAlbumAdapter(itemClickListener);
    recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(albumAdapter);

    loadAlbums();
  }

  /**
   * refresh keeps pageOffset, so it fetches the next batch rather than the first. The callback
   * wraps back to 0 once a batch comes back empty.
   */
  void refresh() {
    loadAlbums();
  }

  void setKorean() {
    koreanSelected = true;
    koreanBtn.setBackgroundResource(R.drawable.recommended_album_btn_on);
    othersBtn.setBackgroundResource(R.drawable.recommended_album_btn);
    koreanBtn.setTextColor(ContextCompat.getColor(this, R.color.white));
    othersBtn.setTextColor(ContextCompat.getColor(this, R.color.black));
    // Switching region restarts paging at 0, so the new region begins with its first batch.
    pageOffset = 0;
    loadAlbums();
  }

  void setOthers() {
    koreanSelected = false;
    koreanBtn.setBackgroundResource(R.drawable.recommended_album_btn);
    othersBtn.setBackgroundResource(R.drawable.recommended_album_btn_on);
    koreanBtn.setTextColor(ContextCompat.getColor(this, R.color.black));
    othersBtn.setTextColor(ContextCompat.getColor(this, R.color.white));
    pageOffset = 0;
    loadAlbums();
  }

  final void loadAlbums() {
    // Example: with koreanSelected true the request carries region KR; after setOthers it carries
    // others.
    String region = (koreanSelected) ? "KR" : "others";
    RetrofitService.getApiWithActivity(this)
        .getRecommendedAlbums(UserSession.getInstance().getToken(), region, pageOffset)
        .enqueue(new RecommendedAlbumCallback(this, this));
  }

  private View.OnClickListener itemClickListener = new AlbumItemClickListener(this);
}
