/*
 * Makes a square cell by measuring the RelativeLayout with the width spec in both dimensions, so
 * the height is held to the same limit as the width.
 */
package kr.co.weltalio.amasia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout whose height always equals its measured width, for grid cells.
 */
public class AMSquareRelativeLayout extends RelativeLayout {

    public AMSquareRelativeLayout(Context context) {
        super(context);
    }

    public AMSquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMSquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec the parent passes is ignored and the width spec is used twice, so a
        // layout_height set in XML has no effect on the measured height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
