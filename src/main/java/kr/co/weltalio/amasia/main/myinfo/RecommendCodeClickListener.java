/*
 * Click listener that calls the recommend code activity's onClickCode for each click it receives,
 * whichever view was clicked.
 */
package kr.co.weltalio.amasia.main.myinfo;

import android.view.View;

class RecommendCodeClickListener extends butterknife.internal.DebouncingOnClickListener {
    final RecommendCodeActivity_ViewBinding binding;
    final RecommendCodeActivity activity;
    RecommendCodeClickListener(RecommendCodeActivity_ViewBinding binding, RecommendCodeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Clicks dropped by the butterknife base class for coming too soon never reach here.
     */
    public void doClick(View view) {
        this.activity.onClickCode();
    }
}
