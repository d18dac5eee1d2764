package kr.co.weltalio.amasia.util.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on the checkbox area to ReviewDialog.onClickCheckboxArea, so taps
 * beside the box also reach the dialog.
 */
class ReviewCheckboxAreaListener extends DebouncingOnClickListener {
    final ReviewDialog_ViewBinding binding;
    final ReviewDialog dialog;

    ReviewCheckboxAreaListener(ReviewDialog_ViewBinding binding, ReviewDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClickCheckboxArea();
    }
}
