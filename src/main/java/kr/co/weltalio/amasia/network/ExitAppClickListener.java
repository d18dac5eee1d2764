/*
 * Click listener that clears the stored preferences through the shared AmasiaPrefs instance and
 * then ends the process with exit status 0. It stores the callback it is given but never uses it.
 */
package kr.co.weltalio.amasia.network;

import android.view.View;

import kr.co.weltalio.amasia.util.AmasiaPrefs;

class ExitAppClickListener implements View.OnClickListener {
    final AMCallback dialog;

    ExitAppClickListener(AMCallback callback) {
        this.dialog = callback;
    }

    @Override
    public void onClick(View view) {

        AmasiaPrefs.getInstance().clearPreservingSettings();

        System.exit(0);
    }
}
