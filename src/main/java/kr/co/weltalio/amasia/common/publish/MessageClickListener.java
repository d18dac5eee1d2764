/*
 * Handles taps on chat rows. The clicked view's layout position picks the message, and its type
 * decides what happens: photos open a full-screen viewer, voice messages toggle playback and
 * videos launch the video player. Other types are ignored.
 */
package kr.co.weltalio.amasia.common.publish;

import android.content.Intent;
import android.view.View;

import app.session.UserSession;

import kr.co.weltalio.amasia.main.chatlist.chatroom.ChatPhotoImageActivity;
import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.model.VideoModel;
import kr.co.weltalio.amasia.util.video.AMVideoActivity;

class MessageClickListener implements View.OnClickListener {

    final PublisherChatroomActivity activity;

    MessageClickListener( PublisherChatroomActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int position = activity.recyclerView.getChildLayoutPosition(v);
        MessageModel message = activity.adapter.getMessageAt(position);
        MessageModel.MessageType type = message.getType();
        if( type == MessageModel.MessageType.MY_PHOTO ) {

            Intent launchIntent = new Intent(activity, ChatPhotoImageActivity.class);
            // The message and the session user travel as Intent extras, so both must be types an
            // Intent can carry.
            launchIntent.putExtra("INTENT_CHAT_IMAGE_MESSAGE_DATA", message);
            launchIntent.putExtra("INTENT_CHAT_IMAGE_RECEIVER_DATA", UserSession.getInstance().user);
            activity.startActivity(launchIntent);

        } else if( type == MessageModel.MessageType.MY_VOICE ) {
            activity.chatRoomPauseListener.toggleVoice(message, position);
            // The row is rebound at once so its play state redraws without waiting for a playback
            // callback.
            activity.adapter.notifyItemChanged(position);

        } else if( type == MessageModel.MessageType.MY_VIDEO ) {

            // The VideoModel is built from the message's video URL and its text.
            VideoModel videoModel = new VideoModel(message.getVideoURL(), message.getMessage());
            AMVideoActivity.launch(activity, videoModel);
        }

    }
}
