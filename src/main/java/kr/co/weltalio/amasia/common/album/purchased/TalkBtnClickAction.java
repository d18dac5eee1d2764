/*
 * Forwards a tap on the image viewer's talk button to PurchasedAlbumImageActivity.onClickTalkBtn.
 * The ButterKnife debouncing base class calls doClick, so quick repeated taps don't re-enter the
 * handler.
 */
package kr.co.weltalio.amasia.common.album.purchased;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TalkBtnClickAction extends DebouncingOnClickListener {
    final PurchasedAlbumImageActivity_ViewBinding binding;
    final PurchasedAlbumImageActivity activity;

    TalkBtnClickAction(PurchasedAlbumImageActivity_ViewBinding binding, PurchasedAlbumImageActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickTalkBtn();
    }
}
