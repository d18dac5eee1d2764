package kr.co.weltalio.amasia.util.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Works the same way as ReviewButtonClickListener: it passes a debounced click to
 * ReviewDialog.buttonClicked with the tapped view, letting one handler serve a second button.
 */
class ReviewButtonClickListener2 extends DebouncingOnClickListener {
    final ReviewDialog_ViewBinding binding;
    final ReviewDialog dialog;

    ReviewButtonClickListener2(ReviewDialog_ViewBinding binding, ReviewDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.buttonClicked(view);
    }
}
