/*
 * Shows another user's albums in a two-column grid and lets the current user buy them with pins.
 * Requests built here carry callbacks that are given this activity. mergeAlbums pairs each album
 * with its purchase record, if there is one, into openAlbums and hands the result to the adapter.
 * The sort and filter controls then change openAlbums and the adapter without a new request, but
 * newestFirst also sets the order of the next page load. albums, purchasedAlbums, serverTime,
 * offset, loading and pendingPosition are package-private and shared with the helper classes that
 * get this activity.
 */
package kr.co.weltalio.amasia.common.album.open;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.common.album.purchased.PurchasedAlbumImageActivity;
import kr.co.weltalio.amasia.common.album.recommended.RecommendedAlbumActivity;
import kr.co.weltalio.amasia.common.profile.ProfileActivity;
import kr.co.weltalio.amasia.model.AlbumModel;
import kr.co.weltalio.amasia.model.GlobalUserPool;
import kr.co.weltalio.amasia.model.OpenAlbumModel;
import kr.co.weltalio.amasia.model.PurchasedAlbumModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.ui.GradeImageView;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.ChatSession;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

public class OpenAlbumActivity extends AMActivity {
    // Views and resources below are assigned by OpenAlbumActivity_ViewBinding
    DrawerLayout drawer;
    RecyclerView recyclerView;
    ImageView oldestImageView;
    ImageView newestImageView;
    Button backBtnText;
    LinearLayout emptyView;
    View emptyHintView;
    GradeImageView profileImageView;
    TextView nameTextView;
    RelativeLayout[] sortViews;
    TextView[] sortTextViews;
    ImageView[] sortImageViews;
    int whiteColor;
    int greyColor;
    Drawable onImage;
    Drawable offImage;
    Drawable uncheck;
    Drawable check;

    OpenAlbumAdapter adapter;

    private UserModel user;
    private List<OpenAlbumModel> openAlbums;
    List<AlbumModel> albums;
    List<PurchasedAlbumModel> purchasedAlbums;
    /**
     * Passed to isExpired when filtering and to the purchased-album screen; it stays 0 until
     * something else assigns it.
     */
    long serverTime;

    /**
     * -1 means the next mergeAlbums replaces the whole list; any other value names the one adapter
     * position it refreshes, and it is then reset to -1.
     */
    int pendingPosition = -1;
    /**
     * Sets the sort order of the next loadOpenAlbums call: true sends DESC, false sends ASC.
     */
    private boolean newestFirst = true;

