/*
 * Sizes the grid cells of OtherPreferenceActivity: view type 0 and group preferences take 3 spans,
 * other preferences take 1.
 */
package kr.co.weltalio.amasia.ui;

import android.support.v7.widget.GridLayoutManager;

/**
 * GridLayoutManager.SpanSizeLookup for OtherPreferenceActivity
 */
class OtherPreferenceSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final OtherPreferenceActivity activity;

    OtherPreferenceSpanSizeLookup(OtherPreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        // Type 0 is checked first, so getPreference is only reached for positions of another type.
        if(activity.adapter.getItemViewType(position) == 0) return 3;
        else if(activity.adapter.getPreference(position).isGroup()) return 3;
        else return 1;
    }
}
