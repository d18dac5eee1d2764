/*
 * Forwards clicks on the dialog's gallery view to ProfileImageChangeDialog.onClick. The
 * butterknife base class drops repeat clicks that arrive before its debounce resets.
 */
package kr.co.weltalio.amasia.common.profile.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GalleryClickListener extends DebouncingOnClickListener {
    final ProfileImageChangeDialog_ViewBinding binding;
    final ProfileImageChangeDialog dialog;

    GalleryClickListener(ProfileImageChangeDialog_ViewBinding binding, ProfileImageChangeDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onClick(view);
    }
}
