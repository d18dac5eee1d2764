/*
 * Finishes the given activity whenever the view it is set on is clicked; clicks are not debounced.
 */
package kr.co.weltalio.amasia.util;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final AMActivity activity;

    BackClickListener(AMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
