/*
 * Reacts to the keyboard's Next action in the signup form by running every field check and hiding
 * the keyboard only when all of them pass. Any other action returns false and is left to the
 * default handling.
 */
package kr.co.weltalio.amasia.account;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class SignupEditorActionListener implements TextView.OnEditorActionListener {
    final SignupProfileActivity activity;

    SignupEditorActionListener(SignupProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // The checks run in order and stop at the first failure, so later validators are not
        // called.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            // the keyboard is hidden only when every input passes its check
            if (!activity.isIdValid() || !activity.isPwdValid() || !activity.isPwdConfirmValid()
                    || !activity.isNicknameValid() || !activity.isEmailValid() || !activity.isPhoneValid()
                    || !activity.isProposerValid()) {
                // Returning true consumes Next even when a check fails, so focus does not move to
                // the next field.
                return true;
            }

            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            handled = true;
        }

        return handled;
    }
}
