/*
 * Runs on the UI thread after a star send. It closes the loading dialog and shows a short toast
 * naming the publisher and the number of stars sent.
 */
package kr.co.weltalio.amasia.common.publish;

import android.widget.Toast;

import kr.co.weltalio.amasia.R;

class StarSentToastRunnable implements Runnable {

    final StarSentCallback callback;

    StarSentToastRunnable(StarSentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Formats chat_room_sent_star with the publisher's nickname and the amount as text. For
        // example, 10 stars become "10".
        String message = String.format(
                callback.owner.activity.getString(R.string.chat_room_sent_star),
                callback.owner.activity.publisher.getNickname(),
                String.valueOf(callback.amount)
        );

        callback.owner.activity.dismissLoading();

        Toast.makeText(callback.owner.activity, message, Toast.LENGTH_SHORT).show();
    }

}
