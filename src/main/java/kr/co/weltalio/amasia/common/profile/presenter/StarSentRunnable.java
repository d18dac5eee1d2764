/*
 * UI-thread follow-up to a sent star. It shows a toast with the profile user's nickname and the
 * star count as text (5 stars become "5"), closes the loading dialog, and then refreshes the
 * presenter after StarSendCallback has already lowered the balance.
 */
package kr.co.weltalio.amasia.common.profile.presenter;

import android.widget.Toast;

import kr.co.weltalio.amasia.R;

class StarSentRunnable implements Runnable {
    final StarSendCallback callback;

    StarSentRunnable(StarSendCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        String toastMsg = String.format(callback.listener.presenter.activity.getString(R.string.chat_room_sent_star), callback.listener.presenter.activity.getProfileUser().getNickname(), String.valueOf(callback.starCount));
        Toast.makeText(callback.listener.presenter.activity, toastMsg, Toast.LENGTH_SHORT).show();

        callback.listener.presenter.activity.dismissLoading();

        callback.listener.presenter.refresh();
    }
}
