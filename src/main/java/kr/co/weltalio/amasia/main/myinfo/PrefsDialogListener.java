/*
 * When the user confirms the preferences dialog, opens PreferenceActivity from the fragment for a
 * result under request code 1017, so the result comes back to the fragment's onActivityResult.
 */
package kr.co.weltalio.amasia.main.myinfo;

import android.content.Intent;

import kr.co.weltalio.amasia.ui.PreferenceActivity;
import kr.co.weltalio.amasia.util.dialog.MyInfoPrefsDialog;

class PrefsDialogListener implements MyInfoPrefsDialog.OkCallback {

    final MyInfoFragment fragment;

    PrefsDialogListener(MyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirmed() {
        Intent intent = new Intent(fragment.getActivity(), PreferenceActivity.class);
        intent.putExtra("isFromMyInfo", true);
        fragment.startActivityForResult(intent, 1017);
    }

}
