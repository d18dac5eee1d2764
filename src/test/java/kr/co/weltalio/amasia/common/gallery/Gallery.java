package kr.co.weltalio.amasia.common.gallery;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import kr.co.weltalio.amasia.R;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The device's pictures as a camera app leaves them in the media store, and a pick through the gallery screens as a
 * user makes it: album row, tiles, confirm.
 */
public final class Gallery {
    private Gallery() {
    }

    /** A 4x4 PNG saved in this album ("DCIM" or "Pictures": the fake store's albums are its top folders); answers its path. */
    public static String addImage(String album, String name) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        return add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, album, name, "image/png", png.toByteArray());
    }

    /** A 1280x720 clip of this length in the device's Movies, as Clips.Retriever reads it; answers its path. */
    public static String addVideo(String name, long millis) throws Exception {
        return add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies", name, "video/mp4",
                (millis + " 1280 720").getBytes(StandardCharsets.UTF_8));
    }

    private static String add(Uri collection, String folder, String name, String type, byte[] content) throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        if (ShadowContentResolver.getProvider(collection) == null) {
            Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, type);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder + "/");
        Uri uri = resolver.insert(collection, values);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            out.write(content);
        }
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    /** The gallery the screen started last: taps the album's row, then {@link #choose} in the album's screen. */
    public static void pick(Activity from, String album, int... tiles) throws Exception {
        GalleryActivity gallery = (GalleryActivity) next(from);
        click(row(gallery.recyclerView, album));
        choose(gallery, tiles);
        answer(from, gallery);
    }

    /** The tile screen the screen started last: taps the tiles at these positions, confirms, hands its answer back. */
    public static void choose(Activity from, int... tiles) throws Exception {
        Activity detail = next(from);
        RecyclerView grid = detail.findViewById(R.id.recyclerview);
        for (int tile : tiles) {
            click(grid.findViewHolderForAdapterPosition(tile).itemView);
        }
        click(detail.findViewById(R.id.send));
        answer(from, detail);
    }

    /** The screen the activity started last, opened once the user has allowed storage access. */
    private static Activity next(Activity from) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private static void answer(Activity from, Activity screen) {
        shadowOf(from).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView albums, String album) {
        for (int i = 0; i < albums.getChildCount(); i++) {
            View row = albums.getChildAt(i);
            if (album.equals(((TextView) row.findViewById(R.id.album_textview)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no album row " + album);
    }

    private static void click(View view) {
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
