/*
 * Responds to the send-star dialog for the profile user. Sending shows a loading dialog and sends
 * a star message through a new ChatSession built from the user's id and chat pin, with
 * StarSendCallback handling the result. A purchase request opens the star purchase dialog, wired
 * to the presenter's purchase listener.
 */
package kr.co.weltalio.amasia.common.profile.presenter;

import kr.co.weltalio.amasia.payment.PurchaseStarDialog;
import kr.co.weltalio.amasia.ui.SendStarDialog;
import kr.co.weltalio.amasia.util.ChatSession;

class ProfileSendStarListener implements SendStarDialog.SendStarListener {
    final ProfilePresenter presenter;

    ProfileSendStarListener(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStarSent(int starCount) {
        // The loading dialog stays up until StarSentRunnable dismisses it after the message is
        // confirmed.
        presenter.activity.showLoadingDialog();
        ChatSession session = new ChatSession(presenter.activity.getProfileUser().getUserId(), presenter.activity.getProfileUser().getChatPin(), new StarSendCallback(this, starCount));
        session.sendStarMessage(starCount);
    }

    @Override
    public void onNotEnoughStars() {
    }

    @Override
    public void onPurchaseRequested() {
        PurchaseStarDialog purchaseStarDialog = new PurchaseStarDialog(presenter.activity);
        purchaseStarDialog.setPurchaseListener(presenter.purchaseListener);
        purchaseStarDialog.show();
    }
}
