/*
 * Asks the user to confirm a translation toggle. The title, info and confirm label use the "off"
 * strings while translation is on and the "on" strings while it is off. The switch itself happens
 * only in TranslateToggleListener, set with setRightListener.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.view.View;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

class TranslateSwitchClickListener implements View.OnClickListener {
    final ChatRoomActivity activity;

    TranslateSwitchClickListener(ChatRoomActivity chatRoomActivity) {
        this.activity = chatRoomActivity;
    }

    public void onClick(View p) {
        BasicDialog dialog = BasicDialogFactory.createConfirmDialog(this.activity, this.activity.isTranslateEnabled() ? this.activity.getString(R.string.chat_translate_off_title) : this.activity.getString(R.string.chat_translate_on_title), this.activity.isTranslateEnabled() ? this.activity.getString(R.string.chat_translate_off_info) : this.activity.getString(R.string.chat_translate_on_info), this.activity.isTranslateEnabled() ? this.activity.getString(R.string.chat_translate_off_confirm) : this.activity.getString(R.string.chat_translate_on_confirm));
        dialog.setRightListener(new TranslateToggleListener(this));
        dialog.show();
    }
}
