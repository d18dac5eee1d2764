/*
 * Tests the pin management screen: the week's pin history, and the selfie certification that comes
 * before coupons. The first test seeds payments on the stub server and reads the list the activity
 * builds, before and after switching to used pins. The second test follows the gift card row
 * through its states: the camera is launched, a photo is written and returned, a "verifying"
 * dialog appears while the selfie is pending, and the coupon screen opens once the server
 * certifies the account. titled and text are small lookups that the assertions share.
 */
package kr.co.weltalio.amasia.main.myinfo.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.myinfo.setting.managePinSub.CouponBuyActivity;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** 10.10 the week's pin history, 10.13 selfie certification before coupons (Japan, Taiwan). */
@RunWith(RobolectricTestRunner.class)
public class PinManagementActivityTest {
    @After
    public void tearDown() {
        Backend.signOut();
    }

    @Test
    public void historyListsEarnedThenUsedPinsOfTheWeek() throws Exception {
        BackendServer server = Backend.start();
        String userId = Screens.signInNewUser("F", "KR", 30, 0).get("userId").getAsString();
        // Two earned chat payments and one spent album payment. The earned list shows one chat row
        // of 100 + 50 = 150P, and the used list shows the album row as 30P.
        server.state.addPayment(userId, "chat", 100);
        server.state.addPayment(userId, "chat", 50);
        server.state.addPayment(userId, "album", -30);
        PinManagementActivity pins = Robolectric.buildActivity(PinManagementActivity.class).setup().get();

        Backend.await(() -> pins.historyItems.size() == 1);
        View row = pins.listView.getAdapter().getView(0, null, pins.listView);
        assertEquals(pins.getString(R.string.payment_type_chat), text(row, R.id.manage_pin_listview_item_topic));
        assertEquals("150P", text(row, R.id.manage_pin_listview_item_pin));

        // Switches the list to used pins, which replaces the earned row and changes the info text.
        Screens.click(pins, R.id.manage_pin_use_btn);
        Backend.await(() -> pins.historyItems.size() == 1 && "30P".equals(pins.historyItems.get(0).pin));
        assertEquals(pins.getString(R.string.payment_type_album), pins.historyItems.get(0).topic);
        assertEquals(pins.getString(R.string.manage_pin_list_info2), text(pins.getWindow().getDecorView(), R.id.manage_pin_list_info));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void selfieIsTakenSubmittedAndOnceAcceptedOpensCoupons() throws Exception {
        BackendServer server = Backend.start();
        // A Japanese account with 10000 pins takes the selfie path in the tests here.
        String userId = Screens.signInNewUser("F", "JP", 30, 10000).get("userId").getAsString();
        PinManagementActivity pins = Robolectric.buildActivity(PinManagementActivity.class).setup().get();
        // The gift card row needs the bank and exchange status, so the test waits for it first, as
        // Screens.pinManagement also does.
        Backend.await(() -> pins.bankExchange != null);

        Screens.click(pins, R.id.manage_pin_giftcard_layout);
        Backend.await(() -> Screens.dialogWith(R.id.basic_dialog_left_btn) != null);
        // The left button leads to the camera intent read below.
        Screens.clickInDialog(R.id.basic_dialog_left_btn);
        Intent camera = shadowOf(pins).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera app writes the photo to the shared file (the provider's external cache path)
        File file = new File(pins.getExternalCacheDir(), photo.getLastPathSegment());
        // Stands in for the camera app by writing a small 8×8 PNG to the file that the output Uri
        // names.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        // The result carries no data, so the activity has to find the photo through the Uri it
        // passed out.
        shadowOf(pins).receiveResult(camera, Activity.RESULT_OK, null);
        String submitted = pins.getString(R.string.pin_management_dialog_selfie_submit_title);
        Backend.await(() -> titled(submitted) != null);
        titled(submitted).dismiss();

        // The selfie is submitted but not yet certified, so a second click shows the verifying
        // dialog instead of coupons.
        Screens.click(pins, R.id.manage_pin_giftcard_layout);
        String verifying = pins.getString(R.string.pin_management_dialog_selfie_verifying_title);
        Backend.await(() -> titled(verifying) != null);
        titled(verifying).dismiss();

        // Once the server certifies the account, the same click opens the coupon screen.
        server.state.certify(userId);
        Screens.click(pins, R.id.manage_pin_giftcard_layout);
        Backend.await(() -> shadowOf(pins).peekNextStartedActivity() != null);
        CouponBuyActivity coupons = Screens.next(pins, CouponBuyActivity.class);
        ListView list = coupons.findViewById(R.id.coupon_listview);
        Backend.await(() -> list.getAdapter().getCount() == 1);
        TextView name = list.getAdapter().getView(0, null, list).findViewById(R.id.coupon_list_item_coupon_name);
        assertEquals("Coffee voucher", name.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The showing dialog whose title reads this text, or null.
     */
    private static Dialog titled(String title) {
        return Screens.dialogShowing(R.id.basic_dialog_title_text, title);
    }

    /**
     * Asserts that the view exists, so a missing id fails with an assertion error instead of a
     * NullPointerException.
     */
    private static String text(View root, int id) {
        TextView view = root.findViewById(id);
        assertNotNull(view);
        return view.getText().toString();
    }
}
