/*
 * Sends taps on the bound view to SignupFemaleInfoActivity.onClickRecordBtn, with
 * DebouncingOnClickListener ignoring further clicks until the main thread has handled the current
 * one.
 */
package kr.co.weltalio.amasia.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecordButtonClickListener extends DebouncingOnClickListener {
    final SignupFemaleInfoActivity_ViewBinding binding;
    final SignupFemaleInfoActivity activity;

    RecordButtonClickListener(final SignupFemaleInfoActivity_ViewBinding binding, final SignupFemaleInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickRecordBtn();
    }
}
