/*
 * Full-screen viewer for one purchased album, opened with the model and the server time as intent
 * extras. Its pager shows the album's images with a page counter. A quick tap in the middle area
 * schedules ToggleBarsRunnable after a delay, and the next release there while mHandler is set
 * cancels it. The like and star buttons first turn away withdrawn owners, the star button also
 * turns away blocked users, and the talk button opens a chat room with the album's user.
 */
package kr.co.weltalio.amasia.common.album.purchased;

import com.google.gson.JsonElement;

import android.app.Service;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Calendar;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.chatlist.chatroom.ChatRoomActivity;
import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;
import kr.co.weltalio.amasia.model.PurchasedAlbumModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.payment.PurchaseStarDialog;
import kr.co.weltalio.amasia.ui.CustomViewPager;
import kr.co.weltalio.amasia.ui.SendStarDialog;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

import app.session.UserSession;

import retrofit2.Call;

public class PurchasedAlbumImageActivity extends AMActivity {
	@BindView(R.id.viewpager) CustomViewPager viewPager;
	@BindView(R.id.count_textview) TextView countTextView;
	@BindView(R.id.due_textview) TextView dueTextView;
	@BindView(R.id.top_view) LinearLayout topView;
	@BindView(R.id.bottom_view) LinearLayout bottomView;
	@BindView(R.id.flag_imageview) ImageView flagImageView;
	@BindView(R.id.like_btn) ImageButton likeBtn;
	
	Drawable isLikedDrawable;
	Drawable isUnlikedDrawable;

	/**
	 * Time of the last ACTION_DOWN in the middle area, in milliseconds, used to measure how long a
	 * press lasted.
	 */
	Long lastTouchTime = 0L;
	Runnable tapRunnable = null;
	/**
	 * mHandler and tapRunnable are set together when a tap is scheduled and cleared together when
	 * it is cancelled; a non-null mHandler marks a pending tap.
	 */
	Handler mHandler = null;
	
