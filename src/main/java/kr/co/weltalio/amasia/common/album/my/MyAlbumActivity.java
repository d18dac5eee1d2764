/*
 * Shows the signed-in user's albums in a two-column grid and reloads them from the server on every
 * resume, unless a result from another screen has set hasPendingUpdate.
 * MyAlbumActivity_ViewBinding fills the view fields and wires the buttons to the onClick methods.
 * Those methods open the end drawer, re-sort the adapter, finish the screen or start the new-album
 * screens. Server calls go through RetrofitService with the session token, and their replies are
 * handled by AlbumDeleteCallback and MyAlbumListCallback.
 */
package kr.co.weltalio.amasia.common.album.my;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.AlbumModel;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

import app.session.UserSession;

public class MyAlbumActivity extends AMActivity {
    DrawerLayout drawer;
    RecyclerView recyclerView;
    ImageView oldestImageView;
    ImageView newestImageView;
    Button backBtn;
    LinearLayout emptyView;
    LinearLayout statusSortView;
    MyAlbumAdapter albumAdapter;
    /**
     * Set when request 1014 comes back OK with data, and onResume skips the reload while it is
     * true.
     */
    boolean hasPendingUpdate = false;

    /**
     * Built with the activity itself at field initialisation, then given to MyAlbumAdapter, which
     * sets it on every grid item view.
     */
    private View.OnClickListener clickListener = new AlbumItemClickListener(this);

    /**
     * Sends the session token and this album id to the remove call, and AlbumDeleteCallback
     * handles the reply.
     */
    void deleteAlbum(long albumId) {
        RetrofitService.getApiWithActivity(this).removeAlbum(UserSession.getInstance().getToken(), albumId)
                .enqueue(new AlbumDeleteCallback(this));
    }

    /**
     * onImage and offImage are the selected and unselected drawables for the two sort indicators,
     * and the view binding loads them.
     */
    Drawable onImage;
    Drawable offImage;
    TextView textView1;


    void showRejectedDialog(AlbumModel model) {
        // The rejected-dialog string is formatted with this album's created day.
        BasicDialog dialog = BasicDialogFactory.createOkCancelDialog(this, String.format(getString(R.string.my_album_rejected_dialog), model.getFormattedCreatedDay()));
        // The right button's listener is given this model, so it acts on the album the dialog is
        // about.
        dialog.setRightListener(new AlbumDeleteClickListener(this, model));
        dialog.show();
    }

    final void loadMyAlbums() {
        // The current user's id picks whose albums are listed, and the activity is passed to
        // MyAlbumListCallback twice.
        RetrofitService.getApiWithActivity(this).myAlbumList(UserSession.getInstance().getToken(), UserSession.getInstance().user.getUserId())
                .enqueue(new MyAlbumListCallback(this, this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, a cancelled result or a null Intent is ignored.
        if (requestCode == 1014 && resultCode == RESULT_OK && data != null) {
            hasPendingUpdate = true;
            // -1 is the value returned when the extra is absent, and it means there is no album to
            // delete.
            long deleteAlbumId = data.getLongExtra("INTENT_MY_ALBUM_IMAGE_ACTIVITY", -1L);

            if (deleteAlbumId != -1L) {
                deleteAlbum(deleteAlbumId);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While the end drawer is open, Back only closes it and the screen stays.
        if (drawer.isDrawerOpen(Gravity.END)) {
            drawer.closeDrawer(Gravity.END);
            return;
        }

        super.onBackPressed();
    }

    void onClickNaviBtn() {
        drawer.openDrawer(Gravity.END);
    }


    void onClickBackBtn() {
        finish();
    }

    void onClickSortByOldest() {
        // The indicator images are swapped before the adapter reverses, so the selected icon
        // always matches the chosen order.
        oldestImageView.setImageDrawable(onImage);
        newestImageView.setImageDrawable(offImage);
        albumAdapter.sortByOldest();
    }

    void onClickSortByNewest() {
        oldestImageView.setImageDrawable(offImage);
        newestImageView.setImageDrawable(onImage);
        albumAdapter.sortByNewest();
    }

    void onClickPostNew() {
        // With a null or empty list the checks are skipped and NewAlbumActivity opens.
        if (albumAdapter != null && albumAdapter.getAlbums() != null && albumAdapter.getAlbums().size() > 0) {
            // The first WAITING or REJECTED album in the adapter's current order picks the
            // message. For [READY, REJECTED, WAITING] the REJECTED message shows and no screen
            // opens.
            for (AlbumModel album : albumAdapter.getAlbums()) {
                if (album.getStatus() == AlbumModel.Status.WAITING) {
                    Toast.makeText(this, getString(R.string.my_album_new_cant_1), Toast.LENGTH_SHORT).show();
                    return;
                }

                if (album.getStatus() == AlbumModel.Status.REJECTED) {
                    Toast.makeText(this, getString(R.string.my_album_new_cant_2), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }

        startActivity(new Intent(this, NewAlbumActivity.class));
    }

    void onClickPostNewVideo() {
        startActivity(new Intent(this, NewVideoAlbumActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_album);

        // Relies on MyAlbumActivity_ViewBinding having assigned the view fields by now, because
        // these calls throw on null views.
        backBtn.setText(getString(R.string.my_album_title).toString());
        statusSortView.setVisibility(View.GONE);

        // The adapter reports zero items until setAlbums gives it a list.
        albumAdapter = new MyAlbumAdapter(clickListener);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(albumAdapter);

        // NOTE textView1 필드는 Html.fromHtml()을 적용한다.
        textView1.setText(Html.fromHtml(textView1.getText().toString()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on the first resume, so the first load happens here and not in onCreate.
        if (hasPendingUpdate == false) {
            loadMyAlbums();
        }
    }


}
