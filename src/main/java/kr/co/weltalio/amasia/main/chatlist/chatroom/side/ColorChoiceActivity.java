/*
 * Lets the user pick one of nine chat room background colors and hands the chosen color string
 * back to the calling screen. onCreate binds the nine SelectedView items and preselects one by
 * calling onClick itself: the item whose string matches the INTENT_COLOR_CHOICE_SELECTED extra, or
 * the first item when that extra is absent. onClick tracks the selection and also handles the
 * action bar back and OK buttons.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.side;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.ui.SelectedView;
import kr.co.weltalio.amasia.util.AMActivity;

public class ColorChoiceActivity extends AMActivity implements View.OnClickListener {

	/**
	 * A value of -1 means no color is selected, and OK is ignored while it holds that value.
	 */
	private int selectedIndex = -1;
	private SelectedView[] colorViews;
	/**
	 * Each index lines up with colorViews, so the selected index picks the string returned as
	 * INTENT_CHAT_ROOM_COLOR.
	 */
	private String[] colors = new String[] {
		"#ffffff",
		"#f0f6dc",
		"#f0f8e2",
		"#e4f8eb",
		"#daeff7",
		"#d7e6f7",
		"#dfe4f8",
		"#f8e2eb",
		"#f9e7f7"
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_color_choice);
		setBackActionBarWithTitleRes(R.string.chat_room_back_color_title, R.string.ok, R.drawable.btn_top_confirm, this);

		Button backButton = (Button)getSupportActionBar().getCustomView().findViewById(R.id.back_button);
		backButton.setText(getIntent().getStringExtra("INTENT_COLOR_CHOICE_TITLE"));

		int[] ids = new int[] { R.id.color1, R.id.color2, R.id.color3, R.id.color4, R.id.color5, R.id.color6,
				R.id.color7, R.id.color8, R.id.color9 };
		colorViews = new SelectedView[ids.length];
		for(int i = 0; i < ids.length; ++i) {
			colorViews[i] = findViewById(ids[i]);
			colorViews[i].setOnClickListener(this);
		}

		String intentColor = getIntent().getStringExtra("INTENT_COLOR_CHOICE_SELECTED");
		// If the extra is non-null but equals none of the entries, selectedIndex stays at -1, so
		// no color is shown as selected and OK returns nothing.
		if(intentColor != null) {
			for(int i = 0; i < colors.length; ++i) {
				if(colors[i].equals(intentColor)) {
					onClick(colorViews[i]);
				}
			}
		} else {
			onClick(colorViews[0]);
		}
	}

	@Override
	public void onClick(View view) {
		if(view.getId() == R.id.back_button) {
			finish();
		} else if(view.getId() == R.id.ok) {
			if(selectedIndex == -1) { return; }
			Intent intent = new Intent();
			intent.putExtra("INTENT_CHAT_ROOM_COLOR", colors[selectedIndex]);
			setResult(Activity.RESULT_OK, intent);
			finish();
		} else {
			// When a color view is tapped, the previously selected view is set INVISIBLE and the
			// tapped one VISIBLE, so at most one is visible at a time.
			for(int i = 0; i < colorViews.length; ++i) {
				if(view == colorViews[i]) {
					if(selectedIndex != -1) {
						colorViews[selectedIndex].setVisibility(View.INVISIBLE);
					}
					colorViews[i].setVisibility(View.VISIBLE);
					selectedIndex = i;
					break;
				}
			}
		}
	}
}
