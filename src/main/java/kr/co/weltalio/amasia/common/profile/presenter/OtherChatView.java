/*
 * Profile view for another user. Its one overridden action, starting a chat, opens the chat room
 * for the profile user's id through the activity held by the owning OtherProfilePresenter.
 */
package kr.co.weltalio.amasia.common.profile.presenter;

import android.content.Context;

import kr.co.weltalio.amasia.common.profile.sub.view.ProfileFemaleToMale;
import kr.co.weltalio.amasia.main.chatlist.chatroom.ChatRoomActivity;

class OtherChatView extends ProfileFemaleToMale {
    final OtherProfilePresenter presenter;

    OtherChatView(OtherProfilePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onClickStartChat() {
        ChatRoomActivity.startChatRoom(presenter.activity, presenter.activity.getProfileUser().getUserId());
    }
}
