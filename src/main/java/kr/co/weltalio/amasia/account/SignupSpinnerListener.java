/*
 * Bridges the province spinner of SignupInfoActivity to its city list.
 */
package kr.co.weltalio.amasia.account;

import android.view.View;
import android.widget.AdapterView;

/**
 * A new province loads its city list into the city spinner.
 */
class SignupSpinnerListener implements AdapterView.OnItemSelectedListener {
    final SignupInfoActivity activity;

    SignupSpinnerListener(SignupInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position is the index of the chosen province row; the activity rebuilds the city adapter
        // from it.
        activity.updateCityAdapter(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
