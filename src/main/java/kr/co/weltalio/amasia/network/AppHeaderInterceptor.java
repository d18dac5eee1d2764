package kr.co.weltalio.amasia.network;

import net.tls.E;
import net.tls.L;
import net.tls.Q;

import app.session.UserSession;

import java.io.IOException;

import kr.co.weltalio.amasia.util.AmasiaPrefs;

final class AppHeaderInterceptor implements E
{

    @Override public Q a(E.a_2 chain) throws IOException
    {
        // Only a read that throws falls back to 93; whatever getInt returns otherwise is sent as
        // is.
        int appVersion = 0;
        try
        {
            appVersion = AmasiaPrefs.getInstance().getInt("APP_VERSION");
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            // fall back to a fixed version code
            appVersion = 93;
        }

        L request = chain.request();
        L.a_2 builder = request.f();
        // Every request leaves with "app", "platform" and "app_version" set, the version as a
        // decimal string.
        builder.a("app", UserSession.appName);
        builder.a("platform", "android");
        builder.a("app_version", String.valueOf(appVersion));
        L newRequest = builder.a();
        return chain.a(newRequest);
    }
}
