/*
 * Button listener from the selfie certification dialog that reopens the camera through the owning
 * pin management activity.
 */
package kr.co.weltalio.amasia.main.myinfo.setting;

import android.view.View;

class RetakeSelfieClickListener implements View.OnClickListener {

    final SelfieCertificationCallback parent;

    RetakeSelfieClickListener(SelfieCertificationCallback callback) {
        this.parent = callback;
    }

    @Override
    public void onClick(View v) {
        parent.activity.launchCamera();
    }

}
