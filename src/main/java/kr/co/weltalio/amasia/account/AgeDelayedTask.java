package kr.co.weltalio.amasia.account;

/**
 * Shows the keyboard shortly after the age screen resumes, once the window can take it.
 */
class AgeDelayedTask implements Runnable {
    final SignupInfoAgeActivity activity;

    AgeDelayedTask(SignupInfoAgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showKeyboard();
    }
}