    /**
     * Start index sent with each page request; pageSize is the page length.
     */
    int offset = 0;
    private final int pageSize = 50;
    boolean loading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_album);

        // The extra must be present: its nickname is read on the next line and its id in
        // updateHeader.
        user = (UserModel) getIntent().getSerializableExtra("INTENT_OPENALBUM_USER");

        String title = String.format(getString(R.string.open_album_title), user.getNickname());
        // Relies on the view fields already being bound at this point.
        backBtnText.setText(title);

        // clickListener is set by a field initializer, so it already exists during construction
        // even though it is declared below onCreate.
        adapter = new OpenAlbumAdapter(clickListener);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this));

        // purchasedAlbums is not created here, so mergeAlbums must not run until it has been
        // assigned.
        openAlbums = new ArrayList<>();
        albums = new ArrayList<>();

        updateHeader();
    }

    private View.OnClickListener clickListener = new AlbumItemClickListener(this);

    void sendAlbumThumbnail(AlbumModel model) {
        // The album owner must be in GlobalUserPool. Each call opens a new ChatSession and sends
        // the album-buy message with the album's pin price and thumbnail.
        UserModel receiver = GlobalUserPool.getInstance().get(model.getUserId());
        ChatSession session = new ChatSession(receiver.getUserId(), receiver.getChatPin(), new MessageCallbackAdapter(this));
        session.sendAlbumBuyMessage(model.getPin(), model.getThumb());
    }

    void openPurchasedAlbum(OpenAlbumModel album) {
        Intent intent = new Intent(this, PurchasedAlbumImageActivity.class);
        intent.putExtra("INTENT_PURCHASED_ALBUM_IMAGE_ACTIVITY", album.getPurchasedAlbum());
        intent.putExtra("INTENT_PURCHASED_ALBUM_IMAGE_ACTIVITY_SERVER_TIME", serverTime);
        startActivity(intent);
    }

    /**
     * Buys the album at this adapter position. A pin balance below the price shows a dialog
     * offering free or paid pins; an equal or higher balance sends the purchase request. With a
     * price of 50, a balance of 50 goes through and 49 does not. The callback gets the price, the
     * position and the owner id.
     */
    void purchaseAlbum2(int position) {
        long albumId = adapter.getItem(position).getAlbum().getId();
        int albumPin = adapter.getItem(position).getAlbum().getPin();

        if (UserSession.getInstance().user.getPin() < albumPin) {
            BasicDialog notEnough = BasicDialogFactory.createOkCancelDialog(this, getString(R.string.chat_room_not_enough_pin));
            notEnough.setLeftText(getString(R.string.purchase_pin_for_free));
            notEnough.setLeftListener(new ShowInfoClickListener(this));
            notEnough.setRightText(getString(R.string.purchase_pin_title));
            notEnough.setRightListener(new PurchasePinClickListener(this));
            notEnough.show();
        } else {
            String token = UserSession.getInstance().getToken();
            String senderId = UserSession.getInstance().user.getUserId();
            String receiverId = adapter.getItem(position).getAlbum().getUserId();

            RetrofitService.getApiWithActivity(this).purchaseAlbum(token, senderId, receiverId, albumId, albumPin)
                    .enqueue(new PinPurchaseCallback(this, albumPin, position, receiverId));
        }
    }

    /**
     * Option 0 keeps every album, 1 keeps purchases not yet expired at serverTime, and 2 keeps
     * expired purchases; an album that was never bought shows only under 0. The list is built
     * fresh, so openAlbums itself is not changed.
     */
    private void filterAlbums(int option) {
        List<OpenAlbumModel> filtered = new ArrayList<>();

        if (option == 0) {
            filtered.addAll(openAlbums);
        } else if (option == 1) {
            for (OpenAlbumModel album : openAlbums) {
                if (album.getPurchasedAlbum() != null && !album.getPurchasedAlbum().isExpired(serverTime)) {
                    filtered.add(album);
                }
            }
        } else if (option == 2) {
            for (OpenAlbumModel album : openAlbums) {
                if (album.getPurchasedAlbum() != null && album.getPurchasedAlbum().isExpired(serverTime)) {
                    filtered.add(album);
                }
            }
        }

        // An empty purchased or expired view falls back to the all view. sortAll calls
        // filterAlbums(0), which skips this check, so the fallback cannot loop. Any other option
        // value puts an empty list in the adapter.
        if ((option == 1 || option == 2) && filtered.size() == 0) {
            Toast.makeText(this, getString(R.string.purchased_album_sort_result_null), Toast.LENGTH_SHORT).show();
            sortAll();
        } else {
            adapter.setAlbums(filtered);
        }
    }

    final void loadOpenAlbums() {
        String sort = newestFirst ? "DESC" : "ASC";

        // Asks for up to pageSize albums of the viewed user, starting at offset.
        RetrofitService.getApiWithActivity(this).femaleAlbumListByOffset(UserSession.getInstance().getToken(),
                user.getUserId(), sort, offset, pageSize)
                .enqueue(new AlbumListCallback(this));
    }

    final void loadPurchasedAlbums() {
        // Fetches the purchases of the signed-in user, not those of the viewed user.
        RetrofitService.getApi()
                .purchasedAlbumList(UserSession.getInstance().getToken(), UserSession.getInstance().user.getUserId())
                .enqueue(new PurchasedAlbumCallback(this, this));
    }

    private void updateHeader() {
        // Shows newest as the selected order, to match the initial value of newestFirst.
        oldestImageView.setImageDrawable(offImage);
        newestImageView.setImageDrawable(onImage);

        GlobalUserPool pool = GlobalUserPool.getInstance();
        UserModel receiver = pool.get(user.getUserId());
        profileImageView.loadImageByGender(receiver.getImageUrl(), null, null);

        nameTextView.setText(user.getNickname());
    }

    final void mergeAlbums() {
        List<OpenAlbumModel> mergedAlbums = new ArrayList<>();

        // Each album is paired with the first purchase whose album id matches, found by a linear
        // scan. For example, albums 7 and 9 with one purchase for album 9 give item 7 without a
        // purchase and item 9 with it.
        for (AlbumModel album : albums) {
            OpenAlbumModel openAlbum = new OpenAlbumModel();
            openAlbum.setAlbum(album);

            for (PurchasedAlbumModel purchased : purchasedAlbums) {
                if (purchased.getAlbumId() == album.getId()) {
                    openAlbum.setPurchasedAlbum(purchased);

                    break;
                }
            }

            mergedAlbums.add(openAlbum);
        }

        // Refilled in place, in the order of albums.
        openAlbums.clear();
        openAlbums.addAll(mergedAlbums);

        if (pendingPosition == -1) {
            adapter.setAlbums(mergedAlbums);
        } else {
            // pendingPosition must be a valid index into the merged list; only that row is
            // refreshed.
            adapter.updateItem(mergedAlbums.get(pendingPosition), pendingPosition);

            pendingPosition = -1;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so coming back from another screen requests the album list again.
        loadOpenAlbums();
    }

    void onClickBackBtn() {
        finish();
    }

    void onClickMoreBtn() {
        Intent intent = new Intent(this, RecommendedAlbumActivity.class);
        startActivity(intent);
    }

    void onClickNaviBtn() {
        drawer.openDrawer(Gravity.END);
    }

    void onClickProfile() {
        Intent intent = new Intent(this, ProfileActivity.class);
        intent.putExtra("INTENT_PROFILE_ACTIVITY", user.getUserId());
        startActivity(intent);
    }

    void onClickSortByOldest() {
        // newestFirst is set on every tap. The icons, the adapter and openAlbums flip only when
        // the adapter's order actually changes, so a repeated tap does nothing more.
        newestFirst = false;

        if (adapter.isNewestFirst()) {
            oldestImageView.setImageDrawable(onImage);
            newestImageView.setImageDrawable(offImage);
            adapter.sortByOldest();

            // Keeps openAlbums in the adapter's order, so a later filter shows the same order.
            Collections.reverse(openAlbums);
        }
    }

    void onClickSortByNewest() {
        newestFirst = true;

        if (!adapter.isNewestFirst()) {
            oldestImageView.setImageDrawable(offImage);
            newestImageView.setImageDrawable(onImage);
            adapter.sortByNewest();

            Collections.reverse(openAlbums);
        }
    }

    void sortAll() {
        // Indices 0, 1 and 2 are the all, purchased and expired chips, in the order the view
        // binding builds the arrays, and they match the options of filterAlbums.
        sortViews[0].setBackgroundResource(R.drawable.btn_oval_h140_on);
        sortViews[1].setBackgroundResource(R.drawable.btn_oval_h140);
        sortViews[2].setBackgroundResource(R.drawable.btn_oval_h140);

        sortTextViews[0].setTextColor(whiteColor);
        sortTextViews[1].setTextColor(greyColor);
        sortTextViews[2].setTextColor(greyColor);

        sortImageViews[0].setImageDrawable(check);
        sortImageViews[1].setImageDrawable(uncheck);
        sortImageViews[2].setImageDrawable(uncheck);

        filterAlbums(0);
    }

    void sortPurchased() {
        sortViews[0].setBackgroundResource(R.drawable.btn_oval_h140);
        sortViews[1].setBackgroundResource(R.drawable.btn_oval_h140_on);
        sortViews[2].setBackgroundResource(R.drawable.btn_oval_h140);

        sortTextViews[0].setTextColor(greyColor);
        sortTextViews[1].setTextColor(whiteColor);
        sortTextViews[2].setTextColor(greyColor);

        sortImageViews[0].setImageDrawable(uncheck);
        sortImageViews[1].setImageDrawable(check);
        sortImageViews[2].setImageDrawable(uncheck);

        filterAlbums(1);
    }

    void sortExpired() {
        sortViews[0].setBackgroundResource(R.drawable.btn_oval_h140);
        sortViews[1].setBackgroundResource(R.drawable.btn_oval_h140);
        sortViews[2].setBackgroundResource(R.drawable.btn_oval_h140_on);

        sortTextViews[0].setTextColor(greyColor);
        sortTextViews[1].setTextColor(greyColor);
        sortTextViews[2].setTextColor(whiteColor);

        sortImageViews[0].setImageDrawable(uncheck);
        sortImageViews[1].setImageDrawable(uncheck);
        sortImageViews[2].setImageDrawable(check);

        filterAlbums(2);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open end drawer and leaves the activity only when the drawer is
        // already closed.
        if (drawer.isDrawerOpen(Gravity.END)) {
            drawer.closeDrawer(Gravity.END);
        } else {
            super.onBackPressed();
        }
    }
}
