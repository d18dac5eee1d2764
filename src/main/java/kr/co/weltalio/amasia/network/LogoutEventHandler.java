/*
 * Handles a socket.io event whose first argument is a JSON object. When its logout flag is true,
 * it resets the user session and clears preferences through clearPreservingSettings. It then
 * restarts the app's launch activity in a fresh task and disconnects the owning socket service.
 */
package kr.co.weltalio.amasia.network;

import android.content.Intent;

import app.session.UserSession;

import kr.co.weltalio.amasia.util.AmasiaPrefs;
import kr.co.weltalio.amasia.util.GlobalApplication;

class LogoutEventHandler implements io.socket.emitter.Emitter.Listener
{
    final AMSocketService socketService;

    LogoutEventHandler(AMSocketService socketService)
    {
        this.socketService = socketService;
    }

    @Override
    public void call(Object... args)
    {
        try
        {
            // Empty args, a non-JSON argument, or a missing or non-boolean logout key throws into
            // the catch, so nothing is reset.
            org.json.JSONObject req = (org.json.JSONObject) args[0];
            if (req.getBoolean("logout") == true)
            {
                UserSession.getInstance().reset();
                AmasiaPrefs.getInstance().clearPreservingSettings();
                Intent mStartActivity = GlobalApplication.getInstance().getPackageManager().getLaunchIntentForPackage(GlobalApplication.getInstance().getBaseContext().getPackageName() );
                // NEW_TASK is required when starting from the application context, and CLEAR_TASK
                // drops the existing back stack.
                mStartActivity.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                GlobalApplication.getInstance().startActivity(mStartActivity);
                socketService.disconnect();
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
