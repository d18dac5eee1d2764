/*
 * Reacts to focus changes on a view. Gaining focus collapses the chat room's bottom view. Losing
 * focus hides the soft keyboard for that view's window, and every change is logged through the
 * activity.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class InputFocusListener implements View.OnFocusChangeListener {

    final ChatRoomActivity activity;

    InputFocusListener(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        activity.logError("focus : " + hasFocus);
        if (hasFocus) {
            activity.collapseBottomView();
        } else {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flags of 0 place no restriction on hiding, so the keyboard is hidden even if it was
            // opened explicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
