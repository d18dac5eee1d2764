/*
 * Profile view subclass that sends its button actions through a ProfilePresenter. The gallery
 * opens the open album screen with the whole profile user passed as an extra, and sending a star
 * hands off to the presenter's star dialog. Starting a chat opens the chat room for the profile
 * user's id.
 */
package kr.co.weltalio.amasia.common.profile.presenter;

import android.content.Context;
import android.content.Intent;

import kr.co.weltalio.amasia.common.album.open.OpenAlbumActivity;
import kr.co.weltalio.amasia.common.profile.sub.view.ProfileMaleToFemale;
import kr.co.weltalio.amasia.main.chatlist.chatroom.ChatRoomActivity;

class MyProfileView2 extends ProfileMaleToFemale {
    final ProfilePresenter presenter;

    MyProfileView2(ProfilePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onClickGallery() {
        presenter.logDebug("onClickGallery");
        Intent intent = new Intent(presenter.activity, OpenAlbumActivity.class);
        intent.putExtra("INTENT_OPENALBUM_USER", presenter.activity.getProfileUser());
        presenter.activity.startActivity(intent);
    }

    @Override
    public void onClickSendStar() {
        presenter.showSendStarDialog();
    }

    @Override
    public void onClickStartChat() {
        ChatRoomActivity.startChatRoom(presenter.activity, presenter.activity.getProfileUser().getUserId());
    }
}
