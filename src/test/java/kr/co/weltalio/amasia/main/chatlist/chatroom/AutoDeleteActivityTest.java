/*
 * Checks that turning on the photo auto-delete switch, reached from the chat room's auto-delete
 * button, stores the photo preference alone, and that the room's gallery mark changes from the off
 * icon to the on icon after the room is paused and resumed.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.os.Looper;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.chatlist.ChatScreens;
import kr.co.weltalio.amasia.util.AmasiaPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3.15: the auto-delete switches reached from the chat room's bottom menu. */
@RunWith(RobolectricTestRunner.class)
public class AutoDeleteActivityTest {
    /**
     * Kept in a field so tearDown can close the room even when the test fails midway.
     */
    private ActivityController<ChatRoomActivity> controller;

    @After
    public void tearDown() {
        Rooms.close(controller);
    }

    @Test
    public void photoSwitchIsSavedAndShownInTheRoom() throws Exception {
        controller = Rooms.open(ChatScreens.newUser("M", 1000), ChatScreens.newUser("F", 0));
        ChatRoomActivity room = controller.get();
        ImageView galleryMark = room.findViewById(R.id.gallery_auto_delete_imageview);
        // getCreatedFromResId tells which drawable resource the mark was loaded from; before the
        // switch it is the off icon.
        assertEquals(R.drawable.icon_chatroom_bottommenu_autodelete, shadowOf(galleryMark.getDrawable()).getCreatedFromResId());

        room.findViewById(R.id.autodelete_btn).performClick();
        AutoDeleteActivity settings = ChatScreens.next(room, AutoDeleteActivity.class);
        // The switch is toggled by clicking its R.id.layout child view.
        settings.photoSwitchButton.findViewById(R.id.layout).performClick();
        assertTrue(AmasiaPrefs.getInstance().getBoolean("PREF_AUTO_DELETE_PHOTO"));
        // Only the photo preference turns on; the video one stays false.
        assertFalse(AmasiaPrefs.getInstance().getBoolean("PREF_AUTO_DELETE_VIDEO"));

        // back in the room, the gallery and camera buttons show auto-delete on
        controller.pause().resume();
        assertEquals(R.drawable.icon_chatroom_bottommenu_autodelete_on, shadowOf(galleryMark.getDrawable()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
