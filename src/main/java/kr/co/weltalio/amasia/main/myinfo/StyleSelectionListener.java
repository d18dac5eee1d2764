/*
 * On each tag selection change, marks the style activity as changed and replaces its stored
 * selection with the layout's current set of selected positions.
 */
package kr.co.weltalio.amasia.main.myinfo;

import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Set;

class StyleSelectionListener implements TagFlowLayout.OnSelectListener {

    final MyInfoChangeStyleActivity activity;

    StyleSelectionListener(MyInfoChangeStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(Set<Integer> selectedPosSet) {
        activity.changed = true;
        activity.selectedStyles = selectedPosSet;
    }

}
