/*
 * Routes the edit screen's clicks by view id: the confirm button checks and starts a send, xBtn
 * clears the text, and any other view closes the screen. A send is refused when the text contains
 * any entry of blockedUserIds, when it is empty, or when the user holds fewer pins than the limit
 * costs. Otherwise the type picks the server query or one of the local lists.
 */
package kr.co.weltalio.amasia.main.multimessage;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

class SendClickListener implements View.OnClickListener{

    final MultiMessageEditActivity activity;

    SendClickListener(MultiMessageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ok) {
            // Finding any entry as a substring of the text stops the click with a toast, before
            // the analytics event is logged.
            for (String item : UserSession.getInstance().blockedUserIds) {
                if (activity.msgEdit.getText().toString().contains(item)) {
                    Toast.makeText(activity, activity.getString(R.string.restrict_word_warning), Toast.LENGTH_LONG).show();
                    return;
                }
            }

            Bundle params = new Bundle();
            params.putString("action", "multi");
            activity.analytics.logEvent("send_multi", params);
        }

        // Reached after the event was logged, so an empty message still counts in analytics.
        if(view.getId() == R.id.ok) {

            if (activity.msgEdit.length() == 0) {
                BasicDialogFactory.createMessageDialog(activity, activity.getResources().getString(R.string.multimsg_edit_hint)).show();
            }
            else {
                // The check uses messageLimit, not the final recipient count; for example, limit 5
                // with pageSize 10 needs at least 50 pins.
                if(activity.messageLimit * UserSession.getInstance().pageSize <= UserSession.getInstance().user.getPin()) {
                    // A type not listed here matches no case and the click does nothing further.
                    switch (activity.type) {
                        case "recentaccess":
                        case "expense":
                        case "closest":
                        case "rich":
                        case "recentjoin":
                        case "location":
                        case "album":
                            activity.sendMultiMessage();
                            break;
                        case "chatlist":
                            activity.collectChatListUsers();
                            break;
                        case "follower":
                            activity.collectFollowingUsers();
                            break;
                    }
                }
                else {
                    BasicDialogFactory.createMessageDialog(activity, activity.getResources().getString(R.string.multimsg_edit_dialog_hint)).show();
                }
            }
        }
        else if(view.getId() == R.id.mult_msg_edit_x_button) {
            activity.msgEdit.setText("");
        }
        else {
            activity.finish();
        }
    }
}
