/*
 * Debounced click handler that forwards taps on its view to ETCActivity.
 */
package kr.co.weltalio.amasia.main.myinfo.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ETCActivityClickListener2 extends DebouncingOnClickListener {
    final ETCActivity activity;
    final ETCActivity_ViewBinding binding;

    ETCActivityClickListener2(ETCActivity_ViewBinding binding, ETCActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view is passed through unchanged, so ETCActivity's own onClick decides what the tap
        // does.
        this.activity.onClick(view);
    }
}
