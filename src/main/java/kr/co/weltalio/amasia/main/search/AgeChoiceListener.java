/*
 * Maps the checked age radio button onto the ageMin and ageMax fields of SearchDetailActivity,
 * which search() later sends. Each of the four buttons stands for one ten-year band.
 */
package kr.co.weltalio.amasia.main.search;

import android.support.annotation.IdRes;
import android.widget.RadioGroup;

import kr.co.weltalio.amasia.R;

class AgeChoiceListener implements RadioGroup.OnCheckedChangeListener {
    final SearchDetailActivity activity;
    AgeChoiceListener(SearchDetailActivity activity) { this.activity = activity; }
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // An id other than the four buttons leaves the previous band untouched. For example,
        // checking search_choice_age3 sets ageMin to 40 and ageMax to 49.
        switch (checkedId) {
            case R.id.search_choice_age1:
                activity.ageMin = 19;
                activity.ageMax = 29;
                break;
            case R.id.search_choice_age2:
                activity.ageMin = 30;
                activity.ageMax = 39;
                break;
            case R.id.search_choice_age3:
                activity.ageMin = 40;
                activity.ageMax = 49;
                break;
            case R.id.search_choice_age4:
                activity.ageMin = 50;
                activity.ageMax = 59;
                break;
        }
    }
}
