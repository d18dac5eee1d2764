/*
 * Forwards each province spinner selection to SearchDetailActivity.loadCities so the city spinner
 * shows that province's list, and logs the position for debugging.
 */
package kr.co.weltalio.amasia.main.search;

import android.view.View;
import android.widget.AdapterView;

/**
 * 시 선택시 자시 디테일 다르게 세팅
 */

class ProvinceSelectListener implements AdapterView.OnItemSelectedListener  {
    final SearchDetailActivity activity;
    ProvinceSelectListener(SearchDetailActivity activity) { this.activity = activity; }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.logDebug(Integer.toString(position));
        // The raw position is passed on, so it must line up with the order of entries in
        // province_array.
        activity.loadCities(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        activity.logDebug("Spinner Do Nothing");
    }
}
