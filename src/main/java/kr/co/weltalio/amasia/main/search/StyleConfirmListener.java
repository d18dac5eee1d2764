/*
 * Sends the chosen style back to the opening screen under the extra "result" and closes the style
 * picker.
 */
package kr.co.weltalio.amasia.main.search;

import android.content.Intent;
import android.view.View;

class StyleConfirmListener implements View.OnClickListener {
    final SearchStyleActivity activity;
    StyleConfirmListener(SearchStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent result = new Intent();
        result.putExtra("result", activity.selectedStyle);
        // The result code is 1, not RESULT_OK, so the caller must test for 1.
        activity.setResult(1, result);
        activity.finish();
    }
}
