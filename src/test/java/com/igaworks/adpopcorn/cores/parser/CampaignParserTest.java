/*
 * Checks CampaignParser on a device where the app's own package is installed and com.absent.game
 * is not. A list answer keeps the scheduled campaigns first, then the regular ones, and drops
 * those whose target or detarget packages rule this device out. A refused answer, or one
 * containing an unreadable entry, gives null campaigns. A single offer either carries its fields
 * or is null.
 */
package com.igaworks.adpopcorn.cores.parser;

import android.content.Context;

import com.igaworks.adpopcorn.cores.model.Campaign;
import com.igaworks.adpopcorn.cores.model.CampaignResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CampaignParserTest {
    // installed on the test device: the app itself; "com.absent.game" is not
    private static final String INSTALLED = "kr.co.weltalio.amasia";

    @Test
    public void listKeepsTheCampaignsMeantForThisDevice() {
        Context context = RuntimeEnvironment.getApplication();
        // Trace: s1 targets a comma-separated pair that includes the installed app, so it is kept
        // as coming soon; s2 targets only the absent package and is dropped. c1 has no targeting
        // and is kept. c2 detargets the installed app and is dropped, c3 targets the absent
        // package and is dropped, and c4 (type 10 naming the absent package) is dropped. That
        // leaves s1 then c1, two in all. Scheduled targets are a plain comma list, while regular
        // ones are a JSON array inside a string.
        CampaignResult result = CampaignParser.parseCampaigns(context, "{\"Result\":true,\"ResultCode\":1,"
                + "\"ScheduledCampaigns\":[{\"Key\":\"s1\",\"Title\":\"Soon\",\"TargetPackageName\":\"com.absent.game, " + INSTALLED + "\"},"
                + "{\"Key\":\"s2\",\"TargetPackageName\":\"com.absent.game\"}],"
                + "\"Campaigns\":[{\"Key\":\"c1\",\"Title\":\"Install\",\"Reward\":\"100 pins\"},"
                + "{\"Key\":\"c2\",\"DetargetPackageName\":\"[\\\"" + INSTALLED + "\\\"]\"},"
                + "{\"Key\":\"c3\",\"TargetPackageName\":\"[\\\"com.absent.game\\\"]\"},"
                + "{\"Key\":\"c4\",\"PartiTypeCode\":10,\"PackageName\":\"com.absent.game\"}]}");
        assertTrue(result.isResult());
        List<Campaign> campaigns = result.getCampaigns();
        assertEquals(2, campaigns.size());
        assertEquals("s1", campaigns.get(0).getKey());
        assertTrue(campaigns.get(0).isComingSoon());
        assertEquals("c1", campaigns.get(1).getKey());
        assertEquals("Install", campaigns.get(1).getTitle());
        assertEquals("100 pins", campaigns.get(1).getRewardText());
        assertFalse(campaigns.get(1).isComingSoon());
    }

    @Test
    public void refusedOrBrokenListsGiveNoCampaigns() {
        Context context = RuntimeEnvironment.getApplication();
        // The refusal keeps its result code of 5000 but no campaigns, even though the Campaigns
        // array has an entry.
        CampaignResult refused = CampaignParser.parseCampaigns(context,
                "{\"Result\":false,\"ResultCode\":5000,\"Campaigns\":[{\"Key\":\"c1\"}]}");
        assertFalse(refused.isResult());
        assertEquals(5000, refused.getResultCode());
        assertNull(refused.getCampaigns());
        // one entry that cannot be read drops the whole list
        assertNull(CampaignParser.parseCampaigns(context,
                "{\"Result\":true,\"Campaigns\":[{\"Key\":\"c1\"},{\"Key\":\"c2\",\"RewardDetail\":\"oops\"}]}").getCampaigns());
    }

    @Test
    public void offerCarriesItsFieldsOrIsNull() {
        Context context = RuntimeEnvironment.getApplication();
        // The offer targets the installed app, so it passes; RedirectURL is read by getDirectUrl
        // and PartiTypeCode by getType.
        Campaign offer = CampaignParser.parseOffer(context, "{\"Key\":\"o1\",\"Title\":\"Play\",\"Reward\":\"30\","
                + "\"PartiTypeCode\":3,\"RedirectURL\":\"https://offer.example/o1\",\"TargetPackageName\":\"[\\\"" + INSTALLED + "\\\"]\"}");
        assertEquals("o1", offer.getKey());
        assertEquals("Play", offer.getTitle());
        assertEquals("30", offer.getRewardText());
        assertEquals(3, offer.getType());
        assertEquals("https://offer.example/o1", offer.getDirectUrl());
        // The same unreadable RewardDetail that voids a whole list makes a single offer null.
        assertNull(CampaignParser.parseOffer(context, "{\"Key\":\"o2\",\"RewardDetail\":\"oops\"}"));
    }
}
