/*
 * Lets video tests run without real media. record registers a fake camera app for
 * ACTION_VIDEO_CAPTURE and writes a clip file whose whole content is the text "duration width
 * height". The Retriever shadow reads that text back as the file's metadata. Because the values
 * live in the file, a byte-for-byte copy reports the same duration and size. setDataSource must
 * run before extractMetadata, and frames are blank bitmaps of the requested size.
 */
package kr.co.weltalio.amasia.util.video;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.robolectric.Shadows.shadowOf;

/**
 * Clips as a camera app records them. The media retriever reads a clip's length and size from the file itself,
 * so the copy the compressor makes reads the same, as on a device; use with @Config(shadows = Clips.Retriever.class).
 */
public final class Clips {

    /**
     * Holds only static members, so it is never instantiated.
     */
    private Clips() {
    }

    /** A 1280x720 clip of the given length; the device gets a camera app for ACTION_VIDEO_CAPTURE. */
    public static Uri record(String name, long millis) throws Exception {
        // A ResolveInfo for the capture intent lets the package manager resolve it, so code that
        // looks for a camera app finds one.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.applicationInfo = new ApplicationInfo();
        // The package name is set on both activityInfo and its applicationInfo.
        camera.activityInfo.packageName = camera.activityInfo.applicationInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Record";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), camera);
        // An existing file of the same name is overwritten, because FileOutputStream truncates it.
        File file = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // For example, record("a.mp4", 3000) writes the text "3000 1280 720".
            out.write((millis + " 1280 720").getBytes(StandardCharsets.UTF_8));
        }
        return Uri.fromFile(file);
    }

    @Implements(MediaMetadataRetriever.class)
    public static class Retriever extends ShadowMediaMetadataRetriever {
        /**
         * The data source's text split on spaces: index 0 is the duration in ms, 1 the width, 2
         * the height; it stays null until setDataSource runs.
         */
        private String[] info;

        @Override
        @Implementation
        protected void setDataSource(Context context, Uri uri) {
            setDataSource(uri.getPath());
        }

        @Override
        @Implementation
        protected void setDataSource(String path) {
            try {
                // A file not in the "d w h" form yields fewer parts, and extractMetadata then
                // throws ArrayIndexOutOfBoundsException for the missing ones.
                info = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8).split(" ");
            } catch (java.io.IOException e) {
                // An unreadable path surfaces as IllegalArgumentException, the exception
                // MediaMetadataRetriever.setDataSource declares for a bad path.
                throw new IllegalArgumentException(e);
            }
        }

        @Override
        @Implementation
        protected String extractMetadata(int keyCode) {
            switch (keyCode) {
                case MediaMetadataRetriever.METADATA_KEY_DURATION:
                    return info[0];
                case MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH:
                    return info[1];
                case MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT:
                    return info[2];
                default:
                    // Any other key answers null, as for metadata a file does not have.
                    return null;
            }
        }

        @Implementation
        protected Bitmap getScaledFrameAtTime(long timeUs, int option, int dstWidth, int dstHeight,
                MediaMetadataRetriever.BitmapParams params) {
            // Returns a blank bitmap of the requested size, so thumbnail code gets an image with
            // the dimensions it asked for.
            return Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
        }
    }
}
