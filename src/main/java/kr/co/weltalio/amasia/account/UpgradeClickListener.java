package kr.co.weltalio.amasia.account;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the app's store page for the forced update, then closes the splash screen.
 */
class UpgradeClickListener implements View.OnClickListener {
    final StartupResponseCallback owner;

    UpgradeClickListener(StartupResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        String packageName = owner.activity.getPackageName();
        owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        owner.activity.finish();
    }
}
