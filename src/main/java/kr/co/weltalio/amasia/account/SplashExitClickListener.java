/*
 * Ends the whole process through System.exit with status 0 whenever the view it listens to is
 * clicked.
 */
package kr.co.weltalio.amasia.account;

import android.view.View;

class SplashExitClickListener implements View.OnClickListener {
  final StartupResponseCallback owner;

  SplashExitClickListener(final StartupResponseCallback owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    System.exit(0);
  }
}
