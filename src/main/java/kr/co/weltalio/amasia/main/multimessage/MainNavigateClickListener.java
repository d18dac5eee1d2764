/*
 * Sends the user from the multi-message edit screen back to the main screen when the confirm
 * dialog's right button is pressed.
 */
package kr.co.weltalio.amasia.main.multimessage;

import android.content.Intent;
import android.view.View;

import kr.co.weltalio.amasia.main.MainActivity;

class MainNavigateClickListener implements View.OnClickListener {
    final MultiMessageEditActivity activity;

    MainNavigateClickListener(MultiMessageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing main screen and removes the screens above
        // it instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
