package kr.co.weltalio.amasia.util.video;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Turns a picked or recorded video uri into a file path for the compressor. A content uri with no
 * file behind it is returned as uri text, which the compressor also reads.
 */
final class VideoUriResolver {

    static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equals(uri.getScheme())) {
            String[] projection = {MediaStore.Video.Media.DATA};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, projection, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                    if (index >= 0 && cursor.getString(index) != null) {
                        return cursor.getString(index);
                    }
                }
            } catch (RuntimeException e) {
                // Providers without a DATA column fall through to the uri text.
            } finally {
                if (cursor != null) cursor.close();
            }
        }
        return uri.toString();
    }
}
