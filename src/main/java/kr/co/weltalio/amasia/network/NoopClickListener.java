/*
 * Click listener that stores the callback it is given in a field and does nothing when clicked.
 */
package kr.co.weltalio.amasia.network;

import android.view.View;

class NoopClickListener implements View.OnClickListener {
    final AMCallback dialog;

    NoopClickListener(AMCallback callback) {
        this.dialog = callback;
    }

    public void onClick(View view) {
    }
}
