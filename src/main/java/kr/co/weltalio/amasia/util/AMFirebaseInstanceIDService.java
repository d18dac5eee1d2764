package kr.co.weltalio.amasia.util;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import app.session.UserSession;

public class AMFirebaseInstanceIDService extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d("AMFirebase", "Refreshed token received");
        // The refreshed token is stored in the session's pushToken; the log line leaves out the
        // token.
        UserSession.getInstance().pushToken = refreshedToken;
    }
}
