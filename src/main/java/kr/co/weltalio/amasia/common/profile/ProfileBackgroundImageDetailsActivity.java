/*
 * Shows a full-screen pager over the background image URLs passed in by intent, opened at a given
 * position. On close the screen returns a result: the back key and the X button send the chosen
 * flag position, while delete sends the position the screen was opened at. A caller can tell the
 * two apart by which extra is present.
 */
package kr.co.weltalio.amasia.common.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.ui.CustomViewPager;
import kr.co.weltalio.amasia.util.AMActivity;

public class ProfileBackgroundImageDetailsActivity extends AMActivity {
	CustomViewPager viewPager;

	ImageView flagImg;

	ArrayList<String> imageUrls;

	LayoutInflater inflater;

	/**
	 * currentPosition starts at 0, so closing without pressing choice returns 0 as the flag
	 * position.
	 */
	int initialPosition, currentPosition = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setFullscreen();
		hideActionBar();
		setContentView(R.layout.activity_profile_background_image_details);

		initialPosition = getIntent().getIntExtra("INTENT_IMAGE_ITEM_POSITION", 0);
		// The flag marker shows only when the screen is opened on the first image.
		flagImg.setVisibility(initialPosition == 0 ? View.VISIBLE : View.GONE);
		imageUrls = getIntent().getStringArrayListExtra("INTENT_IMAGE_ACTIVITY_URLS");
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		viewPager.setAdapter(pagerAdapter);
		// All pages are kept alive, so the pager never recreates an image page while the user
		// swipes.
		viewPager.setOffscreenPageLimit(imageUrls.size());
		viewPager.setCurrentItem(initialPosition);
		viewPager.addOnPageChangeListener(new ImageDetailsPageListener(this));
	}

	void clicked(View v) {
		switch (v.getId()) {
			case R.id.image_detail_choice:
				// 선택한 포지션 돌려줌
				flagImg.setVisibility(View.VISIBLE);
				// Records the page on screen as the new first-image choice; nothing is returned
				// until the screen closes.
				currentPosition = viewPager.getCurrentItem();
				return;

			case R.id.image_detail_x_btn: // 백버튼
				Intent intent = new Intent();
				intent.putExtra("INTENT_IMAGE_FLAG_POSITION", currentPosition);
				setResult(RESULT_OK, intent);
				finish();
				return;

			case R.id.image_detail_delete: // 삭제
				intent = new Intent();
				intent.putExtra("INTENT_IMAGE_ITEM_POSITION", initialPosition);
				setResult(RESULT_OK, intent);
				finish();
				return;
		}
	}

	private PagerAdapter pagerAdapter = new ImageDetailsPagerAdapter(this);

	// 백버튼 눌렀을 때
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			Intent intent = new Intent();
			intent.putExtra("INTENT_IMAGE_FLAG_POSITION", currentPosition);
			setResult(RESULT_OK, intent);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
