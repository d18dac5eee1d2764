/*
 * Shows the album passed under "INTENT_MY_ALBUM_IMAGE_ACTIVITY" in a ViewPager with a
 * position/total counter. MyAlbumImageActivity_ViewBinding fills viewPager and countTextView and
 * routes the close and delete buttons to onClickCloseBtn and onClickDeleteBtn. Deleting goes
 * through a confirm dialog whose right button is handled by ImageConfirmClickListener.
 */
package kr.co.weltalio.amasia.common.album.my;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.widget.TextView;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.AlbumModel;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

/**
 * Full-screen pager over one of my albums. Deleting returns the album id to MyAlbumActivity,
 * which sends the delete request.
 */
public class MyAlbumImageActivity extends AMActivity {
    ViewPager viewPager;
    TextView countTextView;

    LayoutInflater inflater;
    AlbumModel album;

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            updateCounter(position);
        }
    };

    private void updateCounter(int position) {
        // The counter is 1-based and its total comes from the album's getTotalCount. Page 0 of an
        // album with 5 images shows "1/5".
        countTextView.setText((position + 1) + "/" + album.getTotalCount());
    }

    void onClickCloseBtn() {
        finish();
    }

    void onClickDeleteBtn() {
        BasicDialog dialog = BasicDialogFactory.createOkCancelDialog(this, getString(R.string.my_album_delete_confirm));
        dialog.setRightListener(new ImageConfirmClickListener(this));
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setFullscreen();
        hideActionBar();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_album_image);

        // Read before the adapter is built, since the adapter and the counter both use it.
        album = (AlbumModel) getIntent().getSerializableExtra("INTENT_MY_ALBUM_IMAGE_ACTIVITY");
        inflater = LayoutInflater.from(this);

        viewPager.setAdapter(new ImagePagerAdapter(this));
        viewPager.addOnPageChangeListener(pageChangeListener);
        // ViewPager does not call onPageSelected for the first page, so the counter is set by
        // hand.
        updateCounter(0);
    }
}
