/*
 * Renders a system row for stars sent in chat. bind builds a sentence from the partner's nickname
 * and gender and the star count carried in the message body, then shows the raw count and the
 * date. A read marker is shown only to male session users. Views come from
 * SystemStarMessageViewHolder_ViewBinding, and bindStatus does nothing.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.holder;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.util.Gender;

public class SystemStarMessageViewHolder extends ChatMessageViewHolder {
    TextView starTextView;
    TextView messageTextView;
    TextView timeTextView;
    TextView isReadTextView;

    public SystemStarMessageViewHolder(View view) {
        super(view);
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

    /**
     * Chooses one of two format resources by the given gender, then fills in the nickname, the
     * star count, and the count with "00" appended. The append is plain string concatenation, so
     * "5" yields "500" and a non-numeric value gets the same suffix. FEMALE selects
     * chat_room_sent_star2; any other gender, including null, selects chat_room_sent_star_f2.
     */
    public String buildStarText(String nickname, Gender gender, String starCount) {
        Resources res = getItemView().getContext().getResources();

        return (gender == Gender.FEMALE) ?
                String.format(res.getString(R.string.chat_room_sent_star2), nickname, starCount, starCount + "00") :
                String.format(res.getString(R.string.chat_room_sent_star_f2), nickname, starCount, starCount + "00");
    }

    @Override
    public void bind(MessageModel message, UserModel chatTarget) {
        // Both nickname and gender come from chatTarget, not from the session user.
        messageTextView.setText(
                buildStarText(chatTarget.getNickname(), chatTarget.getGender(), message.getMessage()));
        timeTextView.setText(message.getFormattedFullCreatedDay());
        starTextView.setText(message.getMessage());

        final UserModel user = UserSession.getInstance().user;

        // For a session user of any other gender the read text is set to null, which clears a
        // value left over from a recycled row.
        if (user.getGender() == Gender.MALE) {
            isReadTextView.setText(message.isReadToString());
        } else {
            isReadTextView.setText(null);
        }
    }

    @Override
    public void bindStatus(MessageModel message, UserModel chatTarget) {
        // do nothing
    }
}
