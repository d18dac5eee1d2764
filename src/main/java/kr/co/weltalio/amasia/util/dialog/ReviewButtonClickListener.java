package kr.co.weltalio.amasia.util.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to ReviewDialog.buttonClicked with the tapped view, so the dialog can
 * tell buttons apart by id. The base class drops repeat clicks that come in quick succession.
 */
class ReviewButtonClickListener extends DebouncingOnClickListener {
    final ReviewDialog_ViewBinding binding;
    final ReviewDialog dialog;

    ReviewButtonClickListener(ReviewDialog_ViewBinding binding, ReviewDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.buttonClicked(view);
    }
}
