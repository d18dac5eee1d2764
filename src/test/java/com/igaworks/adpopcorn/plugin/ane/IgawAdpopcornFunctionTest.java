/*
 * Drives IgawAdpopcornFunction the way an AIR runtime would. A fake FREContext hands out a
 * Robolectric activity and records every status event as "code:level" in events. Each call passes
 * the function name as its first FREObject. The tests check three things: closing the offer wall
 * comes back as an event; loadVideoAd fails at once without permissions; and a reward-info request
 * without an app key never reaches its callback.
 */
package com.igaworks.adpopcorn.plugin.ane;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.igaworks.adpopcorn.IgawAdpopcornExtension;
import com.igaworks.adpopcorn.activity.dialog.OfferWallDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IgawAdpopcornFunctionTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();
    /**
     * Events are recorded at the moment of dispatch, so assertions can read them right after a
     * call or a looper run.
     */
    private final FREContext context = new FREContext() {
        public Activity getActivity() {
            return activity;
        }

        public void dispatchStatusEventAsync(String code, String level) {
            events.add(code + ":" + level);
        }
    };

    /**
     * Each value is wrapped in an anonymous FREObject subclass; for example, args("openOfferwall")
     * gives a one-element array holding the function name.
     */
    private static FREObject[] args(Object... values) {
        FREObject[] objects = new FREObject[values.length];
        for (int i = 0; i < values.length; i++) {
            objects[i] = new FREObject(values[i]) {
            };
        }
        return objects;
    }

    @Test
    public void closingTheOfferWallIsDispatchedBackToAir() {
        IgawAdpopcornFunction function = new IgawAdpopcornFunction();
        // The listener is set before the wall opens; the call returns null, and the close is then
        // expected as an event with an empty level.
        assertNull(function.call(context, args("setEventListener")));
        function.call(context, args("openOfferwall"));
        Dialog wall = ShadowDialog.getLatestDialog();
        assertTrue(wall instanceof OfferWallDialog && wall.isShowing());
        wall.dismiss();
        // The close event is read only after the main looper has run what the dismissal queued.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("OnClosedOfferWallPage:", events.get(0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rewardInfoWithoutAnAppKeyEndsAsAnUnansweredRequest() {
        // no app key in the manifest, so no parameters: the request ends as one the server did not answer
        IgawAdpopcornExtension.getEarnableTotalRewardInfo(activity, (ok, count, reward) -> events.add("info:" + ok));
        // After the looper has run, the callback has still not been called, so nothing was added
        // to events.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.isEmpty());
    }

    @Test
    public void videoAdWithoutPermissionsFailsWithoutTheNetwork() {
        IgawAdpopcornFunction function = new IgawAdpopcornFunction();
        function.call(context, args("loadVideoAd"));
        // The failure is dispatched during the call itself: it is already the first event without
        // the looper running.
        assertEquals("OnLoadVideoAdFailure:Missing required permissions", events.get(0));
        // a call whose argument is missing ends in the call's own catch
        assertNull(function.call(context, args("setUserId")));
        // The failed setUserId call adds no event, so the count stays at one.
        assertEquals(1, events.size());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
