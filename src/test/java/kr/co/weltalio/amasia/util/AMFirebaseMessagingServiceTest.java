/*
 * Delivers a chat push straight to the messaging service under Robolectric and reads the result
 * from the shadow NotificationManager. With notifications switched off in AmasiaPrefs, nothing is
 * posted. With them on and the content setting at 0, the notification is posted under the sender
 * id's hashCode, shows the nickname and message, and its content intent opens MainActivity with
 * the sender id. tearDown switches notifications off again so the preference does not carry into
 * other tests.
 */
package kr.co.weltalio.amasia.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kr.co.weltalio.amasia.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AMFirebaseMessagingServiceTest {

    @After
    public void tearDown() {
        AmasiaPrefs.getInstance().putBoolean("PREF_NOTI_ON_", false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A data-only message carrying the type, sender, nickname and text fields the service reads
     * for a chat.
     */
    private static RemoteMessage chatPush() {
        return new RemoteMessage.Builder("sender@fcm").addData("type", "chat").addData("senderId", "jiwoo")
                .addData("nickname", "Jiwoo").addData("message", "Are you there?").build();
    }

    @Test
    public void chatPushShowsANotificationThatOpensTheRoom() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        AMFirebaseMessagingService service = Robolectric.setupService(AMFirebaseMessagingService.class);

        // notifications switched off in the settings: nothing is shown
        AmasiaPrefs.getInstance().putBoolean("PREF_NOTI_ON_", false);
        service.onMessageReceived(chatPush());
        assertEquals(0, shadowOf(manager).size());

        AmasiaPrefs.getInstance().putBoolean("PREF_NOTI_ON_", true);
        // With the content setting at 0, the test expects both the nickname and the message text
        // to be shown.
        AmasiaPrefs.getInstance().putInt("PREF_NOTI_CONTENT", 0);
        service.onMessageReceived(chatPush());
        // The notification id is senderId.hashCode(), so one id is used per sender.
        Notification notification = shadowOf(manager).getNotification("jiwoo".hashCode());
        assertEquals("Jiwoo", shadowOf(notification).getContentTitle().toString());
        assertEquals("Are you there?", shadowOf(notification).getContentText().toString());
        // getSavedIntent returns the Intent the PendingIntent was built from, which lets the test
        // check its target and extras.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("jiwoo", open.getStringExtra("senderId"));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
