/*
 * Applies one incoming message to the chat room. A message flagged isMy goes to updateSentMessage,
 * which matches a local row by sent time; any other message is appended. A YOUR message has its
 * translation cleared when translation is off and the two users' languages differ. A SYSTEM_PIN
 * message's text is parsed into the chat list model's pin and the pin text is refreshed. The list
 * then scrolls to the last row.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import app.session.UserSession;
import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.util.Translator;

class NewMessageTask implements Runnable {
    final ChatMessageSender presenter;
    final MessageModel message;

    NewMessageTask(ChatMessageSender presenter, MessageModel messageModel) {
        this.presenter = presenter;
        this.message = messageModel;
    }

    public void run() {
        if (this.message.isMy()) {
            this.presenter.activity.messageAdapter.updateSentMessage(this.message);
        } else {
            this.presenter.activity.messageAdapter.appendMessage(this.message);
            if (this.message.getType() == MessageModel.MessageType.YOUR) {
                boolean sameLang = UserSession.getInstance().user.getLang().equals(presenter.activity.getReceiverUser().getLang());
                if (!this.presenter.activity.isTranslateEnabled() && !sameLang) {
                    new Translator(this.presenter.activity).clearTranslation(this.message.getId());
                }
            }
        }
        if (this.message.getType() == MessageModel.MessageType.SYSTEM_PIN) {
            // Integer.parseInt throws NumberFormatException on non-numeric text, which skips the
            // pin text update and the scroll.
            this.presenter.activity.getChatListModel().setPin(Integer.parseInt(this.message.getMessage()));
            this.presenter.activity.updatePinText();
        }
        this.presenter.activity.recyclerView.smoothScrollToPosition(this.presenter.activity.messageAdapter.getItemCount() - 1);
    }
}
