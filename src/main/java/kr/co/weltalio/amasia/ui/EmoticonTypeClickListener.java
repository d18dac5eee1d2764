/*
 * Switches the emoticon dialog between its two tabs. The first and second emoticon buttons set
 * selectedTab to 0 and 1, and updateTabs runs only when the index actually changed.
 */
package kr.co.weltalio.amasia.ui;

import android.view.View;

import kr.co.weltalio.amasia.R;

class EmoticonTypeClickListener implements View.OnClickListener {

    final EmoticonDialog dialog;

    EmoticonTypeClickListener(EmoticonDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        int before = dialog.selectedTab;

        // A click from a view with any other id leaves selectedTab as it was, so nothing is
        // refreshed.
        switch (v.getId()) {
            case R.id.emoticon1_btn:
                dialog.selectedTab = 0;
                break;
            case R.id.emoticon2_btn:
                dialog.selectedTab = 1;
                break;
        }

        if (before != dialog.selectedTab) {
            dialog.updateTabs();
        }
    }

}
