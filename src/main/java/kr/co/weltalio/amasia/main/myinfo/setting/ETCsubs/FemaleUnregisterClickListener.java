/*
 * Calls FemaleUnregisterActivity.clickedUnregistterBtn when the bound view is clicked. Butter
 * Knife's debouncing base class suppresses rapid repeat clicks, so one tap starts one unregister
 * flow.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FemaleUnregisterClickListener extends DebouncingOnClickListener {

    final FemaleUnregisterActivity_ViewBinding binding;
    final FemaleUnregisterActivity activity;

    FemaleUnregisterClickListener(FemaleUnregisterActivity_ViewBinding binding, FemaleUnregisterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View source) {
        activity.clickedUnregistterBtn();
    }

}
