/*
 * A check indicator view that shows the unchecked asset image from construction and swaps images
 * on each setChecked call. It also builds two rectangular drawables, a white one with a 1dp
 * light-grey border and a solid one, but nothing in this file applies either of them to the view.
 */
package com.igaworks.adpopcorn.activity.checkbox;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.igaworks.adpopcorn.activity.view.BaseCheckView;
import com.igaworks.adpopcorn.cores.AssetImageLoader;
import com.igaworks.adpopcorn.cores.common.DisplayUtil;

public class CheckIconView extends BaseCheckView {
	private Context context;
	private GradientDrawable defaultBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.WHITE, Color.WHITE});
	private GradientDrawable checkedBackground;
	private boolean checked;

	public CheckIconView(Context context, float dimensionFactor) {
		super(context, dimensionFactor);

		defaultBackground.setShape(GradientDrawable.RECTANGLE);
		defaultBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		defaultBackground.setStroke(DisplayUtil.dpToPx(context, 1), Color.parseColor("#e9e9ee"));

		int color = -13532426;
		checkedBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{color, color});
		checkedBackground.setShape(GradientDrawable.RECTANGLE);
		checkedBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);

		// Stored so that setChecked can load images with the same context later.
		this.context = context;
		AssetImageLoader.load(context, "toss_icn_uncheck_oval.png", this, false);
	}
	
	public void setChecked(boolean checked) {
		// The image is reloaded on every call, even when the state has not changed, and the field
		// is updated after the load is requested.
		AssetImageLoader.load(context, checked ? "toss_icn_check_oval.png" : "toss_icn_uncheck_oval.png", this, false);
		this.checked = checked;
	}
}
