/*
 * A two-state switch made by inflating view_switch_button into this RelativeLayout. The state is
 * not stored in a field but read from the visibility of the bound on view, with visible meaning
 * on. A click flips that visibility and reports the new state to an optional SwitchToggleListener,
 * while setToggle sets the state without notifying.
 */
package kr.co.weltalio.amasia.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import kr.co.weltalio.amasia.R;

public class SwitchButton extends RelativeLayout {
    RelativeLayout on;

    public SwitchButton(Context context) {
        super(context);
        initView();
    }

    public SwitchButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SwitchButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.view_switch_button, this, false);
        addView(rootView);
        ButterKnife.bind(this, rootView);
    }

    /**
     * The binding's description for the layout view names this method as its click handler.
     * INVISIBLE rather than GONE keeps the on view's space in the layout.
     */
    void onClick() {
        if (on.getVisibility() == View.VISIBLE) {
            on.setVisibility(View.INVISIBLE);
            // With no listener the visibility still flips; the early return only skips the
            // notification.
            if (listener == null) return;
            listener.onToggle(this, false);
        } else {
            on.setVisibility(View.VISIBLE);
            if (listener == null) return;
            listener.onToggle(this, true);
        }
    }

    private SwitchToggleListener listener;

    public void setSwitchToggleListener(SwitchToggleListener listener) {
        this.listener = listener;
    }

    public interface SwitchToggleListener {
        void onToggle(SwitchButton self, boolean toggle);
    }

    public void setToggle(boolean toggle) {
        on.setVisibility(toggle ? View.VISIBLE : View.INVISIBLE);
    }
}
