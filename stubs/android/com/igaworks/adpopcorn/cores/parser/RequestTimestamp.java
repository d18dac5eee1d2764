// Stand-in for the IGAWorks adpopcorn SDK class com.igaworks.adpopcorn.cores.parser.RequestTimestamp:
// holds the timestamp of the last signed request, and parses a pending client reward reply
// (credentials for the completion request plus the RewardItems list).
package com.igaworks.adpopcorn.cores.parser;

import android.content.Context;

import com.igaworks.adpopcorn.cores.model.APClientRewardItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class RequestTimestamp {
    public static String timestamp;

    private final JSONObject json;

    public RequestTimestamp(Context context, String body) throws JSONException {
        json = new JSONObject(body);
    }

    // Null when the reply reports failure or carries no items.
    public List<APClientRewardItem> getRewardItems() throws JSONException {
        if (!json.optBoolean("Result", false) || !json.has("RewardItems") || json.isNull("RewardItems")) {
            return null;
        }
        JSONArray items = json.getJSONArray("RewardItems");
        List<APClientRewardItem> rewardItems = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            rewardItems.add(new APClientRewardItem(item.optString("CampaignKey"), item.optString("CampaignTitle"),
                    item.optInt("RewardQuantity"), item.optString("CV"), item.optString("RTID")));
        }
        return rewardItems;
    }

    public String getAppKey() {
        return json.optString("AppKey", null);
    }

    public String getUserId() {
        return json.optString("Usn", null);
    }

    public String getSecretKey() {
        return json.optString("SecretKey", null);
    }

    public String getAdId() {
        return json.optString("Adid", null);
    }

    public String getRewardKey() {
        return json.optString("RewardKey", null);
    }

    public String getTimestamp() {
        return json.optString("ClientVerify", timestamp);
    }
}
