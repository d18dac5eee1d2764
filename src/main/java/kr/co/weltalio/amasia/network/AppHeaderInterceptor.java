/*
 * Stamps each request passing through this OkHttp interceptor with app, platform and app_version
 * headers, then forwards the rebuilt request down the chain.
 */
package kr.co.weltalio.amasia.network;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.session.UserSession;

import java.io.IOException;

import kr.co.weltalio.amasia.util.AmasiaPrefs;

final class AppHeaderInterceptor implements Interceptor
{

    @Override public Response intercept(Interceptor.Chain chain) throws IOException
    {
        int appVersion = 0;
        try
        {
            // Reading the stored version can throw; the catch still lets the request go out with a
            // version header.
            appVersion = AmasiaPrefs.getInstance().getInt("APP_VERSION");
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            // fall back to a fixed version code
            appVersion = 93;
        }

        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // header() replaces any existing value with the same name instead of adding a second one.
        builder.header("app", UserSession.appName);
        builder.header("platform", "android");
        builder.header("app_version", String.valueOf(appVersion));
        Request newRequest = builder.build();
        return chain.proceed(newRequest);
    }
}
