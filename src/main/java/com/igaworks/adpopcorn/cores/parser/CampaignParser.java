/*
 * Turns JSON response text from the campaign service into model objects and filters campaigns by
 * which apps are installed on the device. parseCampaigns first reads the response header into a
 * CampaignResult, stopping early when the result flag is missing or false, then builds one list in
 * which scheduled campaigns come before regular ones. A campaign may carry a target list, which
 * shows it only if one listed package is installed, and a detarget list, which hides it if any
 * listed package is installed; both are checked through isPackageInstalled and the PackageManager.
 * parseOffer maps a single offer object into a Campaign using the same keys as a regular campaign
 * entry. parseCampaigns also has process-wide side effects: it writes the static
 * AdPopcornCore.testMode flag and may call CpiChecker.reset.
 */
package com.igaworks.adpopcorn.cores.parser;

import android.content.Context;

import com.igaworks.adpopcorn.cores.AdPopcornCore;
import com.igaworks.adpopcorn.cores.common.CpiChecker;
import com.igaworks.adpopcorn.cores.model.Campaign;
import com.igaworks.adpopcorn.cores.model.CampaignResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class CampaignParser {
    /**
     * Never returns null. A header failure returns a result marked false with no campaign list. A
     * failure while reading the campaign arrays keeps the header values, including a true result
     * flag, but leaves the list unset. The list is null when neither array is present and
     * non-empty; otherwise it holds the shown scheduled campaigns followed by the shown regular
     * ones, in response order.
     */
    public static CampaignResult parseCampaigns(Context context, String str) {
        CampaignResult campaignResult = new CampaignResult();
        JSONObject nCamp;
        // Set inside the first try and read in the second; the early returns there make sure it is
        // assigned before use.
        boolean hasScheduledCampaigns;
        try {
            // All header reads share this try, so a malformed body or a wrongly typed header value
            // returns the partly filled result at once, marked failed.
            nCamp = new JSONObject(str);

            // Applied before the result check, so a failed response still changes the process-wide
            // test flag.
            if (nCamp.has("IsTest")) {
                AdPopcornCore.testMode = nCamp.getBoolean("IsTest");
                campaignResult.setResult(nCamp.getBoolean("IsTest"));
            }

            // A missing Result key counts as failure: success stays false and the method returns
            // at the check below.
            boolean success = false;
            if (nCamp.has("Result")) {
                success = nCamp.getBoolean("Result");
                campaignResult.setResult(success);
            }
            // Read before the success check, so a failing response still reports its code to the
            // caller.
            if (nCamp.has("ResultCode")) {
                campaignResult.setResultCode(nCamp.getInt("ResultCode"));
            }
            if (!success) {
                campaignResult.setResult(false);
                return campaignResult;
            }
            // Paging and reward totals are read only for a successful response; an absent key
            // leaves that CampaignResult field untouched.
            if (nCamp.has("TotalPageIdx")) {
                campaignResult.setTotalPageIndex(nCamp.getInt("TotalPageIdx"));
            }
            if (nCamp.has("TotalRewardQuantity")) {
                campaignResult.setTotalRewardQuantity(nCamp.getLong("TotalRewardQuantity"));
            }
            if (nCamp.has("RewardCurrency")) {
                campaignResult.setRewardCurrency(nCamp.getString("RewardCurrency"));
            }
            // CpiChecker.reset runs only when ResetSgn is present and true. A ResetSgn value that
            // cannot be read as a boolean throws, and the whole response is then treated as
            // failed.
            if (nCamp.has("ResetSgn") && nCamp.getBoolean("ResetSgn")) {
                CpiChecker.reset(context);
            }
            // Only the key's presence is captured here. The array itself is read in the second
            // phase, and failures there no longer mark the result as failed.
            hasScheduledCampaigns = nCamp.has("ScheduledCampaigns");
        } catch (Exception e) {
            campaignResult.setResult(false);
            return campaignResult;
        }

        // Stays null unless at least one of the two arrays is present, non-null and non-empty.
        List<Campaign> parsedCampaignlist = null;
        // The package name and participation type code of the regular campaign being parsed
        String lastPackageName = "";
        // The scheduled loop writes these as well, so the regular loop clears them at the start of
        // each of its entries.
        int lastParticipationTypeCode = 0;
        // Any parse error in either loop that is not caught locally ends up in the catch below,
        // which drops every campaign parsed so far.
        try {
            // getJSONArray throws if ScheduledCampaigns is not an array, which sends control to
            // the outer catch. An empty array skips this block and creates no list here.
            if (hasScheduledCampaigns && !nCamp.isNull("ScheduledCampaigns")
                    && nCamp.getJSONArray("ScheduledCampaigns").length() > 0) {
                // getString on an array value returns its JSON text, so this re-parses the same
                // array into a separate JSONArray.
                JSONArray scheduledCampaignsArray = new JSONArray(nCamp.getString("ScheduledCampaigns"));
                parsedCampaignlist = new ArrayList<>();
                for (int i = 0; i < scheduledCampaignsArray.length(); i++) {
                    Campaign campaign = new Campaign();
                    // An entry that is not a JSON object throws here and abandons the whole
                    // campaign list.
                    JSONObject campaignJson = scheduledCampaignsArray.getJSONObject(i);
                    if (campaignJson.has("IconImgURL") && !campaignJson.isNull("IconImgURL")) {
                        campaign.setIconImageUrl(campaignJson.getString("IconImgURL"));
                    }
                    if (campaignJson.has("Key") && !campaignJson.isNull("Key")) {
                        campaign.setKey(campaignJson.getString("Key"));
                    }
                    if (campaignJson.has("PackageName") && !campaignJson.isNull("PackageName")) {
                        lastPackageName = campaignJson.getString("PackageName");
                        campaign.setPackageName(lastPackageName);
                    }
                    if (campaignJson.has("PartiTypeCode") && !campaignJson.isNull("PartiTypeCode")) {
                        lastParticipationTypeCode = campaignJson.getInt("PartiTypeCode");
                        campaign.setParticipationTypeCode(lastParticipationTypeCode);
                    }
                    // A campaign starts shown. A non-empty target list hides it unless one listed
                    // package is installed, and a detarget list then hides it if any listed
                    // package is installed.
                    boolean showCampaign = true;
                    try {
                        // For scheduled campaigns the target value is comma-separated text, not
                        // the JSON array text used by the regular loop.
                        if (campaignJson.has("TargetPackageName") && !campaignJson.isNull("TargetPackageName")) {
                            String targetPackageName = campaignJson.getString("TargetPackageName");
                            if (targetPackageName != null && targetPackageName.length() > 0) {
                                // String.split drops trailing empty strings, so a value made only
                                // of commas yields an empty array and the campaign stays shown. By
                                // contrast, " , " yields two blank names; both are skipped, which
                                // leaves the campaign hidden.
                                String[] packageNames = targetPackageName.split(",");
                                if (packageNames != null && packageNames.length > 0) {
                                    showCampaign = false;
                                    for (int i3 = 0; i3 < packageNames.length; i3++) {
                                        packageNames[i3] = packageNames[i3].trim();
                                        try {
                                            if (packageNames[i3] != null && packageNames[i3].length() > 0) {
                                                // Each check overwrites the flag, and the loop stops
                                                // at the first installed package. Example: target
                                                // "a, b" with only b installed gives false after a,
                                                // then true after b, so the campaign is shown.
                                                showCampaign = isPackageInstalled(context, packageNames[i3]);
                                                if (showCampaign) {
                                                    break;
                                                }
                                            }
                                        } catch (Exception e2) {
                                            showCampaign = false;
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e3) {
                        // If reading the target value fails, the campaign is treated as untargeted
                        // and shown.
                        showCampaign = true;
                    }
                    // Detargeting is checked only for campaigns that are still shown, so hidden
                    // ones skip these package lookups.
                    if (showCampaign) {
                        try {
                            if (campaignJson.has("DetargetPackageName") && !campaignJson.isNull("DetargetPackageName")) {
                                String detargetPackageName = campaignJson.getString("DetargetPackageName");
                                if (detargetPackageName != null && detargetPackageName.length() > 0) {
                                    // Uses the same comma format as the target list. Example: "x,
                                    // y" with only y installed hides the campaign at the second
                                    // name.
                                    String[] packageNames2 = detargetPackageName.split(",");
                                    if (packageNames2 != null && packageNames2.length > 0) {
                                        for (int i4 = 0; i4 < packageNames2.length; i4++) {
                                            packageNames2[i4] = packageNames2[i4].trim();
                                            try {
                                                if (packageNames2[i4] != null && packageNames2[i4].length() > 0 && isPackageInstalled(context, packageNames2[i4])) {
                                                    showCampaign = false;
                                                    break;
                                                }
                                            } catch (Exception e4) {
                                                showCampaign = true;
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e5) {
                        }
                    }
                    // These fields are read for every entry, hidden or not. An exception here is
                    // not caught locally and drops the whole list.
                    if (campaignJson.has("Reward") && !campaignJson.isNull("Reward")) {
                        campaign.setReward(campaignJson.getString("Reward"));
                    }
                    if (campaignJson.has("Title") && !campaignJson.isNull("Title")) {
                        campaign.setTitle(campaignJson.getString("Title"));
                    }
                    if (campaignJson.has("ScheduleTime") && !campaignJson.isNull("ScheduleTime")) {
                        campaign.setScheduleTime(campaignJson.getString("ScheduleTime"));
                    }
                    if (campaignJson.has("ScheduleTypeCode") && !campaignJson.isNull("ScheduleTypeCode")) {
                        campaign.setScheduleTypeCode(campaignJson.getInt("ScheduleTypeCode"));
                    }
                    // Scheduled entries are flagged true here; regular entries below are flagged
                    // false.
                    campaign.setScheduled(true);
                    // A hidden scheduled campaign is dropped.
                    if (showCampaign) {
                        parsedCampaignlist.add(campaign);
                    }
                }
            }
            // Regular campaigns are appended after any scheduled ones in the same list. A
            // Campaigns value that is not an array throws into the outer catch.
            if (nCamp.has("Campaigns") && !nCamp.isNull("Campaigns") && nCamp.getJSONArray("Campaigns").length() > 0) {
                JSONArray campaignsArray = new JSONArray(nCamp.getString("Campaigns"));
                // Reuses the list started by the scheduled loop, which keeps scheduled campaigns
                // ahead of regular ones.
                if (parsedCampaignlist == null) {
                    parsedCampaignlist = new ArrayList<>();
                }
                for (int i = 0; i < campaignsArray.length(); i++) {
                    Campaign campaign = new Campaign();
                    // Cleared for each entry so the participation type 10 check below never sees a
                    // package name or type left over from a scheduled campaign or an earlier
                    // regular entry.
                    lastPackageName = "";
                    lastParticipationTypeCode = 0;
                    JSONObject campaignJson = campaignsArray.getJSONObject(i);
                    if (campaignJson.has("Auth") && !campaignJson.isNull("Auth")) {
                        campaign.setAuth(campaignJson.getString("Auth"));
                    }
                    if (campaignJson.has("Desc") && !campaignJson.isNull("Desc")) {
                        campaign.setDescription(campaignJson.getString("Desc"));
                    }
                    if (campaignJson.has("IconImgURL") && !campaignJson.isNull("IconImgURL")) {
                        campaign.setIconImageUrl(campaignJson.getString("IconImgURL"));
                    }
                    if (campaignJson.has("IsChoiceOffer") && !campaignJson.isNull("IsChoiceOffer")) {
                        campaign.setChoiceOffer(campaignJson.getBoolean("IsChoiceOffer"));
                    }
                    if (campaignJson.has("Key") && !campaignJson.isNull("Key")) {
                        campaign.setKey(campaignJson.getString("Key"));
                    }
                    if (campaignJson.has("PackageName") && !campaignJson.isNull("PackageName")) {
                        lastPackageName = campaignJson.getString("PackageName");
                        campaign.setPackageName(lastPackageName);
                    }
                    if (campaignJson.has("PartiTypeCode") && !campaignJson.isNull("PartiTypeCode")) {
                        lastParticipationTypeCode = campaignJson.getInt("PartiTypeCode");
                        campaign.setParticipationTypeCode(lastParticipationTypeCode);
                    }
                    if (campaignJson.has("BadgeTypeCode") && !campaignJson.isNull("BadgeTypeCode")) {
                        campaign.setBadgeTypeCode(campaignJson.getInt("BadgeTypeCode"));
                    }
                    if (campaignJson.has("IsOverseaOffer") && !campaignJson.isNull("IsOverseaOffer")) {
                        campaign.setOverseaOffer(campaignJson.getBoolean("IsOverseaOffer"));
                    }
                    boolean showCampaign = true;
                    // Unlike in the scheduled loop, the target value here must be JSON array text
                    // such as ["a","b"]. Plain comma text like "a,b" fails to parse, the catch
                    // below runs, and the campaign is shown.
                    try {
                        if (campaignJson.has("TargetPackageName") && !campaignJson.isNull("TargetPackageName")) {
                            String targetPackageName2 = campaignJson.getString("TargetPackageName");
                            if (targetPackageName2 != null && targetPackageName2.length() > 0) {
                                JSONArray targetPackageNameJsonArray = new JSONArray(targetPackageName2);
                                String[] targetPackageNameArray = new String[targetPackageNameJsonArray.length()];
                                for (int targetPackageNameIdx = 0; targetPackageNameIdx < targetPackageNameJsonArray.length(); targetPackageNameIdx++) {
                                    targetPackageNameArray[targetPackageNameIdx] = targetPackageNameJsonArray.getString(targetPackageNameIdx);
                                }
                                // An empty array "[]" leaves the campaign shown. Any non-empty
                                // array hides it until an installed package is found.
                                if (targetPackageNameArray.length > 0) {
                                    showCampaign = false;
                                    for (int nameArrayIdx = 0; nameArrayIdx < targetPackageNameArray.length; nameArrayIdx++) {
                                        try {
                                            // If trimming throws, the loop ends with whatever the
                                            // flag held at that point, which is false before any
                                            // package has been checked.
                                            targetPackageNameArray[nameArrayIdx] = targetPackageNameArray[nameArrayIdx].trim();
                                        } catch (Exception e6) {
                                            break;
                                        }
                                        try {
                                            if (targetPackageNameArray[nameArrayIdx] != null && targetPackageNameArray[nameArrayIdx].length() > 0) {
                                                showCampaign = isPackageInstalled(context, targetPackageNameArray[nameArrayIdx]);
                                                if (showCampaign) {
                                                    break;
                                                }
                                            }
                                        } catch (Exception e7) {
                                            showCampaign = false;
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e8) {
                        // Any failure while reading or parsing the target list shows the campaign.
                        showCampaign = true;
                    }
                    if (showCampaign) {
                        // Reading the detarget list is kept apart from checking it. A parse
                        // failure resets the array to null, which skips detargeting and keeps the
                        // campaign shown.
                        String[] detargetPackageNameArray = null;
                        try {
                            if (campaignJson.has("DetargetPackageName") && !campaignJson.isNull("DetargetPackageName")) {
                                String detargetPackageName2 = campaignJson.getString("DetargetPackageName");
                                if (detargetPackageName2 != null && detargetPackageName2.length() > 0) {
                                    JSONArray detargetPackageNameJsonArray = new JSONArray(detargetPackageName2);
                                    detargetPackageNameArray = new String[detargetPackageNameJsonArray.length()];
                                    for (int detargetPackageNameIdx = 0; detargetPackageNameIdx < detargetPackageNameJsonArray.length(); detargetPackageNameIdx++) {
                                        detargetPackageNameArray[detargetPackageNameIdx] = detargetPackageNameJsonArray.getString(detargetPackageNameIdx);
                                    }
                                }
                            }
                        } catch (Exception e9) {
                            detargetPackageNameArray = null;
                        }
                        if (detargetPackageNameArray != null && detargetPackageNameArray.length > 0) {
                            for (int detargetPackageNameArrayIdx = 0; detargetPackageNameArrayIdx < detargetPackageNameArray.length; detargetPackageNameArrayIdx++) {
                                try {
                                    detargetPackageNameArray[detargetPackageNameArrayIdx] = detargetPackageNameArray[detargetPackageNameArrayIdx].trim();
                                } catch (Exception e10) {
                                    break;
                                }
                                try {
                                    // The first installed detarget package hides the campaign and
                                    // ends the loop; blank names are skipped.
                                    if (detargetPackageNameArray[detargetPackageNameArrayIdx] != null && detargetPackageNameArray[detargetPackageNameArrayIdx].length() > 0 && isPackageInstalled(context, detargetPackageNameArray[detargetPackageNameArrayIdx])) {
                                        showCampaign = false;
                                        break;
                                    }
                                } catch (Exception e11) {
                                    showCampaign = true;
                                }
                            }
                        }
                    }
                    // From here on, fields are copied whether or not the campaign is shown. An
                    // uncaught error in any of them drops the whole list through the outer catch.
                    if (campaignJson.has("Reward") && !campaignJson.isNull("Reward")) {
                        campaign.setReward(campaignJson.getString("Reward"));
                    }
                    // Title fills both the title and the feed title, and the FeedTitle key read
                    // later overwrites the feed title. Example: with Title "A" and FeedTitle "B",
                    // the feed title ends as "B".
                    if (campaignJson.has("Title") && !campaignJson.isNull("Title")) {
                        campaign.setTitle(campaignJson.getString("Title"));
                        campaign.setFeedTitle(campaignJson.getString("Title"));
                    }
                    if (campaignJson.has("IsSpecialOffer") && !campaignJson.isNull("IsSpecialOffer")) {
                        campaign.setSpecialOffer(campaignJson.getBoolean("IsSpecialOffer"));
                    }
                    // The special offer image also seeds the feed main image, which FeedMainImgURL
                    // below overrides when present. Moving these reads after the Feed keys would
                    // reverse which value wins.
                    if (campaignJson.has("SpecialOfferImgURL") && !campaignJson.isNull("SpecialOfferImgURL")) {
                        campaign.setSpecialOfferImageUrl(campaignJson.getString("SpecialOfferImgURL"));
                        campaign.setFeedMainImageUrl(campaignJson.getString("SpecialOfferImgURL"));
                    }
                    if (campaignJson.has("RewardCondition") && !campaignJson.isNull("RewardCondition")) {
                        campaign.setRewardCondition(campaignJson.getString("RewardCondition"));
                    }
                    if (campaignJson.has("UseRedirectURL") && !campaignJson.isNull("UseRedirectURL")) {
                        campaign.setUseRedirectUrl(campaignJson.getBoolean("UseRedirectURL"));
                    }
                    if (campaignJson.has("RedirectURL") && !campaignJson.isNull("RedirectURL")) {
                        campaign.setRedirectUrl(campaignJson.getString("RedirectURL"));
                    }
                    if (campaignJson.has("RewardDetail") && !campaignJson.isNull("RewardDetail")) {
                        // RewardDetail is taken as text and parsed as an object. If it is not an
                        // object, the exception reaches the outer catch and the whole list is
                        // lost.
                        JSONObject rewardDetail = new JSONObject(campaignJson.getString("RewardDetail"));
                        if (rewardDetail.has("Quantity") && !rewardDetail.isNull("Quantity")) {
                            campaign.setRewardQuantity(rewardDetail.getLong("Quantity"));
                        }
                        if (rewardDetail.has("Unit") && !rewardDetail.isNull("Unit")) {
                            campaign.setRewardUnit(rewardDetail.getString("Unit"));
                        }
                    }
                    if (campaignJson.has("FeedTitle") && !campaignJson.isNull("FeedTitle")) {
                        campaign.setFeedTitle(campaignJson.getString("FeedTitle"));
                    }
                    if (campaignJson.has("FeedDesc") && !campaignJson.isNull("FeedDesc")) {
                        campaign.setFeedDescription(campaignJson.getString("FeedDesc"));
                    }
                    if (campaignJson.has("FeedMainImgURL") && !campaignJson.isNull("FeedMainImgURL")) {
                        campaign.setFeedMainImageUrl(campaignJson.getString("FeedMainImgURL"));
                    }
                    if (campaignJson.has("FeedDetailImgURL") && !campaignJson.isNull("FeedDetailImgURL")) {
                        campaign.setFeedDetailImageUrl(campaignJson.getString("FeedDetailImgURL"));
                    }
                    if (campaignJson.has("FeedParticipationStep") && !campaignJson.isNull("FeedParticipationStep")) {
                        campaign.setFeedParticipationStep(campaignJson.getString("FeedParticipationStep"));
                    }
                    if (campaignJson.has("FeedParticipationImgURL") && !campaignJson.isNull("FeedParticipationImgURL")) {
                        campaign.setFeedParticipationImageUrl(campaignJson.getString("FeedParticipationImgURL"));
                    }
                    if (campaignJson.has("FeedMustReadDesc") && !campaignJson.isNull("FeedMustReadDesc")) {
                        campaign.setFeedMustReadDescription(campaignJson.getString("FeedMustReadDesc"));
                    }
                    campaign.setScheduled(false);
                    // Participation type 10 is shown only when its own package is installed
                    if (lastParticipationTypeCode == 10) {
                        // For this type the target and detarget outcome is ignored.
                        // lastPackageName and lastParticipationTypeCode both come from this entry
                        // only.
                        if (isPackageInstalled(context, lastPackageName)) {
                            parsedCampaignlist.add(campaign);
                        }
                    } else if (showCampaign) {
                        parsedCampaignlist.add(campaign);
                    }
                }
            }
            // Reached only if both loops finish; the list is still null when neither array had
            // entries.
            campaignResult.setCampaigns(parsedCampaignlist);
        } catch (Exception e) {
            // The returned result keeps the header values, including a true result flag, but
            // carries no campaign list.
            return campaignResult;
        }
        return campaignResult;
    }

    /**
     * Maps a single offer object that uses the same keys as a regular campaign entry. Returns null
     * if the text is not a JSON object or if any field read outside the two guarded blocks throws;
     * fields set before that failure are discarded with the object.
     */
    public static Campaign parseOffer(Context context, String str) {
        Campaign campaign = new Campaign();
        try {
            JSONObject json = new JSONObject(str);

            if (json.has("Auth") && !json.isNull("Auth")) {
                campaign.setAuth(json.getString("Auth"));
            }
            if (json.has("Desc") && !json.isNull("Desc")) {
                campaign.setDescription(json.getString("Desc"));
            }
            if (json.has("IconImgURL") && !json.isNull("IconImgURL")) {
                campaign.setIconImageUrl(json.getString("IconImgURL"));
            }
            if (json.has("IsChoiceOffer") && !json.isNull("IsChoiceOffer")) {
                campaign.setChoiceOffer(json.getBoolean("IsChoiceOffer"));
            }
            if (json.has("Key") && !json.isNull("Key")) {
                campaign.setKey(json.getString("Key"));
            }
            if (json.has("PackageName") && !json.isNull("PackageName")) {
                campaign.setPackageName(json.getString("PackageName"));
            }
            if (json.has("PartiTypeCode") && !json.isNull("PartiTypeCode")) {
                campaign.setParticipationTypeCode(json.getInt("PartiTypeCode"));
            }
            if (json.has("BadgeTypeCode") && !json.isNull("BadgeTypeCode")) {
                campaign.setBadgeTypeCode(json.getInt("BadgeTypeCode"));
            }
            if (json.has("IsOverseaOffer") && !json.isNull("IsOverseaOffer")) {
                campaign.setOverseaOffer(json.getBoolean("IsOverseaOffer"));
            }
            boolean showCampaign = true;
            // Failures while reading the target list are caught here, so they do not turn the
            // offer into null.
            try {
                if (json.has("TargetPackageName") && !json.isNull("TargetPackageName")) {
                    String targetPackageName = json.getString("TargetPackageName");
                    if (targetPackageName != null && targetPackageName.length() > 0) {
                        JSONArray targetPackageNameJsonList = new JSONArray(targetPackageName);
                        String[] targetPackageNames = new String[targetPackageNameJsonList.length()];
                        for (int i2 = 0; i2 < targetPackageNameJsonList.length(); i2++) {
                            targetPackageNames[i2] = targetPackageNameJsonList.getString(i2);
                        }
                        if (targetPackageNames.length > 0) {
                            showCampaign = false;
                            for (int i3 = 0; i3 < targetPackageNames.length; i3++) {
                                targetPackageNames[i3] = targetPackageNames[i3].trim();
                                try {
                                    if (targetPackageNames[i3] != null && targetPackageNames[i3].length() > 0) {
                                        showCampaign = isPackageInstalled(context, targetPackageNames[i3]);
                                        if (showCampaign) {
                                            break;
                                        }
                                    }
                                } catch (Exception unused) {
                                    showCampaign = false;
                                }
                            }
                        }
                    }
                }
            } catch (Exception unused2) {
            }
            if (showCampaign) {
                // Errors in the detarget list are likewise swallowed rather than failing the
                // offer.
                try {
                    if (json.has("DetargetPackageName") && !json.isNull("DetargetPackageName")) {
                        String detargetPackageName = json.getString("DetargetPackageName");
                        if (detargetPackageName != null && detargetPackageName.length() > 0) {
                            JSONArray detargetPackageNameJsonList = new JSONArray(detargetPackageName);
                            String[] detargetPackageNames = new String[detargetPackageNameJsonList.length()];
                            for (int i4 = 0; i4 < detargetPackageNameJsonList.length(); i4++) {
                                detargetPackageNames[i4] = detargetPackageNameJsonList.getString(i4);
                            }
                            if (detargetPackageNames.length > 0) {
                                for (int i5 = 0; i5 < detargetPackageNames.length; i5++) {
                                    detargetPackageNames[i5] = detargetPackageNames[i5].trim();
                                    try {
                                        if (detargetPackageNames[i5] != null && detargetPackageNames[i5].length() > 0) {
                                            if (isPackageInstalled(context, detargetPackageNames[i5])) {
                                                break;
                                            }
                                        }
                                    } catch (Exception unused3) {
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception unused4) {
                }
            }
            if (json.has("Reward") && !json.isNull("Reward")) {
                campaign.setReward(json.getString("Reward"));
            }
            // As in parseCampaigns, Title seeds the feed title, and the FeedTitle key read below
            // overrides it.
            if (json.has("Title") && !json.isNull("Title")) {
                campaign.setTitle(json.getString("Title"));
                campaign.setFeedTitle(json.getString("Title"));
            }
            if (json.has("IsSpecialOffer") && !json.isNull("IsSpecialOffer")) {
                campaign.setSpecialOffer(json.getBoolean("IsSpecialOffer"));
            }
            if (json.has("SpecialOfferImgURL") && !json.isNull("SpecialOfferImgURL")) {
                // Seeds the feed main image; FeedMainImgURL below takes precedence when present.
                campaign.setSpecialOfferImageUrl(json.getString("SpecialOfferImgURL"));
                campaign.setFeedMainImageUrl(json.getString("SpecialOfferImgURL"));
            }
            if (json.has("RewardCondition") && !json.isNull("RewardCondition")) {
                campaign.setRewardCondition(json.getString("RewardCondition"));
            }
            if (json.has("UseRedirectURL") && !json.isNull("UseRedirectURL")) {
                campaign.setUseRedirectUrl(json.getBoolean("UseRedirectURL"));
            }
            if (json.has("RedirectURL") && !json.isNull("RedirectURL")) {
                campaign.setRedirectUrl(json.getString("RedirectURL"));
            }
            if (json.has("RewardDetail") && !json.isNull("RewardDetail")) {
                // Parsed from its text form. A value that is not an object makes the method return
                // null.
                JSONObject rewardDetail = new JSONObject(json.getString("RewardDetail"));
                if (rewardDetail.has("Quantity") && !rewardDetail.isNull("Quantity")) {
                    campaign.setRewardQuantity(rewardDetail.getLong("Quantity"));
                }
                if (rewardDetail.has("Unit") && !rewardDetail.isNull("Unit")) {
                    campaign.setRewardUnit(rewardDetail.getString("Unit"));
                }
            }

            // The Feed keys are read after Title and SpecialOfferImgURL so that their explicit
            // values win.
            if (json.has("FeedTitle") && !json.isNull("FeedTitle")) {
                campaign.setFeedTitle(json.getString("FeedTitle"));
            }
            if (json.has("FeedDesc") && !json.isNull("FeedDesc")) {
                campaign.setFeedDescription(json.getString("FeedDesc"));
            }
            if (json.has("FeedMainImgURL") && !json.isNull("FeedMainImgURL")) {
                campaign.setFeedMainImageUrl(json.getString("FeedMainImgURL"));
            }
            if (json.has("FeedDetailImgURL") && !json.isNull("FeedDetailImgURL")) {
                campaign.setFeedDetailImageUrl(json.getString("FeedDetailImgURL"));
            }
            if (json.has("FeedParticipationStep") && !json.isNull("FeedParticipationStep")) {
                campaign.setFeedParticipationStep(json.getString("FeedParticipationStep"));
            }
            if (json.has("FeedParticipationImgURL") && !json.isNull("FeedParticipationImgURL")) {
                campaign.setFeedParticipationImageUrl(json.getString("FeedParticipationImgURL"));
            }
            if (json.has("FeedMustReadDesc") && !json.isNull("FeedMustReadDesc")) {
                campaign.setFeedMustReadDescription(json.getString("FeedMustReadDesc"));
            }

            // Offers are always flagged as not scheduled.
            campaign.setScheduled(false);
        } catch (Exception e) {
            // Any exception from parsing or from an unguarded field read discards the partly
            // filled offer.
            campaign = null;
        }
        return campaign;
    }

    /**
     * Returns true when the PackageManager has an entry for the package and false otherwise.
     */
    private static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Flags 0 requests no extra data. getApplicationInfo throws NameNotFoundException for
            // a package that is not installed, and the catch turns that into false.
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            // Every exception maps to false, so callers treat any lookup failure as not installed.
            return false;
        }
    }
}
