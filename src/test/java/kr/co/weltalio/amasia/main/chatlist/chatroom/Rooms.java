package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.session.UserSession;
import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.chatlist.ChatScreens;
import kr.co.weltalio.amasia.model.GlobalUserPool;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.AmasiaPrefs;

import static org.robolectric.Shadows.shadowOf;

/** Opens a chat room as the app does and reaches its rows and dialogs. */
final class Rooms {
    private Rooms() {
    }

    /**
     * Signs in, connects the chat (socket.io and RabbitMQ) as MainActivity does, opens the room with the intent
     * startChatRoom builds and waits for its messages.
     */
    static ActivityController<ChatRoomActivity> open(String me, String partner) throws Exception {
        Backend.signIn(me);
        AmasiaPrefs.getInstance().putBoolean("CHAT_ROOM_GUIDE_CHECKED", true);
        GlobalUserPool.getInstance().put(partner, RetrofitService.getApi()
                .userInfo(UserSession.getInstance().getToken(), partner).execute().body().data);
        ChatScreens.connect();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatRoomActivity.class);
        intent.putExtra("INTENT_CHAT_ROOM_RECEIVER", partner);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ActivityController<ChatRoomActivity> controller = Robolectric.buildActivity(ChatRoomActivity.class, intent).setup();
        ChatRoomActivity room = controller.get();
        Backend.await(() -> room.messageAdapter.isLoaded());
        return controller;
    }

    /** The message row at this position, after laying the list out. */
    static RecyclerView.ViewHolder row(ChatRoomActivity room, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = room.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Clicks the right (OK) button of the BasicDialog showing. */
    static void clickDialogOk() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.basic_dialog_right_btn) != null) {
                dialog.findViewById(R.id.basic_dialog_right_btn).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no dialog");
    }

    /** Closes the room, if one was opened, and what the chat tests signed in and connected. */
    static void close(ActivityController<ChatRoomActivity> controller) {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        GlobalUserPool.getInstance().reset();
        ChatScreens.reset();
    }
}
