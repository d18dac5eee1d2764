/*
 * Receives the set of selected tag positions and does nothing with it, so the returned style
 * depends only on tag clicks.
 */
package kr.co.weltalio.amasia.main.search;

import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Set;

class TagSelectListener implements TagFlowLayout.OnSelectListener {
    final SearchStyleActivity activity;
    TagSelectListener(SearchStyleActivity activity) { this.activity = activity; }

    @Override
    public void onSelected(Set<Integer> selectPosSet) {
    }
}
