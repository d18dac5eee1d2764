/*
 * Debounced handler that sends each accepted tap on its view to CSActivity.
 */
package kr.co.weltalio.amasia.main.myinfo.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CSActivityClickListener4 extends DebouncingOnClickListener {
    final CSActivity activity;
    final CSActivity_ViewBinding binding;

    CSActivityClickListener4(CSActivity_ViewBinding binding, CSActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The activity, not this class, maps the given view to an action.
        this.activity.onClick(view);
    }
}
