/*
 * Shows the signed-in user's purchased albums in a two-column grid, with a side drawer for
 * filtering (all, not expired, expired) and ordering (oldest or newest first). Tapping an item
 * opens the image viewer, and albums can be bought with pins. PurchasedAlbumActivity_ViewBinding
 * assigns the view fields and click listeners that call the package-private methods here, so they
 * must be set before onCreate reaches recyclerView. Albums are refetched on every onResume through
 * loadAlbums and PurchasedAlbumCallback. Filters are always rebuilt from purchasedAlbums, while
 * the adapter holds the list actually shown.
 */
package kr.co.weltalio.amasia.common.album.purchased;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import kr.co.weltalio.amasia.common.album.recommended.RecommendedAlbumActivity;
import kr.co.weltalio.amasia.model.AlbumModel;
import kr.co.weltalio.amasia.model.GlobalUserPool;
import kr.co.weltalio.amasia.model.PurchasedAlbumModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.ChatSession;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

public class PurchasedAlbumActivity extends AMActivity {
    /**
     * Built during field initialisation, before onCreate, and handed to the adapter so taps on
     * grid items reach this activity.
     */
    private View.OnClickListener itemClickListener = new ItemClickListener(this);

    DrawerLayout drawer;
    RecyclerView recyclerView;
    ImageView oldestImageView;
    ImageView newestImageView;
    LinearLayout emptyView;
    RelativeLayout [] sortViews;
    TextView [] sortTextViews;
    ImageView [] sortImageViews;

    PurchasedAlbumAdapter adapter;
    /**
     * Unfiltered master list. applySort only reads it and gives the adapter a filtered copy.
     */
    List<PurchasedAlbumModel> purchasedAlbums;
    /**
     * Used for every expiry check and passed to the image viewer, so both screens judge expiry
     * against the same clock value.
     */
    long serverTime;
    /**
     * Colors and the drawables below are set by the binding. The sort methods swap them to mark
     * the selected option.
     */
    int whiteColor, greyColor;
    Drawable onImage, offImage, uncheck, check;

    /**
     * Looks up the album owner in the global user pool and sends them an album-purchase chat
     * message carrying the album's pin and thumbnail. The owner must be in the pool, because the
     * lookup result is used without a null check.
     */
    void startChatWithAlbumOwner(AlbumModel albumModel) {
        UserModel owner = GlobalUserPool.getInstance().get(albumModel.getUserId());
        ChatSession chatSession = new ChatSession(owner.getUserId(), owner.getChatPin(), new MessageClickListener(this));
        chatSession.sendAlbumBuyMessage(albumModel.getPin(), albumModel.getThumb());
    }

    /**
     * The viewer reads the model and serverTime back under these two extra keys.
     */
    void openImageActivity(PurchasedAlbumModel model) {
        Intent intent = new Intent(PurchasedAlbumActivity.this, PurchasedAlbumImageActivity.class);
        intent.putExtra("INTENT_PURCHASED_ALBUM_IMAGE_ACTIVITY", model);
        intent.putExtra("INTENT_PURCHASED_ALBUM_IMAGE_ACTIVITY_SERVER_TIME", serverTime);
        startActivity(intent);
    }

