/*
 * A toggle button made by inflating view_selectable_button into this LinearLayout and binding its
 * inner Button with ButterKnife. The public selected flag drives the button's background and text
 * color. Each click flips the flag, repaints the button and notifies an optional listener, while
 * setSelected changes the flag and colors without notifying anyone. The XML constructor also reads
 * the text and the initial state from the SelectableButton styleable.
 */
package kr.co.weltalio.amasia.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import kr.co.weltalio.amasia.R;

public class SelectableButton extends LinearLayout implements View.OnClickListener {
    public Button button;

    /**
     * The view binding fills these two colors during initView, and updateColors uses them, so
     * colors are only correct after binding has run.
     */
    int colorWhite;
    int colorGray;

    public interface SelectableListener {
        void onSelectionChanged(View v, boolean selected);
    }

    private SelectableListener listener;
    private int selectedBackgroundRes = R.drawable.selector_common_btn;
    private int unselectedBackgroundRes = R.drawable.selector_common_btn_w;
    public boolean selected = false;

    public SelectableButton(Context context) {
        super(context);
        initView();
    }

    public SelectableButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
        setAttrs(attrs);
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without attaching it and then added as this layout's child;
        // ButterKnife.bind needs that root to find the inner button.
        View rootView = inflater.inflate(R.layout.view_selectable_button, this, false);
        addView(rootView);
        ButterKnife.bind(this, rootView);
        // The inner button receives the clicks, not this layout, and forwards them to onClick
        // below.
        button.setOnClickListener(this);
    }

    private void setAttrs(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.SelectableButton);

        // index 1: button text, index 0: initial selection state
        String text = ta.getString(1);
        button.setText(text);
        // A missing attribute defaults to unselected.
        selected = ta.getBoolean(0, false);
        updateColors(selected);

        ta.recycle();
    }

    public void updateColors(boolean selected) {
        if (selected) {
            button.setBackgroundResource(selectedBackgroundRes);
            button.setTextColor(colorWhite);
        } else {
            button.setBackgroundResource(unselectedBackgroundRes);
            button.setTextColor(colorGray);
        }
    }

    public String getText() {
        return button.getText().toString();
    }

    @Override
    public void onClick(View v) {
        selected = !selected;
        updateColors(selected);
        if (listener != null) {
            listener.onSelectionChanged(this, selected);
        }
    }

    public void setSelectableListener(SelectableListener listener) {
        this.listener = listener;
    }

    /**
     * This does not call super, so View's built-in selected state is left as it was. Only the
     * public flag and the colors change, and no listener is notified.
     */
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        updateColors(selected);
    }

    /**
     * A color set here lasts only until the next updateColors call, which resets the text to white
     * or gray.
     */
    public void setTextColor(int color) {
        button.setTextColor(color);
    }

    public void setbuttonText(int resid) {
        button.setText(getContext().getString(resid));
    }
}
