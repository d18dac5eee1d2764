/*
 * Turns a chat data message into a system notification, after checking the type, the on switch and
 * a sender id. The saved mode picks one of three channels along with its sound and vibration, and
 * the saved content level picks the title and text. The pending intent and the notification both
 * use the sender's hash as their id, so a later push from the same sender replaces the earlier
 * notification instead of adding another.
 */
package kr.co.weltalio.amasia.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.MainActivity;

/**
 * Shows a notification for a chat push (data: type=chat, senderId, nickname, message) as set on
 * NotiSettingActivity: PREF_NOTI_ON_ switches them on, PREF_NOTI_MODE picks sound+vibrate (0),
 * sound (1) or vibrate (2), and PREF_NOTI_CONTENT shows sender and message (0), the sender only (1)
 * or neither (2). A tap opens MainActivity with type=chat and senderId, whose onNewIntent opens the
 * room.
 */
public class AMFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Indexed by mode 0 to 2. Each mode has its own channel because, on Android 8 and later, the
     * app cannot change a channel's sound or vibration once the channel exists.
     */
    private static final String[] CHANNEL_IDS = {"chat_sound_vibrate", "chat_sound", "chat_vibrate"};
    /**
     * Vibrator timings in milliseconds: wait 0, buzz 300, pause 200, buzz 300.
     */
    private static final long[] VIBRATE_PATTERN = {0, 300, 200, 300};

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        Log.d("AMFirebase", "push received: " + data.get("type"));
        if (!"chat".equals(data.get("type"))) {
            return;
        }
        if (!AmasiaPrefs.getInstance().getBoolean("PREF_NOTI_ON_")) {
            return;
        }
        String senderId = data.get("senderId");
        if (senderId == null) {
            return;
        }
        int mode = AmasiaPrefs.getInstance().getInt("PREF_NOTI_MODE");
        // An out-of-range saved mode falls back to 0, so CHANNEL_IDS[mode] cannot go out of
        // bounds. Content has no such clamp; any value other than 0 or 1 reaches the generic text.
        if (mode < 0 || mode > 2) mode = 0;
        int content = AmasiaPrefs.getInstance().getInt("PREF_NOTI_CONTENT");

        String nickname = data.get("nickname");
        String title;
        String text;
        // Levels 0 and 1 both need the nickname, so a missing nickname drops to the generic text.
        // At level 0, a missing message also uses the generic text.
        if (content == 0 && nickname != null) {
            title = nickname;
            text = data.get("message") != null ? data.get("message") : getString(R.string.noti_new_message);
        } else if (content == 1 && nickname != null) {
            title = getString(R.string.app_name);
            text = getString(R.string.noti_message_from, nickname);
        } else {
            title = getString(R.string.app_name);
            text = getString(R.string.noti_new_message);
        }

        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("type", "chat");
        intent.putExtra("senderId", senderId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= 23) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        // The request code is the sender's hash, so each sender keeps a separate PendingIntent,
        // and FLAG_UPDATE_CURRENT refreshes its extras. FLAG_IMMUTABLE is added only from API 23,
        // where it exists.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, senderId.hashCode(), intent, flags);

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = CHANNEL_IDS[mode];
        // Creating a channel whose id already exists does not reset it, so this can run on every
        // push without undoing the user's choices.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    getString(R.string.noti_channel_chat), NotificationManager.IMPORTANCE_HIGH);
            // Mode 2 is vibrate only, so its channel is silenced; modes 0 and 1 keep the default
            // channel sound.
            if (mode == 2) {
                channel.setSound(null, null);
            }
            // Mode 1 is sound only and gets no vibration; modes 0 and 2 use VIBRATE_PATTERN.
            channel.enableVibration(mode != 1);
            if (mode != 1) {
                channel.setVibrationPattern(VIBRATE_PATTERN);
            }
            manager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_stat_notify)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent);
        // The builder's sound and vibration take effect below API 26, where there are no channels,
        // and they match the channel settings above.
        if (mode != 2) {
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        }
        if (mode != 1) {
            builder.setVibrate(VIBRATE_PATTERN);
        }

        // ChatRoomActivity clears the notifications when the room of this sender is opened.
        AmasiaPrefs.getInstance().putString("PREF_NOTI_LAST_SENDER_ID", senderId);
        // Reusing the sender's hash as the id replaces any notification from the same sender that
        // is still showing.
        manager.notify(senderId.hashCode(), builder.build());
    }
}
