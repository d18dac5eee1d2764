/*
 * Checks how AdResponseParser turns ad-server JSON into AdInfo objects and video lists, running
 * under Robolectric. A single ad keeps all its fields when Result is true. It keeps only its
 * result message when Result is false or the text is not JSON at all. A video list comes back null
 * when it is refused or empty, or when an entry carries an ADType.
 */
package com.igaworks.adpopcorn.cores.parser;

import com.igaworks.adpopcorn.cores.model.AdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdResponseParserTest {

    @Test
    public void adInfoCarriesTheAd() {
        // The JSON keys differ from the getter names: Name is read by getCampaignName, Desc by
        // getCampaignDescription and Key by getCKey.
        AdInfo ad = AdResponseParser.parseAdInfo("{\"Result\":true,\"Name\":\"Racing\",\"Desc\":\"Drive\","
                + "\"VideoURL\":\"https://video.example/1.mp4\",\"Key\":\"v1\",\"SkipAllowSeconds\":5,\"AutoRedirect\":true}");
        assertTrue(ad.isResult());
        assertEquals("Racing", ad.getCampaignName());
        assertEquals("Drive", ad.getCampaignDescription());
        assertEquals("https://video.example/1.mp4", ad.getVideoUrl());
        assertEquals("v1", ad.getCKey());
        assertEquals(5, ad.getSkipAllowSeconds());
        assertTrue(ad.isAutoRedirect());
    }

    @Test
    public void refusedAdKeepsOnlyTheReason() {
        // Name is present in the JSON, yet getCampaignName is null, so a refused ad keeps only
        // ResultMsg.
        AdInfo ad = AdResponseParser.parseAdInfo("{\"Result\":false,\"ResultMsg\":\"no ad\",\"Name\":\"Racing\"}");
        assertFalse(ad.isResult());
        assertEquals("no ad", ad.getResultMsg());
        assertNull(ad.getCampaignName());
        // Text that cannot be parsed still yields an AdInfo rather than null, and its result is
        // false.
        assertFalse(AdResponseParser.parseAdInfo("not json").isResult());
    }

    @Test
    public void videoListCarriesEachVideo() throws Exception {
        // In video entries the campaign name comes from Title rather than Name; the second entry
        // has no Reward or PartiTypeCode, so only its key is checked.
        List<AdInfo> videos = AdResponseParser.parseVideoList("{\"Result\":true,\"Videos\":["
                + "{\"Title\":\"Racing\",\"Key\":\"v1\",\"Reward\":\"10 pins\",\"PartiTypeCode\":2},"
                + "{\"Title\":\"Puzzle\",\"Key\":\"v2\"}]}");
        assertEquals(2, videos.size());
        assertEquals("Racing", videos.get(0).getCampaignName());
        assertEquals("10 pins", videos.get(0).getRewardName());
        assertEquals(2, videos.get(0).getPartiTypeCode());
        assertEquals("v2", videos.get(1).getCKey());
    }

    @Test
    public void refusedOrEmptyVideoListsAreNull() throws Exception {
        assertNull(AdResponseParser.parseVideoList("{\"Result\":false,\"Videos\":[{\"Title\":\"Racing\"}]}"));
        assertNull(AdResponseParser.parseVideoList("{\"Result\":true,\"Videos\":[]}"));
        assertNull(AdResponseParser.parseVideoList("{\"Result\":true,\"Videos\":[{\"Title\":\"Racing\",\"ADType\":\"x\"}]}"));
    }
}
