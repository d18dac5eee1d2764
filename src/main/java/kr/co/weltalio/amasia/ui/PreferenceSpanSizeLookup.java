/*
 * Sizes the grid cells of PreferenceActivity: view types 0 and 3 and group preferences fill 3
 * spans, every other preference fills 1.
 */
package kr.co.weltalio.amasia.ui;

import android.support.v7.widget.GridLayoutManager;

/**
 * GridLayoutManager.SpanSizeLookup for PreferenceActivity
 */
class PreferenceSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final PreferenceActivity activity;

    PreferenceSpanSizeLookup(PreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        // Both view-type checks come before getPreference, so it is only called for positions
        // whose type is neither 0 nor 3.
        if (activity.adapter.getItemViewType(position) == 0)
            return 3;
        else if (activity.adapter.getItemViewType(position) == 3)
            return 3;
        else if (activity.adapter.getPreference(position).isGroup()) {
            return 3;
        } else return 1;
    }
}
