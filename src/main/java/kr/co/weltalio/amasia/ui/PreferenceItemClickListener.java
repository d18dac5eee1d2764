/*
 * Routes clicks on PreferenceActivity's recycler items by the clicked view's layout position. An
 * item of view type 3 logs the selected preferences' UI names and raw values as comma-joined
 * strings, then calls savePreferences. Any other item toggles the preference at that position in
 * the adapter.
 */
package kr.co.weltalio.amasia.ui;

import android.view.View;

import kr.co.weltalio.amasia.model.preference.IPreference;

/**
 * Preference item clicked
 */
class PreferenceItemClickListener implements View.OnClickListener {
    final PreferenceActivity activity;

    PreferenceItemClickListener(PreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int itemPosition = activity.recyclerView.getChildLayoutPosition(view);
        if(activity.adapter.getItemViewType(itemPosition) == 3) {
            activity.logError("next");
            String s = "";
            String a = "";
            // Every entry appends a trailing comma, so two preferences named a and b log as
            // "a,b,".
            for(IPreference pref : activity.adapter.getSelectedPreferences()) {
                s += pref.getUIName(activity.context) + ",";
                a += pref.rawValue() + ",";
            }
            activity.logError(s);
            activity.logError(a);
            activity.savePreferences();
        } else {
            IPreference pref = activity.adapter.getPreference(itemPosition);
            activity.logError(pref.getUIName(activity.context));
            activity.adapter.toggle(pref);
        }
    }
}
