/*
 * Forwards a click to the activity's sendStarBtnCB, after ButterKnife's debouncing base class has
 * dropped rapid repeat taps, and holds the binding and activity it was built with.
 */
package kr.co.weltalio.amasia.common.publish;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendStarClickListener extends DebouncingOnClickListener
{
    final PublishPostActivity_ViewBinding binding;
    final PublishPostActivity activity;

    SendStarClickListener(PublishPostActivity_ViewBinding binding, PublishPostActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.sendStarBtnCB();
    }
}
