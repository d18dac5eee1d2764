/*
 * Turns a popup ad response into PopupAd models, leaving out any campaign whose key
 * SharedPreferenceHelper reports as hidden today. It returns a list only for a successful response
 * with a non-empty Campaigns array, and returns null in every other case it handles.
 */
package com.igaworks.adpopcorn.cores.parser;

import android.content.Context;

import com.igaworks.adpopcorn.cores.AdPopcornCore;
import com.igaworks.adpopcorn.cores.SharedPreferenceHelper;
import com.igaworks.adpopcorn.cores.common.AdLog;
import com.igaworks.adpopcorn.cores.model.PopupAd;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses popup ad responses and leaves out popups hidden for today (see SharedPreferenceHelper).
 */
public class PopupAdInfoParser {

    /**
     * Throws JSONException only when the text is not a JSON object. A missing or false Result, a
     * missing or empty Campaigns array, or any error in the loop gives null. The returned list can
     * still be empty when every campaign was hidden today.
     */
    public static List<PopupAd> parsePopupAds(Context context, String str) throws JSONException {
        JSONObject json = new JSONObject(str);
        boolean result = false;
        try {
            if (json.has("Result")) {
                result = json.getBoolean("Result");
            }

            // Read before the result check, so even a failed response updates the process-wide
            // test flag.
            if (json.has("IsTest")) {
                AdPopcornCore.testMode = json.getBoolean("IsTest");
            }

            if (result) {
                // getJSONArray throws when Campaigns is missing or is not an array, and the catch
                // turns that into null. An empty array also falls through to null rather than an
                // empty list.
                if (json.getJSONArray("Campaigns").length() > 0) {
                    JSONArray jsonArray = new JSONArray(json.getString("Campaigns"));
                    List<PopupAd> popupAds = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject campaign = jsonArray.getJSONObject(i);
                        // A campaign whose key is marked hidden today is logged at level 3 and
                        // skipped. An entry without a key is never skipped.
                        if (campaign.has("Key") && !campaign.isNull("Key")
                                && SharedPreferenceHelper.getInstance().isPopupHiddenToday(context, campaign.getString("Key"))) {
                            AdLog.log(context, "APPopupAdInfoJsonParser", "already impressed this popup ad : " + campaign.getString("Key"), 3);
                        } else {
                            PopupAd popupAd = new PopupAd();
                            if (campaign.has("Key") && !campaign.isNull("Key")) {
                                popupAd.setKey(campaign.getString("Key"));
                            }

                            if (campaign.has("Auth") && !campaign.isNull("Auth")) {
                                popupAd.setAuth(campaign.getString("Auth"));
                            }
                            // Unlike Key, Auth and Reward, the Popup fields are checked only for
                            // presence, not for JSON null.
                            if (campaign.has("PopupTitle")) {
                                popupAd.setTitle(campaign.getString("PopupTitle"));
                            }
                            if (campaign.has("PopupDesc")) {
                                popupAd.setDescription(campaign.getString("PopupDesc"));
                            }
                            if (campaign.has("PopupRewardCondition")) {
                                popupAd.setRewardCondition(campaign.getString("PopupRewardCondition"));
                            }
                            if (campaign.has("PopupPortraitImgURL")) {
                                popupAd.setPortraitImageUrl(campaign.getString("PopupPortraitImgURL"));
                            }
                            if (campaign.has("PopupLandscapeImgURL")) {
                                popupAd.setLandscapeImageUrl(campaign.getString("PopupLandscapeImgURL"));
                            }
                            if (campaign.has("Reward") && !campaign.isNull("Reward")) {
                                popupAd.setReward(campaign.getString("Reward"));
                            }
                            popupAds.add(popupAd);
                        }
                    }
                    return popupAds;
                }
            }
        } catch (Exception e) {
            // Any failure after the initial parse, including one partway through the loop,
            // discards the popups built so far and returns null.
            e.printStackTrace();
        }
        return null;
    }
}