    /**
     * Buys the album at an adapter position. If the user's pin balance is below the price, a
     * dialog offers free pins or a pin purchase and no request is sent. Otherwise the purchase is
     * queued, and BuyAlbumCallback receives the price, position and owner. Example: balance 30,
     * price 50 opens the dialog; balance 50, price 50 proceeds, because the check is strictly
     * less-than.
     */
    void purchaseAlbum3(int position) {
        final long albumId = adapter.getItem(position).getAlbum().getId();
        final int pin = adapter.getItem(position).getAlbum().getPin();
        if (UserSession.getInstance().user.getPin() < pin) {
            BasicDialog dialog = BasicDialogFactory.createOkCancelDialog(this, getString(R.string.chat_room_not_enough_pin));
            dialog.setLeftText(getString(R.string.purchase_pin_for_free));
            dialog.setLeftListener(new ActivityOpenClickListener(this));
            dialog.setRightText(getString(R.string.purchase_pin_title));
            dialog.setRightListener(new PurchasePinClickListener(this));
            dialog.show();
            return;
        }

        final String token = UserSession.getInstance().getToken();
        final String userid = UserSession.getInstance().user.getUserId();
        final String owner = adapter.getItem(position).getAlbum().getUserId();
        RetrofitService.getApiWithActivity(this)
                .purchaseAlbum(token, userid, owner, albumId, pin)
                .enqueue(new BuyAlbumCallback(this, pin, position, owner));
    }

    // sort: 0 = all, 1 = not expired, 2 = expired
    private void applySort(int sort) {
        // A fresh list means filtering and the reverse below never reorder or trim
        // purchasedAlbums.
        List<PurchasedAlbumModel> temp = new ArrayList<>();
        if (sort == 0) {
            temp.addAll(purchasedAlbums);
        } else if (sort == 1) {
            for (PurchasedAlbumModel m : purchasedAlbums) {
                if (!m.isExpired(serverTime)) {
                    temp.add(m);
                }
            }
        } else if (sort == 2) {
            for (PurchasedAlbumModel m : purchasedAlbums) {
                if (m.isExpired(serverTime)) {
                    temp.add(m);
                }
            }
        }

        // An empty result for "all" or "not expired" shows a toast and falls back to sortAll; an
        // empty "expired" result is shown as an empty list. The fallback cannot loop: applySort(0)
        // is empty only when purchasedAlbums is empty, and then sortAll stops at its own guard.
        if ((sort == 0 || sort == 1) && temp.size() == 0) {
            Toast.makeText(this, getString(R.string.purchased_album_sort_result_null), Toast.LENGTH_SHORT).show();
            sortAll();
        } else {
            // The copy keeps purchasedAlbums order and is reversed only when the adapter is not in
            // newest-first mode, so changing the filter keeps the current ordering choice.
            if (!adapter.isNewestFirst()) {
                Collections.reverse(temp);
            }
            adapter.setItems(temp);
        }
    }

