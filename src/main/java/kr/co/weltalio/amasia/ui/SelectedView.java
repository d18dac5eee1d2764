/*
 * A RelativeLayout wrapper that inflates view_selected_border as its only child and binds the
 * inner container with ButterKnife. All three constructors run the same setup. Visibility changes
 * are sent to the inner container, so this outer view keeps whatever visibility it already had.
 */
package kr.co.weltalio.amasia.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import kr.co.weltalio.amasia.R;

public class SelectedView extends RelativeLayout {
    RelativeLayout container;

    public SelectedView(Context context) {
        super(context);
        initView();
    }

    public SelectedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SelectedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.view_selected_border, this, false);
        addView(rootView);
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void setVisibility(int visibility) {
        // The container is set only by binding in initView; a visibility call made before that
        // would find it null.
        container.setVisibility(visibility);
    }
}
