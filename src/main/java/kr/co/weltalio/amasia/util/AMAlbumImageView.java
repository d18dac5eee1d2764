package kr.co.weltalio.amasia.util;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * This class sets its height from its width
 * Width and height ratio would be 178 : 200
 */
public class AMAlbumImageView extends AppCompatImageView {
    public AMAlbumImageView(Context context) {
        super(context);
    }

    public AMAlbumImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMAlbumImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height comes from the width spec's size alone, scaled by 200/178 with integer division:
        // 356 gives 400. The height spec is ignored.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width * 200 / 178);
    }
}
