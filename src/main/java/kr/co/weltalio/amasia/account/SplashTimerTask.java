/*
 * Runs on a Timer thread and hands the loading-dialog step to the UI thread, because views may
 * only be touched there.
 */
package kr.co.weltalio.amasia.account;

import java.util.TimerTask;

class SplashTimerTask extends TimerTask {
  final SplashActivity activity;

  SplashTimerTask(final SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.runOnUiThread(new SplashStepRunnable(this));
  }
}
