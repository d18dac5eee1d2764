/*
 * Background loop that, while the fragment's running flag stays set, waits the fragment's interval
 * and then posts one banner advance to the fragment's main-thread handler.
 */
package kr.co.weltalio.amasia.main.membergrid;

class BannerAutoSlideLoop implements Runnable {

    BannerAutoSlideLoop(MemberGridFragment f) {
        this.fragment = f;
    }

    @Override
    public void run() {
        while (fragment.autoSlideRunning) {

            try {
                //noinspection ConstantConditions
                //noinspection BusyWait
                fragment.autoSlideThread.sleep(fragment.autoSlideIntervalMs);
            } catch (InterruptedException e) {

            }

            // After an interrupted sleep, one more advance is still posted before the flag is
            // checked again.
            fragment.handler.post(new BannerAutoSlideTask(this));
        }
    }

    final MemberGridFragment fragment;
}
