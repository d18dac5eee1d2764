/*
 * Handles taps on the age-range buttons of the multi-message screen. The tapped button's position
 * in the activity's ageBtns list picks a fixed range, which is written into minAge and maxAge. The
 * buttons then behave as a single-choice group.
 */
package kr.co.weltalio.amasia.main.multimessage;

import android.view.View;

import kr.co.weltalio.amasia.ui.SelectableButton;

class AgeButtonListener implements SelectableButton.SelectableListener {
    final MultiMessageActivity activity;

    AgeButtonListener(MultiMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(View view, boolean selected) {
        // The labeled block lets each case leave with break swith. A view not in ageBtns gives
        // index -1, matches no case and keeps the previous range.
        swith:{
            switch (activity.ageBtns.indexOf(view)) {
                case 0:
                    activity.minAge = 19;
                    activity.maxAge = 29;
                    break swith;
                case 1:
                    activity.minAge = 30;
                    activity.maxAge = 39;
                    break swith;
                case 2:
                    activity.minAge = 40;
                    activity.maxAge = 49;
                    break swith;
                case 3:
                    activity.minAge = 50;
                    activity.maxAge = 100;
                    break swith;
            }
        }

        // Selects only the tapped button and clears the others, so exactly one age button stays
        // highlighted.
        for (SelectableButton button : activity.ageBtns) {
            if (button == view) {
                button.setSelected(true);
                activity.logDebug(button.getText());
            }
            else
                button.setSelected(false);
        }
    }
}
