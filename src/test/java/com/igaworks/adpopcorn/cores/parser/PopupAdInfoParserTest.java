/*
 * Checks that PopupAdInfoParser leaves out popups the user hid today, using the hidden time stored
 * through SharedPreferenceHelper, and that it returns null for refused answers and for answers
 * without campaigns.
 */
package com.igaworks.adpopcorn.cores.parser;

import android.content.Context;

import com.igaworks.adpopcorn.cores.SharedPreferenceHelper;
import com.igaworks.adpopcorn.cores.model.PopupAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class PopupAdInfoParserTest {

    @Test
    public void popupsHiddenTodayAreLeftOut() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Hiding p2 before parsing is what shrinks the two campaigns to one; PopupTitle is read by
        // getTitle and Reward by getReward.
        SharedPreferenceHelper.getInstance().saveHiddenPopupTime(context, "p2");
        List<PopupAd> ads = PopupAdInfoParser.parsePopupAds(context, "{\"Result\":true,\"Campaigns\":["
                + "{\"Key\":\"p1\",\"PopupTitle\":\"Install\",\"Reward\":\"50\"},{\"Key\":\"p2\",\"PopupTitle\":\"Hidden\"}]}");
        assertEquals(1, ads.size());
        assertEquals("p1", ads.get(0).getKey());
        assertEquals("Install", ads.get(0).getTitle());
        assertEquals("50", ads.get(0).getReward());

        // Result false gives null even with an entry present, and Result true with no Campaigns
        // key also gives null.
        assertNull(PopupAdInfoParser.parsePopupAds(context, "{\"Result\":false,\"Campaigns\":[{\"Key\":\"p3\"}]}"));
        assertNull(PopupAdInfoParser.parsePopupAds(context, "{\"Result\":true}"));
    }
}
