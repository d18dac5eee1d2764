/*
 * Checks under Robolectric that both request builders sign with HMAC-SHA256, keyed by the hash
 * key, over the concatenated ids, and that with no key set no request is built at all. The
 * expected signature is recomputed here on its own, without the builders' code.
 */
package com.igaworks.adpopcorn.cores.d.signer;

import com.igaworks.adpopcorn.cores.d.request.RewardRequestBuilder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class SignedRequestBuilderTest {

    /**
     * Returns the lowercase hex of HMAC-SHA256 over UTF-8 bytes: two hex digits per byte, 64
     * characters in all.
     */
    private static String hmac(String key, String message) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(message.getBytes("UTF-8"))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    @Test
    public void requestsAreSignedWithTheHashKey() throws Exception {
        SignedRequestBuilder signed = new SignedRequestBuilder();
        signed.setCredentials("app1", "user7", "secret", null);
        JSONObject packet = signed.buildSignedRequest("ad-id");
        String timestamp = packet.getString("client_verify");
        // The signed text is the app id, then the user id, then the client_verify value the
        // builder put in the packet, with no separators.
        assertEquals(hmac("secret", "app1user7" + timestamp), packet.getString("signature"));
        assertEquals("ad-id", packet.getString("adid"));

        RewardRequestBuilder reward = new RewardRequestBuilder();
        reward.setCredentials("app1", "secret", null);
        // Here the timestamp is passed in, so the expected signed text is fixed: the given
        // timestamp and then the reward key follow the two ids.
        JSONObject rewardPacket = reward.buildRewardRequest("user7", null, "1700000000000", "rk9", "ad-id");
        assertEquals(hmac("secret", "apg8mbof06105783502552pr3"), rewardPacket.getString("signature"));
        assertEquals("rk9", rewardPacket.getString("reward_key"));

        // without a hash key nothing is signed
        SignedRequestBuilder unsigned = new SignedRequestBuilder();
        unsigned.setCredentials("app1", "user7", null, null);
        // A null hash key makes buildSignedRequest return null, not an unsigned packet.
        assertNull(unsigned.buildSignedRequest("ad-id"));
    }
}
