/*
 * Checks the following tab for a new man: the publisher container is shown over the following
 * list, a publisher row opens that user's profile, and the two switch buttons hide the container
 * and show it again. Both fragments come from the same main activity, so the container checked on
 * the following fragment reflects taps made in the publisher fragment.
 */
package kr.co.weltalio.amasia.main.followinglist;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.common.profile.ProfileActivity;
import kr.co.weltalio.amasia.main.MainActivity;
import kr.co.weltalio.amasia.main.MainScreens;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PublisherListFragmentTest {
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        MainScreens.close(controller);
    }

    @Test
    public void menSeePublishersOverTheirFollowings() throws Exception {
        BackendServer server = MainScreens.start();
        // "M" makes the fresh user a man, the case in which publishers are shown.
        controller = MainScreens.openMain(MainScreens.freshUser(server, "M"));
        MainActivity main = controller.get();
        FollowingListFragment following = MainScreens.tab(main, FollowingListFragment.class);
        PublisherListFragment publishers = MainScreens.tab(main, PublisherListFragment.class);
        // Waits for items and a bound first row, since the tap below needs the row's view.
        Backend.await(() -> publishers.adapter.getItemCount() > 0
                && publishers.recyclerView.findViewHolderForAdapterPosition(0) != null);
        assertEquals(View.VISIBLE, following.publisherContainer.getVisibility());

        MainScreens.tap(publishers.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile intent must carry the id of the publisher at position 0, the row that was
        // tapped.
        assertEquals(publishers.adapter.getItem(0).getUser().getUserId(), profile.getStringExtra("INTENT_PROFILE_ACTIVITY"));

        // Each assertion follows its tap directly, so the visibility change is expected once the
        // tap returns; the list button hides the container and the publish button brings it back.
        MainScreens.tap(publishers.getView().findViewById(R.id.followlist_btn));
        assertEquals(View.GONE, following.publisherContainer.getVisibility());
        MainScreens.tap(following.getView().findViewById(R.id.publish_btn));
        assertEquals(View.VISIBLE, following.publisherContainer.getVisibility());
    }
}
