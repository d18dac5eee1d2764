/*
 * Dispatches taps on post list items by message type. Photos open the image viewer, voice messages
 * toggle playback and redraw their row, and videos launch the video player. Every other type is
 * ignored.
 */
package kr.co.weltalio.amasia.common.publish;

import android.content.Intent;
import android.view.View;

import app.session.UserSession;
import kr.co.weltalio.amasia.main.chatlist.chatroom.ChatPhotoImageActivity;
import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.model.VideoModel;
import kr.co.weltalio.amasia.util.video.AMVideoActivity;

class PublishPostItemClickListener implements View.OnClickListener {
    final PublishPostActivity activity;

    PublishPostItemClickListener(PublishPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tapped view's layout position is used as the index into the adapter's messages, so
        // the list positions and the adapter order must match.
        int position = activity.recyclerView.getChildLayoutPosition(v);
        MessageModel message = activity.adapter.getMessage(position);
        MessageModel.MessageType type = message.getType();

        if (type == MessageModel.MessageType.YOUR_PHOTO) {
            Intent i = new Intent(activity, ChatPhotoImageActivity.class);
            i.putExtra("INTENT_CHAT_IMAGE_MESSAGE_DATA", message);
            // The image viewer gets the current session user as its receiver data.
            i.putExtra("INTENT_CHAT_IMAGE_RECEIVER_DATA", UserSession.getInstance().user);
            activity.startActivity(i);
        } else if (type == MessageModel.MessageType.YOUR_VOICE) {
            activity.chatRoomListener.toggleVoice(message, position);
            // The row is redrawn right away so that its play state reflects the toggle.
            activity.adapter.notifyItemChanged(position);
        } else if (type == MessageModel.MessageType.YOUR_VIDEO) {
            // The video model is built from the message's video URL and its text.
            VideoModel video = new VideoModel(message.getVideoURL(), message.getMessage());
            AMVideoActivity.launch(activity, video);
        }
    }
}
