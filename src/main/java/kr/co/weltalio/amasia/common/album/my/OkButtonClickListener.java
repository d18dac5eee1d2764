/*
 * Forwards taps on the pin-setting screen's button to NewAlbumPinSettingActivity.onClickOkBtn
 * through Butter Knife's debouncing click listener.
 */
package kr.co.weltalio.amasia.common.album.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OkButtonClickListener extends DebouncingOnClickListener {
    final NewAlbumPinSettingActivity_ViewBinding binding;
    final NewAlbumPinSettingActivity activity;

    OkButtonClickListener(NewAlbumPinSettingActivity_ViewBinding binding, NewAlbumPinSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Only clicks the debouncing base lets through reach here, so a quick second tap does not
        // call onClickOkBtn again.
        this.activity.onClickOkBtn();
    }
}
