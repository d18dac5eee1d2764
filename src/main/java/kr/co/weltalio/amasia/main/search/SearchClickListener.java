package kr.co.weltalio.amasia.main.search;

import android.view.View;

/**
 * Action-bar confirm button: runs the search with the current choices.
 */
class SearchClickListener implements View.OnClickListener {
    final SearchDetailActivity activity;
    SearchClickListener(SearchDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.search();
    }
}
