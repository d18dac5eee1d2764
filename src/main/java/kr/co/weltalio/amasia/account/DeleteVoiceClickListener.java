/*
 * Forwards taps on the bound view to SignupFemaleInfoActivity.deleteVoice; as a
 * DebouncingOnClickListener it ignores further clicks until the main thread has handled the
 * current one.
 */
package kr.co.weltalio.amasia.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteVoiceClickListener extends DebouncingOnClickListener {
    final SignupFemaleInfoActivity_ViewBinding binding;
    final SignupFemaleInfoActivity activity;

    DeleteVoiceClickListener(final SignupFemaleInfoActivity_ViewBinding binding, final SignupFemaleInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.deleteVoice();
    }
}
