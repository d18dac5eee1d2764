package kr.co.weltalio.amasia.util;

import android.util.Base64;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Produces a lowercase-hex SHA-256 of a string and a Base64 encoding of a string. Both convert the
 * string with getBytes, which uses the platform default charset.
 */
public class HashUtil {

    public static String sha256(String str) {
        String SHA = "";
        try {
            MessageDigest sh = MessageDigest.getInstance("SHA-256");
            sh.update(str.getBytes());
            byte byteData[] = sh.digest();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < byteData.length; i++) {
                // Two lowercase hex digits per byte
                sb.append(Integer.toString((byteData[i] & 0xff) + 0x100, 16).substring(1));
            }
            SHA = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // The caller receives null when SHA-256 is unavailable.
            SHA = null;
        }
        return SHA;
    }

    public static String base64Encode(String str) {
        Log.d("md5", Base64.encodeToString(str.getBytes(), Base64.DEFAULT));
        // Base64.DEFAULT wraps lines every 76 characters and appends a trailing newline.
        return Base64.encodeToString(str.getBytes(), Base64.DEFAULT);
    }
}
