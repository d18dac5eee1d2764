/*
 * Shows the SplashActivity loading dialog; SplashTimerTask posts it with runOnUiThread so the
 * dialog appears on the UI thread.
 */
package kr.co.weltalio.amasia.account;

class SplashStepRunnable implements Runnable {
  final SplashTimerTask timerTask;

  SplashStepRunnable(final SplashTimerTask timerTask) {
    this.timerTask = timerTask;
  }

  @Override
  public void run() {
    timerTask.activity.showLoadingDialog();
  }
}
