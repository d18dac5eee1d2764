/*
 * Compound view for one subscription item that inflates its own layout and binds its label fields.
 * When built from XML, it fills the labels from custom attributes and keeps point, free and star
 * values for the getters. Only the two-argument constructor reads attributes. With the
 * one-argument constructor the labels keep their layout text and the getters return null.
 */
package kr.co.weltalio.amasia.payment;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;


import butterknife.ButterKnife;

import kr.co.weltalio.amasia.R;

public class PurchasePinSubscribeItemView extends RelativeLayout {

    TextView pointTextView1;

    TextView pointTextView2;

    TextView pointTextView3;

    TextView freePointTextView;

    TextView freePointPerTextView;

    TextView starTextView;

    LinearLayout starView;

    private String point;
    private String free;
    private String star;


    public PurchasePinSubscribeItemView(Context context) {
        super(context);
        init();
    }

    public PurchasePinSubscribeItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
        setAttrs(attrs);
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating without attaching and then calling addView puts the layout under this
        // RelativeLayout; bind must follow so the fields are found inside it.
        View view = inflater.inflate(R.layout.view_purchase_pin_subscribe_item, this, false);
        addView(view);
        ButterKnife.bind(this, view);
    }

    private void setAttrs(AttributeSet attrs) {
        String point;
        String free;
        String freePer;
        String star;
        boolean showStar;

        // indices into the PurchasePinSubscribeItemView styleable
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.PurchasePinSubscribeItemView);
        point = ta.getString(4);
        free = ta.getString(1);
        freePer = ta.getString(0);
        star = ta.getString(2);
        showStar = ta.getBoolean(3, false);

        pointTextView1.setText(point);
        pointTextView2.setText(point);
        // The third label repeats the point string behind a won sign, e.g. 3,500 becomes ₩3,500.
        pointTextView3.setText("\u20a9" + point);

        freePointTextView.setText(free);

        freePointPerTextView.setText(freePer);

        if (showStar) {
            starTextView.setText(star);
            starView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the star area's space in the layout.
            starView.setVisibility(View.INVISIBLE);
        }
        // Recycled once every value is read; ta must not be used after this.
        ta.recycle();

        this.point = point;
        this.free = free;
        this.star = showStar ? "0" : star;
    }

    public String getPoint() {
        return point;
    }

    public String getFree() {
        return free;
    }

    public String getStar() {
        return star;
    }
}
