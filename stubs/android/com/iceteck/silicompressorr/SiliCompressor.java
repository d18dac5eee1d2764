// Stand-in for SiliCompressor (com.iceteck.silicompressorr), the video compressor the app calls as
// c.g.a.a_2. It does not transcode: compressVideo copies the source video into the destination
// directory and returns the new file's path, which the callers then upload.
package com.iceteck.silicompressorr;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;

public class SiliCompressor {
    private final Context context;

    private SiliCompressor(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static SiliCompressor with(Context context) {
        return new SiliCompressor(context);
    }

    /**
     * @param videoFilePath a file path, or a file:// or content:// uri
     * @param destinationDir directory the output file is written to
     * @return the path of the output file
     */
    public String compressVideo(String videoFilePath, String destinationDir, int outWidth, int outHeight, int bitrate)
            throws URISyntaxException {
        if (videoFilePath == null) {
            throw new URISyntaxException("null", "no video path");
        }
        File dir = new File(destinationDir);
        dir.mkdirs();
        File out = new File(dir, "VIDEO_" + System.currentTimeMillis() + ".mp4");
        InputStream in = null;
        OutputStream os = null;
        try {
            Uri uri = Uri.parse(videoFilePath);
            String scheme = uri.getScheme();
            if ("content".equals(scheme) || "file".equals(scheme) || "android.resource".equals(scheme)) {
                in = context.getContentResolver().openInputStream(uri);
            } else {
                in = new FileInputStream(videoFilePath);
            }
            if (in == null) {
                throw new URISyntaxException(videoFilePath, "cannot open video");
            }
            os = new FileOutputStream(out);
            byte[] buf = new byte[64 * 1024];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
        } catch (IOException e) {
            throw new URISyntaxException(videoFilePath, "cannot copy video: " + e.getMessage());
        } finally {
            try {
                if (in != null) in.close();
                if (os != null) os.close();
            } catch (IOException ignored) {
            }
        }
        return out.getAbsolutePath();
    }
}
