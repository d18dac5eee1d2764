/*
 * Applies a received system signal by key. system_color_room sets the room background color from
 * the value. system_expired adds a local message with the value. system_blocked stores the value
 * as the chat list model's blocked-by-receiver flag. Any other key, system_color_list included,
 * does nothing.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

class SystemMessageUpdateTask implements Runnable {
    final ChatMessageSender presenter;
    final String value;
    final String key;

    SystemMessageUpdateTask(ChatMessageSender presenter, String str, String str2) {
        this.presenter = presenter;
        this.key = str;
        this.value = str2;
    }

    public void run() {
        int i = -1;
        // The hash picks a candidate and equals confirms it, so a different key with a matching
        // hash keeps -1 and is ignored.
        switch (this.key.hashCode()) {
            case -543088363:
                if (this.key.equals("system_expired")) {
                    i = 1;
                    break;
                }
                break;
            case 744709084:
                if (this.key.equals("system_blocked")) {
                    i = 2;
                    break;
                }
                break;
            case 2120364103:
                if (this.key.equals("system_color_room")) {
                    i = 0;
                    break;
                }
                break;
        }
        switch (i) {
            case 0:
                this.presenter.activity.setRoomBackgroundColor(this.value);
                return;
            case 1:
                this.presenter.activity.addLocalMessage(this.value);
                return;
            case 2:
                // Boolean.parseBoolean returns true only for "true" in any case; any other value,
                // null included, gives false.
                this.presenter.activity.getChatListModel().setBlockedByReceiver(Boolean.parseBoolean(this.value));
                return;
            default:
                return;
        }
    }
}
