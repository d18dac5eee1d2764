/*
 * Makes a square text cell by measuring the AppCompatTextView with the width spec in both
 * dimensions, so the height follows the width limit.
 */
package kr.co.weltalio.amasia.util;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView whose height always equals its measured width.
 */
public class AMSquareTextView extends AppCompatTextView {

    public AMSquareTextView(Context context) {
        super(context);
    }

    public AMSquareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMSquareTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passes the width spec as the height spec too; the parent's height spec is dropped, so
        // layout_height does not constrain the view.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
