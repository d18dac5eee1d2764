/*
 * Strips spaces from text as it is typed or pasted into a field, and returns null to keep input
 * without spaces unchanged; for example, pasting "ab c" inserts "abc".
 */
package kr.co.weltalio.amasia.account;

import android.text.InputFilter;
import android.text.Spanned;

class SpaceBlockingInputFilter implements InputFilter {
    final SignupProfileActivity activity;

    SpaceBlockingInputFilter(SignupProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String text = source.subSequence(start, end).toString();
        if(text.contains(" ")){
            return text.replace(" ", "");
        }
        return null;
    }
}
