/*
 * Renders a text message from the chat partner together with an optional translation. bind fills
 * the text, time, name and profile, then picks one of three translation states: hidden, icon only,
 * or translated text shown. The choice depends on the two users' languages, a per-channel
 * preference and message.getTranslatedText(), and a translation request is sent when none has been
 * tried. reTranslate sends the request again with its last argument true, using the message
 * remembered by bind, so bind must have run first.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.holder;

import android.view.View;
import android.widget.TextView;

import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.ui.GradeImageView;
import kr.co.weltalio.amasia.util.AmasiaPrefs;
import kr.co.weltalio.amasia.util.Translator;

import app.session.UserSession;

public class YourMessageViewHolder extends ChatMessageViewHolder {
    /**
     * The most recently bound message. reTranslate reads it, so it stays null until bind has run.
     */
    private MessageModel message;

    GradeImageView profileImageView;
    TextView messageTextView;
    TextView timeTextView;
    TextView nameTextView;
    View translateLineView;
    View translateIconView;
    TextView translateTextView;

    public YourMessageViewHolder(View view) {
        super(view);
    }

    /**
     * Reads the flag stored under the channel id with "translate_disabled" appended; for channel
     * "c1" the key is "c1translate_disabled". Translation is allowed unless that flag is true.
     */
    private boolean isTranslatable(String channelId) {
        final AmasiaPrefs prefs = AmasiaPrefs.getInstance();
        final boolean disableTranslate = prefs.getBoolean(channelId + "translate_disabled");
        return !disableTranslate;
    }

    @Override
    public View getProfileView() {
        return profileImageView;
    }

    @Override
    public View getNameView() {
        return nameTextView;
    }

    @Override
    public View getTimeView() {
        return timeTextView;
    }

    @Override
    public void bind(MessageModel message, UserModel chatTarget) {
        this.message = message;

        messageTextView.setText(message.getMessage());
        timeTextView.setText(message.getFormattedCreatedTime());
        nameTextView.setText(chatTarget.getNickname());
        profileImageView.loadImageByGender(chatTarget.getImageUrl(), null, null);

        // 프로필 이미지 클릭 이벤트 처리
        profileImageView.setOnClickListener(new MessageProfileClickListener(this, chatTarget));

        // chatTarget.getLang() must be non-null, since equals is called on it.
        if (chatTarget.getLang().equals(UserSession.getInstance().user.getLang()) ||
                !isTranslatable(message.getChannelId())) {
            // 같은 언어이거나 번역이 꺼져 있으면 번역을 시도하지 않는다
            translateTextView.setVisibility(View.GONE);
            translateIconView.setVisibility(View.GONE);
            translateLineView.setVisibility(View.GONE);
        } else {
            // null means no translation has been attempted yet; an empty string means a finished
            // attempt with no text, which is handled in the next branch.
            if (message.getTranslatedText() == null) {
                // 번역이 한번도 시도되지 않았을 경우 번역을 시도한다
                translateIconView.setVisibility(View.VISIBLE);
                translateTextView.setVisibility(View.GONE);
                translateLineView.setVisibility(View.GONE);
                // The request is started from bind itself, so every bind of an untranslated
                // message sends one. The fourth argument is always true here, because this branch
                // is reached only when translation is allowed.
                new Translator(getItemView().getContext())
                        .translate(message.getChannelId(), message.getId(), message.getMessage(),
                                isTranslatable(message.getChannelId()), false);

            } else if (message.getTranslatedText().equals("")) {
                // 번역 결과가 비어 있으면 아이콘만 보여준다
                translateIconView.setVisibility(View.VISIBLE);
                translateTextView.setVisibility(View.GONE);
                translateLineView.setVisibility(View.GONE);

            } else {
                // 번역이 완료되었을 경우 번역한 결과를 보여준다
                translateTextView.setText(message.getTranslatedText());
                // Every branch sets all three translation views, so a recycled row never keeps a
                // stale visibility.
                translateLineView.setVisibility(View.VISIBLE);
                translateTextView.setVisibility(View.VISIBLE);
                translateIconView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void bindStatus(MessageModel message, UserModel chatTarget) {
        // do nothing
    }

    /**
     * Sends the same request as bind but with the last argument true. message must already have
     * been set by bind.
     */
    void reTranslate() {
        new Translator(getItemView().getContext())
                .translate(message.getChannelId(), message.getId(), message.getMessage(),
                        isTranslatable(message.getChannelId()), true);
    }
}
