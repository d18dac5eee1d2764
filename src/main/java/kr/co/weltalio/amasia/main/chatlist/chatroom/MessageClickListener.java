/*
 * Routes taps on message rows by type, reading the adapter position from the view tag. Photos and
 * videos open a viewer unless already expired. A received one flagged setExpired is expired
 * through the activity before the viewer opens, so it can be opened this once. Voice rows toggle
 * playback through chatRoomTimer and redraw their row. Other types are ignored.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.content.Intent;
import android.view.View;

import app.session.UserSession;
import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.model.VideoModel;
import kr.co.weltalio.amasia.util.video.AMVideoActivity;

class MessageClickListener implements View.OnClickListener {

    final ChatRoomActivity activity;

    MessageClickListener(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The tag must hold an Integer position set on the row. A null tag would fail on unboxing.
        int position = (int) v.getTag();
        MessageModel message = activity.messageAdapter.getMessage(position);
        MessageModel.MessageType messageType = message.getType();

        if (messageType == MessageModel.MessageType.MY_PHOTO || messageType == MessageModel.MessageType.YOUR_PHOTO) {

            if (!message.isExpired()) {

                if (messageType == MessageModel.MessageType.YOUR_PHOTO) {

                    // Only the partner's flagged photos expire. The user's own photos can be
                    // reopened.
                    if (message.isSetExpired()) {
                        activity.expireMessage(message);
                    }
                }

                Intent photoIntent = new Intent(activity, ChatPhotoImageActivity.class);
                photoIntent.putExtra("INTENT_CHAT_IMAGE_MESSAGE_DATA", message);
                // The viewer gets the current user for one's own photo and the chat partner for a
                // received one.
                photoIntent.putExtra("INTENT_CHAT_IMAGE_RECEIVER_DATA", messageType == MessageModel.MessageType.MY_PHOTO ? UserSession.getInstance().user : activity.getReceiverUser());
                activity.startActivity(photoIntent);
            }
        } else if (messageType == MessageModel.MessageType.MY_VOICE || messageType == MessageModel.MessageType.YOUR_VOICE) {
            activity.chatRoomTimer.toggleVoice(message, position);
            // Redraws the row so it shows the status toggleVoice just changed.
            activity.messageAdapter.notifyItemChanged(position);
        } else if (messageType == MessageModel.MessageType.MY_VIDEO || messageType == MessageModel.MessageType.YOUR_VIDEO) {

            if (!message.isExpired()) {

                if (messageType == MessageModel.MessageType.YOUR_VIDEO && message.isSetExpired()) {
                    activity.expireMessage(message);
                }

                // Built from the video URL and the message body, which for video messages is the
                // JSON body sent by ChatRoomVideoCallback.
                VideoModel video = new VideoModel(message.getVideoURL(), message.getMessage());
                AMVideoActivity.launch(activity, video);
            }
        }
    }
}
