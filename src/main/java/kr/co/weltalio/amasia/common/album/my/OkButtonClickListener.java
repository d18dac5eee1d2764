package kr.co.weltalio.amasia.common.album.my;

import android.view.View;

import butterknife.a.b_2;

/**
 * Sends every click on the bound view to onClickOkBtn and ignores the view argument.
 */
class OkButtonClickListener extends b_2 {
    final NewAlbumPinSettingActivity_ViewBinding binding;
    final NewAlbumPinSettingActivity activity;

    OkButtonClickListener(NewAlbumPinSettingActivity_ViewBinding binding, NewAlbumPinSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        this.activity.onClickOkBtn();
    }
}
