/*
 * Renders a system row announcing an album purchase. bind picks a nickname from either the session
 * user or the chat partner and formats it into a string resource. It then fills the description,
 * price, date and album image. SystemAlbumBuyViewHolder_ViewBinding assigns the four views before
 * bind runs, and bindStatus leaves the row unchanged.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.session.UserSession;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.util.Gender;

public class SystemAlbumBuyViewHolder extends ChatMessageViewHolder {
    TextView descTextview;
    TextView pinTextview;
    TextView timeTextview;
    ImageView imageView;

    public SystemAlbumBuyViewHolder(View itemView) {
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
        // If the session user is MALE, that user's nickname is used; for any other gender,
        // including null, the chat partner's is used. UserSession.getInstance().user must be
        // non-null here.
        UserModel sender = UserSession.getInstance().user.getGender() == Gender.MALE ?
                UserSession.getInstance().user : chatTarget;

        String text = getItemView().getContext()
                .getString(R.string.chat_room_buy_album);
        text = String.format(text, sender.getNickname());

        descTextview.setText(text);
        // The price is the pin value followed by a literal P, so 30 is shown as "30P".
        pinTextview.setText(message.getAlbumMessagePin() + "P");
        timeTextview.setText(message.getFormattedFullCreatedDay());

        // Glide loads the album URL into imageView, center-cropped, and finishes the load after
        // bind returns.
        final DrawableTypeRequest<String> request = Glide.with(imageView.getContext())
                .load(message.getAlbumMessageUrl());
        request.centerCrop();
        request.into(imageView);
    }

    @Override
    public void bindStatus(MessageModel message, UserModel chatTarget) {
        // do nothing
    }
}
