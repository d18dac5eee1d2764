// Stand-in for the IGAWorks adpopcorn SDK view com.igaworks.adpopcorn.activity.view.BaseCheckView:
// the ImageView base of the SDK's check marks, sized by its dimension factor.
package com.igaworks.adpopcorn.activity.view;

import android.content.Context;
import android.widget.ImageView;

public class BaseCheckView extends ImageView {
    protected final float dimensionFactor;

    public BaseCheckView(Context context, float dimensionFactor) {
        super(context);
        this.dimensionFactor = dimensionFactor;
        setScaleType(ScaleType.FIT_CENTER);
    }
}
