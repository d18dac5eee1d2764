package kr.co.weltalio.amasia.common.profile.presenter;

import android.widget.Toast;

import kr.co.weltalio.amasia.R;

/**
 * UI step after a star message is delivered. It hides the loading dialog opened in onStarSent.
 */
class StarSentRunnable implements Runnable {
    final StarSendCallback callback;

    StarSentRunnable(StarSendCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        String toastMsg = String.format(callback.listener.presenter.activity4.getString(R.string.chat_room_sent_star), callback.listener.presenter.activity4.getUser().getNickname(), String.valueOf(callback.starCount));
        Toast.makeText(callback.listener.presenter.activity4, toastMsg, Toast.LENGTH_SHORT).show();

        callback.listener.presenter.activity4.hideLoadingDialog();

        // Refresh redraws the star total lowered in StarSendCallback.
        callback.listener.presenter.refresh();
    }
}