    /**
     * With no albums the user only gets a toast. Otherwise deletion happens only from the dialog's
     * right button, through DeleteAllClickListener.
     */
    public void deleteAll() {
        if (purchasedAlbums.size() == 0) {
            Toast.makeText(this, getString(R.string.purchased_album_empty_hint1), Toast.LENGTH_SHORT).show();
            return;
        }

        BasicDialog deleteDialog = BasicDialogFactory.createTitledOkCancelDialog(this, getString(R.string.purchased_album_delete_dialog_title), getString(R.string.purchased_album_delete_dialog_info));
        deleteDialog.setRightListener(new DeleteAllClickListener(this));
        deleteDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open end drawer first and leaves the screen only when the drawer is
        // already closed.
        if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END);
        } else {
            super.onBackPressed();
        }
    }

    void onClickBackBtn() {
        finish();
    }

    void onClickMoreBtn() {
        Intent intent = new Intent(PurchasedAlbumActivity.this, RecommendedAlbumActivity.class);
        startActivity(intent);
    }

    void onClickNaviBtn() {
        drawer.openDrawer(GravityCompat.END);
    }

    /**
     * Only the ordering icons and the adapter order change; the current filter stays as it is.
     */
    void onClickSortByOldest() {
        oldestImageView.setImageDrawable(onImage);
        newestImageView.setImageDrawable(offImage);
        adapter.sortOldestFirst();
    }

    void onClickSortByNewest() {
        oldestImageView.setImageDrawable(offImage);
        newestImageView.setImageDrawable(onImage);
        adapter.sortNewestFirst();
    }

    /**
     * Each of the three sort methods marks index 0, 1 or 2 of sortViews, sortTextViews and
     * sortImageViews as selected (on background, white text, check icon), marks the others
     * unselected, then filters with the same code. The binding's array order (all, purchased,
     * expired) must match. With no albums they only show a toast and leave the highlight
     * unchanged.
     */
    void sortAll() {
        if (purchasedAlbums.size() == 0) {
            Toast.makeText(this, getString(R.string.purchased_album_sort_result_null), Toast.LENGTH_SHORT).show();
            return;
        }
        sortViews[0].setBackgroundResource(R.drawable.btn_oval_h140_on);
        sortViews[1].setBackgroundResource(R.drawable.btn_oval_h140);
        sortViews[2].setBackgroundResource(R.drawable.btn_oval_h140);
        sortTextViews[0].setTextColor(whiteColor);
        sortTextViews[1].setTextColor(greyColor);
        sortTextViews[2].setTextColor(greyColor);
        sortImageViews[0].setImageDrawable(check);
        sortImageViews[1].setImageDrawable(uncheck);
        sortImageViews[2].setImageDrawable(uncheck);
        applySort(0);
    }

    void sortPurchased() {
        if (purchasedAlbums.size() == 0) {
            Toast.makeText(this, getString(R.string.purchased_album_sort_result_null), Toast.LENGTH_SHORT).show();
            return;
        }
        sortViews[0].setBackgroundResource(R.drawable.btn_oval_h140);
        sortViews[1].setBackgroundResource(R.drawable.btn_oval_h140_on);
        sortViews[2].setBackgroundResource(R.drawable.btn_oval_h140);
        sortTextViews[0].setTextColor(greyColor);
        sortTextViews[1].setTextColor(whiteColor);
        sortTextViews[2].setTextColor(greyColor);
        sortImageViews[0].setImageDrawable(uncheck);
        sortImageViews[1].setImageDrawable(check);
        sortImageViews[2].setImageDrawable(uncheck);
        applySort(1);
    }

    void sortExpired() {
        if (purchasedAlbums.size() == 0) {
            Toast.makeText(this, getString(R.string.purchased_album_sort_result_null), Toast.LENGTH_SHORT).show();
            return;
        }
        sortViews[0].setBackgroundResource(R.drawable.btn_oval_h140);
        sortViews[1].setBackgroundResource(R.drawable.btn_oval_h140);
        sortViews[2].setBackgroundResource(R.drawable.btn_oval_h140_on);
        sortTextViews[0].setTextColor(greyColor);
        sortTextViews[1].setTextColor(greyColor);
        sortTextViews[2].setTextColor(whiteColor);
        sortImageViews[0].setImageDrawable(uncheck);
        sortImageViews[1].setImageDrawable(uncheck);
        sortImageViews[2].setImageDrawable(check);
        applySort(2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchased_album);

        // The adapter shares the item listener, and the grid has two columns. purchasedAlbums
        // starts empty so the size checks work before the first response arrives.
        adapter = new PurchasedAlbumAdapter(itemClickListener);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        purchasedAlbums = new ArrayList<>();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume means the list reflects changes made in other screens, such
        // as a purchase or the viewer.
        loadAlbums();
    }

    /**
     * Subtracts the spent pins from the local session balance, then reloads from the server.
     * Example: pin 50 adds -50 to the balance.
     */
    final void deductPin(int pin) {
        UserSession.getInstance().user.addPin(-(pin));
        loadAlbums();
    }

    final void loadAlbums() {
        // The request sends the session token and user id. PurchasedAlbumCallback handles the
        // response asynchronously, so the shown list stays as it was until the response arrives.
        RetrofitService.getApiWithActivity(this)
                .purchasedAlbumList(UserSession.getInstance().getToken(), UserSession.getInstance().user.getUserId())
                .enqueue(new PurchasedAlbumCallback(this, this));
    }

}
