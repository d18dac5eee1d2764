/*
 * Handles the confirm click on the chat pin screen. If the activity's pin still equals the value
 * it started with, it shows the activity's toast and closes without any network call. Otherwise it
 * sends the new pin for the model's channel, with the session token, and hands the reply to
 * ChatPinUpdateCallback.
 */
package kr.co.weltalio.amasia.ui;

import android.view.View;

import app.session.UserSession;

import kr.co.weltalio.amasia.model.ChatListModel;
import kr.co.weltalio.amasia.network.RetrofitService;

class ChatPinClickListener implements View.OnClickListener {

    final ChatPinSettingActivity activity;
    final ChatListModel model;

    ChatPinClickListener(ChatPinSettingActivity activity, ChatListModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        if (activity.pin == activity.pinAtStart) {
            activity.toast.show();
            activity.finish();
        } else {
            RetrofitService.getApiWithActivity(activity)
                    .updateChatPin(UserSession.getInstance().getToken(), model.getChannelId(), activity.pin)
                    .enqueue(new ChatPinUpdateCallback(this, activity));
        }
    }

}
