package kr.co.weltalio.amasia.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.SignupUserModel;
import kr.co.weltalio.amasia.util.HashUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Moves a test along the screens as the app starts them. */
public final class Screens {
    private Screens() {
    }

    /** Opens the activity the given screen started last, with the intent it was started with. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Fills the sign-up form as the earlier sign-up steps leave it, for a new account id; answers the id. */
    public static String signupUser(String gender) {
        String id = "su" + System.nanoTime() % 10000000000L;
        SignupUserModel user = UserSession.getInstance().signupUser;
        user.userId = id;
        user.password = HashUtil.sha256("secret12");
        user.gender = gender;
        user.age = 27;
        user.country = "KR";
        user.province = "서울특별시";
        user.city = "마포구";
        user.countryCode = "+82";
        user.phone = "0106" + System.nanoTime() % 10000000;
        user.nickname = "N" + id;
        user.email = id + "@mail.example";
        user.preferences = "[\"A00\",\"B00\"]";
        user.platform = "android";
        return id;
    }

    /** A small picture in the app's cache, as the gallery or camera leaves one. */
    public static String photo(Context context) throws Exception {
        File file = new File(context.getCacheDir(), "picked" + System.nanoTime() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** The showing message dialog (BasicDialog) whose text is the given string, or null. */
    public static Dialog dialog(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView info = dialog.isShowing() ? dialog.findViewById(R.id.basic_dialog_info_text) : null;
            if (info != null && text.equals(info.getText().toString())) {
                return dialog;
            }
        }
        return null;
    }
}