	LayoutInflater inflater;
	private int downX = 0;
	private int upX = 0;
	PurchasedAlbumModel albumModel;
	private long serverTime;
	
	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}
		
		@Override
		public void onPageSelected(int position) {
			updateCounter(position);
		}
		
		@Override
		public void onPageScrollStateChanged(int state) {
		}
	};
	
	PurchaseStarDialog.PurchaseStarListener purchaseStarListener = new PurchaseStarDialogListener(this);
	
	private PagerAdapter pagerAdapter = new PhotoPagerAdapter(this);
	
	/**
	 * The flag image shows only on the first page, and the counter is one-based: position 2 of an
	 * album with 5 images reads 3/5.
	 */
	private void updateCounter(int position) {
		ImageView imageView = flagImageView;
		
		imageView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
		
		String counterText = position + 1 + "/" + albumModel.getAlbum().getTotalCount();
		countTextView.setText(counterText);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int y = (int) ev.getRawY();
		
		// Touches above the top bar's height or below the bottom bar's top skip tap tracking, so
		// presses on the bars never schedule the runnable.
		if (topView.getHeight() > y) {
			return super.dispatchTouchEvent(ev);
		} else if (bottomView.getY() < y) {
			return super.dispatchTouchEvent(ev);
		}
		
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastTouchTime = Calendar.getInstance().getTimeInMillis();
				downX = (int) ev.getX();
				break;
			
			case MotionEvent.ACTION_UP:
				upX = (int) ev.getX();
				logDebug("distance: " + Math.abs(upX - downX));
				
				if (mHandler == null) {
					// A tap means the finger moved at most 150 pixels sideways and was down for
					// under 160 ms. Down at x 100 and up at x 180 after 100 ms schedules the
					// runnable 200 ms later; a swipe from 100 to 400 does not.
					if (Math.abs(upX - downX) <= 150) {
						if (Calendar.getInstance().getTimeInMillis() - lastTouchTime < 160) {
							tapRunnable = new ToggleBarsRunnable(this);
							mHandler = new Handler();
							mHandler.postDelayed(tapRunnable, 200);
						}
					} else if (mHandler != null) {
						mHandler.removeCallbacks(tapRunnable);
						mHandler = null;
						tapRunnable = null;
					}
				} else {
					// Any release while a tap is pending cancels it, so a second quick tap stops
					// the scheduled runnable from running.
					mHandler.removeCallbacks(tapRunnable);
					mHandler = null;
					tapRunnable = null;
				}
				break;
		}
		
		// Events are always passed on, so the pager still swipes and the buttons still click.
		return super.dispatchTouchEvent(ev);
	}
	
	@OnClick(R.id.close_btn) void onClickCloseBtn() {
		logDebug("close");
		
		finish();
	}
	
	@OnClick(R.id.like_btn) void onClickLikeBtn() {
		if (albumModel.getAlbum().getUser().isWithdraw()) {
			Toast.makeText(this, getString(R.string.profile_withrawed), Toast.LENGTH_SHORT).show();
		} else {
			logDebug("like");
			
			Call<AMResponse<JsonElement>> call;
			AMCallback<AMResponse<JsonElement>> callback;
			
			// The current liked state picks between the unlike and like requests, and the matching
			// callback receives the result.
			if (albumModel.isLiked()) {
				call = RetrofitService.getApiWithActivity(this).unlikeAlbum(UserSession.getInstance().getToken(), albumModel.getId());
				callback = new PurchasedAlbumUnlikeCallback(this, this);
			} else {
				call = RetrofitService.getApiWithActivity(this).likeAlbum(UserSession.getInstance().getToken(), albumModel.getId());
				callback = new PurchasedAlbumLikeCallback(this, this);
			}
			
			call.enqueue(callback);
		}
	}
	
	@OnClick(R.id.star_btn) void onClickStarBtn() {
		if (albumModel.getAlbum().getUser().isWithdraw()) {
			Toast.makeText(this, getString(R.string.profile_withrawed), Toast.LENGTH_SHORT).show();
		} else {
			// Blocking is checked by the album's user id before the send star dialog opens.
			boolean blocked = BlockManager.getInstance().isBlocked(albumModel.getAlbum().getUserId());
			if (blocked) {
				BasicDialog dialog = BasicDialogFactory.createMessageDialog(this, getString(R.string.block_info));
				dialog.show();
			} else {
				new SendStarDialog(this, new SendStarDialogListener(this)).show();
			}
			
		}
	}
	
	@OnClick(R.id.talk_btn) void onClickTalkBtn() {
		ChatRoomActivity.startChatRoom(this, albumModel.getAlbum().getUser().getUserId());
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setFullscreen();
        hideActionBar();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_open_album_image);
        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        
		albumModel = (PurchasedAlbumModel) getIntent().getSerializableExtra("INTENT_PURCHASED_ALBUM_IMAGE_ACTIVITY");
		// Without the extra, serverTime is 0 and the due time is computed against that.
		serverTime = getIntent().getLongExtra("INTENT_PURCHASED_ALBUM_IMAGE_ACTIVITY_SERVER_TIME", 0);
		
		inflater = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
		
		viewPager.setAdapter(pagerAdapter);
		// Setting the offscreen limit to the image count keeps every page alive once it is
		// created, instead of recreating pages on each swipe.
		viewPager.setOffscreenPageLimit(albumModel.getAlbum().getTotalCount());
		viewPager.addOnPageChangeListener(pageChangeListener);
		updateCounter(0);
		
		dueTextView.setText(albumModel.getDueTime(serverTime, this));
		
		// isLikedDrawable is filled by the view binding; when the album is not liked, the button
		// keeps its layout image.
		if (albumModel.isLiked()) {
			likeBtn.setImageDrawable(isLikedDrawable);
		}
	}
}
