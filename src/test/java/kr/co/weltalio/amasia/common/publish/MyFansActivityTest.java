package kr.co.weltalio.amasia.common.publish;

import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.common.profile.ProfileActivity;
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.network.RetrofitService;
import stubserver.BackendServer;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 6.5 is unreachable in the app (MainActivity's send_img_btn is always GONE): the screen is opened directly.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFansActivityTest {

    @After
    public void tearDown() {
        Backend.signOut();
    }

    @Test
    public void publisherSeesHerFansAndOpensAProfile() throws Exception {
        BackendServer server = Backend.start();
        final String fan = "fan" + System.nanoTime();
        server.state.addUser(fan, State.sha256("password1"), "M", "Fan");
        server.state.setPin(fan, 300);
        JsonParams params = new JsonParams();
        params.put("userId", fan);
        params.put("publisherId", "seoyeon");
        params.put("pin", 300);
        params.put("days", 30);
        RetrofitService.getApi().subscribe(server.state.login(fan), params.toRequestBody()).execute();

        Backend.signIn("seoyeon");
        final MyFansActivity activity = Robolectric.buildActivity(MyFansActivity.class).setup().get();
        final int[] position = {-1};
        Backend.await(() -> {
            for (int i = 0; i < activity.adapter.getItemCount(); i++) {
                if (fan.equals(activity.adapter.getFan(i).getUser().getUserId())) {
                    position[0] = i;
                }
            }
            return position[0] >= 0;
        });
        activity.recyclerView.scrollToPosition(position[0]);
        shadowOf(Looper.getMainLooper()).idle();
        activity.recyclerView.findViewHolderForAdapterPosition(position[0]).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(fan, next.getStringExtra("INTENT_PROFILE_ACTIVITY"));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
