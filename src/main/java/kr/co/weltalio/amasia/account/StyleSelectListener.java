package kr.co.weltalio.amasia.account;

import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Set;

/**
 * Any tag selection event marks a change and replaces the activity's whole selected set.
 */
class StyleSelectListener implements TagFlowLayout.OnSelectListener {
    final SignupStyleActivity activity;

    StyleSelectListener(SignupStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(Set<Integer> selectPosSet) {
        activity.hasSelectedStyle = true;
        activity.selectedStyles = selectPosSet;
    }
}
