package kr.co.weltalio.amasia.util;

import android.content.Context;
import android.util.Log;

import com.igaworks.adpopcorn.interfaces.IAdPOPcornEventListener;

import app.session.UserSession;
import kr.co.weltalio.amasia.network.RetrofitService;

/**
 * Listens for the offer wall closing, then asynchronously requests the current user's info, using
 * the session token and user id. This listener is passed to the UserInfoCallback that receives the
 * response.
 */
final class OfferWallCloseListener implements IAdPOPcornEventListener {
    final Context context;

    OfferWallCloseListener(Context context) {
        this.context = context;
    }

    @Override
    public void OnClosedOfferWallPage() {
        Log.d("igaworks", "offer wall closed");
        // enqueue returns at once, and the callback runs when the request completes.
        RetrofitService.getApi().userInfo(UserSession.getInstance().getToken(), UserSession.getInstance().user.getUserId()).enqueue(new UserInfoCallback(this));
    }
}
