package kr.co.weltalio.amasia.main.chatlist.chatroom.holder;

import android.content.Intent;
import android.view.View;

import kr.co.weltalio.amasia.common.profile.ProfileActivity;
import kr.co.weltalio.amasia.model.UserModel;

/**
 * Opens the chat partner's profile from the avatar of a received message, marked as coming from
 * the chat room.
 */
class YourVideoProfileClickListener implements View.OnClickListener {
    final YourVideoMessageViewHolder holder;
    final UserModel user;

    YourVideoProfileClickListener(YourVideoMessageViewHolder holder, UserModel user) {
        this.holder = holder;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(view.getContext(), ProfileActivity.class);
        intent.putExtra("INTENT_PROFILE_ACTIVITY", user.getUserId());
        intent.putExtra("INTENT_IMAGE_ACTIVITY_FROM_CHATROOM", true);
        view.getContext().startActivity(intent);
    }
}
