/*
 * Shuts the process down with System.exit(0) on click; StartupResponseCallback attaches it to the
 * network-error dialog.
 */
package kr.co.weltalio.amasia.account;

import android.view.View;

class StartupExitClickListener implements View.OnClickListener {
  final StartupResponseCallback owner;

  StartupExitClickListener(final StartupResponseCallback owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    System.exit(0);
  }
}
