/*
 * Renders a system row reporting a pin change. bind formats a chosen user's nickname into a string
 * resource, shows the message text as the pin amount, and shows the full creation date. Views come
 * from SystemPinMessageViewHolder_ViewBinding; the row has no image, and bindStatus does nothing.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.holder;

import android.view.View;
import android.widget.TextView;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.util.Gender;

public class SystemPinMessageViewHolder extends ChatMessageViewHolder {
    TextView descTextview;
    TextView pinTextview;
    TextView timeTextview;

    public SystemPinMessageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public View getProfileView() {
        return null;
    }

    @Override
    public View getNameView() {
        return null;
    }

    @Override
    public View getTimeView() {
        return null;
    }

    @Override
    public void bind(MessageModel message, UserModel chatTarget) {
        // Here the session user is chosen when FEMALE, and chatTarget for any other gender,
        // including null.
        UserModel sender = UserSession.getInstance().user.getGender() == Gender.FEMALE ?
                UserSession.getInstance().user : chatTarget;

        String text = getItemView().getContext()
                .getString(R.string.chat_room_changed_pin);
        text = String.format(text, sender.getNickname());

        descTextview.setText(text);
        // The message body itself carries the pin value, so a body of "50" is shown as "50P".
        pinTextview.setText(message.getMessage() + "P");
        timeTextview.setText(message.getFormattedFullCreatedDay());
    }

    @Override
    public void bindStatus(MessageModel message, UserModel chatTarget) {
        // do nothing
    }
}
