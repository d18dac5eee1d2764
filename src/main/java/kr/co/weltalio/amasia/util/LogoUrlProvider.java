package kr.co.weltalio.amasia.util;

public class LogoUrlProvider {

    // The timestamp query defeats caching of the logo
    public static String getLogoUrl() {
        // Every call returns a different URL, so two results never compare equal.
        return "https://static.example/other-images/logo.gif" + "?time=" + System.currentTimeMillis();
    }
}
