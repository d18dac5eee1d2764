package kr.co.weltalio.amasia.main.search;

import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * Records the label of the tapped tag in selectedStyle, so the most recent tap decides the
 * returned style.
 */
class TagClickListener implements TagFlowLayout.OnTagClickListener {
    final SearchStyleActivity activity;
    final List styles;
    TagClickListener(SearchStyleActivity activity, List styleList) {
        this.activity = activity;
        this.styles = styleList;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // The raw list is cast back to String, so it must hold only strings, as the list from
        // loadStyles does.
        activity.selectedStyle = (String) styles.get(position);
        return true;
    }
}
