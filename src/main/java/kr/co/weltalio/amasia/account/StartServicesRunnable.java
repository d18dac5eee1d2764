/*
 * Starts the two Firebase service classes, the instance ID service and then the messaging service,
 * using the SplashActivity as the context for both explicit intents.
 */
package kr.co.weltalio.amasia.account;

import android.content.Intent;

import kr.co.weltalio.amasia.util.AMFirebaseInstanceIDService;
import kr.co.weltalio.amasia.util.AMFirebaseMessagingService;

class StartServicesRunnable implements Runnable {
  final SplashActivity activity;

  StartServicesRunnable(final SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.startService(new Intent(activity, AMFirebaseInstanceIDService.class));
    activity.startService(new Intent(activity, AMFirebaseMessagingService.class));
  }
}
