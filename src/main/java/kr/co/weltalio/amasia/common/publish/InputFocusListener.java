/*
 * Tracks focus on the chat input: gaining focus asks the activity to update its bottom view, and
 * losing it hides the soft keyboard for that field's window. Each change is logged.
 */
package kr.co.weltalio.amasia.common.publish;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class InputFocusListener implements View.OnFocusChangeListener {

    final PublisherChatroomActivity activity;

    InputFocusListener( PublisherChatroomActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        activity.logError("focus : " + hasFocus);
        if(hasFocus) {
            activity.updateBottomView();

        } else {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flag 0 hides the keyboard with no extra conditions.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
