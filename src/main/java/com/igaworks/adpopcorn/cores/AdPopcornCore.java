/*
 * A singleton that runs the client side of an ad SDK. It reads its keys from manifest meta-data
 * and sends JSON requests through one ApNetworkController, and every reply comes back to
 * onNetResponseListener, which routes it by integer request type to a private callback. Public
 * entry points such as loadVideoAd, playVideoAd, loadPopupAd, showPopupAd and openCampaignPage
 * first store the caller's context and listener in fields, so each callback reports to whichever
 * listener was set last. Video and popup ads are cached in lists with a cursor where -1 means
 * nothing is ready: a load must come before a show, and each play or dismissal moves the cursor
 * on. Behaviour actions are queued in shared preferences and sent in batches, except a few kinds
 * that are sent at once. Client rewards are parsed from a pending-reward reply and confirmed once
 * an advertising id is known, which may mean fetching it on a background thread.
 */
package com.igaworks.adpopcorn.cores;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.igaworks.adpopcorn.activity.ApVideoAdActivity;
import com.igaworks.adpopcorn.activity.dialog.CampaignDialog;
import com.igaworks.adpopcorn.activity.dialog.OfferWallDialog;
import com.igaworks.adpopcorn.activity.dialog.PopupAdDialog;
import com.igaworks.adpopcorn.activity.dialog.PopupDialogs;
import com.igaworks.adpopcorn.activity.dialog.history.HistoryCampaignDialog;
import com.igaworks.adpopcorn.activity.dialog.history.HistoryOfferWallDialog;
import com.igaworks.adpopcorn.cores.common.APPopupAdError;
import com.igaworks.adpopcorn.cores.common.APUpdateLog;
import com.igaworks.adpopcorn.cores.common.APVideoError;
import com.igaworks.adpopcorn.cores.common.AdIdCallbacks;
import com.igaworks.adpopcorn.cores.common.AdIdManager;
import com.igaworks.adpopcorn.cores.common.AdLog;
import com.igaworks.adpopcorn.cores.common.AdUtils;
import com.igaworks.adpopcorn.cores.common.DisplayUtil;
import com.igaworks.adpopcorn.cores.common.ImageLoader;
import com.igaworks.adpopcorn.cores.common.InstalledAppCollector;
import com.igaworks.adpopcorn.cores.common.ResourceStrings;
import com.igaworks.adpopcorn.cores.d.request.RewardRequestBuilder;
import com.igaworks.adpopcorn.cores.reward.signer.RewardSignerParams;
import com.igaworks.adpopcorn.cores.d.signer.SignedRequestBuilder;
import com.igaworks.adpopcorn.cores.model.APClientRewardItem;
import com.igaworks.adpopcorn.cores.model.ApiResponse;
import com.igaworks.adpopcorn.cores.model.AdInfo;
import com.igaworks.adpopcorn.cores.model.Campaign;
import com.igaworks.adpopcorn.cores.model.PopupAd;
import com.igaworks.adpopcorn.cores.network.ApNetworkController;
import com.igaworks.adpopcorn.cores.parser.AdResponseParser;
import com.igaworks.adpopcorn.cores.parser.CampaignParser;
import com.igaworks.adpopcorn.cores.parser.PopupAdInfoParser;
import com.igaworks.adpopcorn.cores.parser.RequestTimestamp;
import com.igaworks.adpopcorn.cores.parser.RewardCompleteParser;
import com.igaworks.adpopcorn.interfaces.IAPClientRewardCallbackListener;
import com.igaworks.adpopcorn.interfaces.IAPLoadVideoAdEventListener;
import com.igaworks.adpopcorn.interfaces.IAPOpenCampaignPageEventListener;
import com.igaworks.adpopcorn.interfaces.IAPPopupAdEventListener;
import com.igaworks.adpopcorn.interfaces.IAPRewardInfoCallbackListener;
import com.igaworks.adpopcorn.interfaces.IAPShowVideoAdEventListener;
import com.igaworks.adpopcorn.interfaces.IAdPOPcornEventListener;
import com.igaworks.adpopcorn.interfaces.IAdPopcornParticipateEventListener;
import com.igaworks.adpopcorn.style.StyleConfig;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONArray;

import java.util.Calendar;
import java.util.List;

/**
 * Acts as the network listener for every request it sends, and as a client reward listener that
 * passes reward results on to clientRewardListener when one is set.
 */
public class AdPopcornCore implements ApNetworkController.NetResponseListener, IAPClientRewardCallbackListener {

    private final String logTag = "IGAW_ADPOPCORN";
    private final String rewardLogTag = "IGAW_ADPOPCORN_CLIENT_REWARD";
    private final String videoLogTag = "IGAW_VIDEO_AD";
    /**
     * The constructor assigns this field itself, so building an instance directly also replaces
     * the one that getInstance returns.
     */
    private static AdPopcornCore instance;
    /**
     * Holds the app key, hash key, user id, market, network type and ad id state. getInstance
     * fills it from manifest meta-data, and setUserIdInternal, setMetaValue and setMarket update
     * it later.
     */
    private AdParameters sdkSettings;
    private IAdPOPcornEventListener eventListener = null;
    /**
     * Action string for the system screen that shows this app's details; the settings button in
     * showPermissionDialog opens it with a package URI.
     */
    private final String settingsAction = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
    /**
     * Request code passed to requestPermissions when showPermissionDialog asks for the runtime
     * permissions.
     */
    private final int accountPermissionRequestCode = 10025;
    /**
     * Request code used when the account chooser is started, both from onRequestPermissionsResult
     * and from the account dialog in showPermissionDialog.
     */
    private final int storagePermissionRequestCode = 10026;
    private IAPClientRewardCallbackListener clientRewardListener = null;
    /**
     * Package-private so the runnable helpers can read it. Several entry points replace it with
     * the caller's context, and showProgressDialog and isLandscape cast it to Activity, so those
     * two only take effect when the latest context is an Activity.
     */
    Context context;
    /**
     * Created lazily by the first entry point that needs it; the same instance then carries every
     * request type.
     */
    private ApNetworkController apiClient;
    private IAPRewardInfoCallbackListener rewardInfoListener = null;
    /**
     * Builds the signed pending-reward body. Its credentials (app key, user id, hash key) have to
     * be reset whenever any of them changes, which the constructor, setUserIdInternal and
     * setMetaValue do.
     */
    private SignedRequestBuilder pendingRewardStore = new SignedRequestBuilder();
    /**
     * Builds the reward completion bodies from the app key and hash key given to it in the
     * constructor and in setMetaValue.
     */
    private RewardRequestBuilder adRequestBuilder = new RewardRequestBuilder();
    /**
     * Filled by parseRewardItems from each pending-reward reply. The two completion senders read
     * the app key, user id and secret key back from it.
     */
    private RewardSignerParams rewardRequestBuilder = new RewardSignerParams();
    /**
     * clientRewardEnabled gates sendPendingRewards and is set when the manifest selects client
     * rewards. phoneStateEnabled decides whether READ_PHONE_STATE is required and requested.
     */
    private boolean clientRewardEnabled = false, phoneStateEnabled = false, extraFlag = false;
    /**
     * Mask of permissions to treat as granted: bit value 1 exempts GET_ACCOUNTS and bit value 8
     * exempts WRITE_EXTERNAL_STORAGE. Zero here means the field is unset, so getPermissionFlags
     * falls back to the stored mask.
     */
    private int permissionFlags = 0;
    private List<AdInfo> videoAds;
    private List<PopupAd> popupAds;
    /**
     * Position of the next video to play, with -1 meaning none is ready. loadVideoAd sets it to 0
     * before its request, and showVideoAd and callbackShowVideoAd move it after each play.
     */
    private int currentVideoIndex = -1;
    /**
     * Set only by showPermissionDialog and showPopupAd. It starts the account chooser, and
     * showCurrentPopupAd reads its orientation.
     */
    private Activity activity;
    private IAPLoadVideoAdEventListener loadVideoListener;
    private IAPShowVideoAdEventListener showVideoListener;
    /**
     * Localized titles, messages, button texts and toast text used by every dialog and toast in
     * this class.
     */
    private ResourceStrings config;
    /**
     * restoreUserId returns this when no user id has been stored.
     */
    private String usn = "";
    /**
     * The spinner shown while a request is in flight; dismissProgressDialog clears it.
     */
    private PopupDialogs.LoadingDialog progressDialog;
    /**
     * Holds the single message or permission dialog. showLoadingDialog and the permission dialogs
     * dismiss it before building a new one.
     */
    private PopupDialogs.ErrorDialog loadingDialog;
    /**
     * Position of the popup ad to show next; -1 means none is loaded, and a successful popup load
     * sets it to 0.
     */
    private int currentPopupIndex = -1;
    /**
     * The campaign parsed by the latest successful open-campaign reply. The click listener and
     * callbackJoinCampaign read its key, auth, direct URL and completion key from here.
     */
    private Campaign campaign;
    private IAPPopupAdEventListener popupAdListener;
    private IAPOpenCampaignPageEventListener openCampaignListener;
    /**
     * The campaign dialog currently shown; each dismiss listener sets it back to null.
     */
    private Dialog campaignDialog;
    private IAdPopcornParticipateEventListener participateListener;
    /**
     * Static and public. When true, several requests go to the alternate host.
     * callbackOpenCampaign overwrites it from the reply's IsTest field, so it can change while the
     * app runs.
     */
    public static boolean testMode = false;

    /**
     * Handed to every campaign dialog. A click records a click action, then posts a join request
     * of type 1 carrying the campaign's auth token, the network type and channel code 5;
     * callbackJoinCampaign handles the reply.
     */
    View.OnClickListener campaignClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Does nothing until an open-campaign reply has set campaign.
            if (campaign != null) {
                // callbackJoinCampaign dismisses this spinner when the reply arrives, and the
                // catch below dismisses it if the request never goes out.
                showProgressDialog();

                // Goes into the stored action queue, because click_campaign_page is not one of the
                // kinds that collectAction sends at once.
                collectAction("click_campaign_page", campaign.getKey());

                try {
                    JSONObject requestBody = new JSONObject();
                    requestBody.put("auth", campaign.getAuth());
                    requestBody.put("network", AdUtils.getNetworkType(context));
                    requestBody.put("channel_code", 5);

                    // testMode picks the host; the body and the request type are the same for
                    // both.
                    if (testMode)
                        apiClient.requestWithJsonBody(1, "https://api-staging.example/ap/v1/sdk/media/joincampaign", requestBody, AdPopcornCore.this);
                    else
                        apiClient.requestWithJsonBody(1, "https://api.example/ap/v1/sdk/media/joincampaign", requestBody, AdPopcornCore.this);

                } catch (Exception e) {
                    // If building the body or sending throws, no reply will come to dismiss the
                    // spinner, so it is dismissed here.
                    dismissProgressDialog();
                }
            }
        }
    };

    /**
     * Requires a non-null systemInfo: with null, the first call on it throws inside the try, and
     * the log line at the end then throws out of the constructor. getInstance is the path that
     * fills systemInfo from the manifest before calling this.
     */
    public AdPopcornCore(Context context, AdParameters systemInfo) {

        this.context = context;
        // The singleton is registered before setup, so it stays registered even if the setup below
        // fails.
        instance = this;

        config = ResourceStrings.getInstance();

        if (config != null)
            config.load();

        try {
            this.context = context;
            this.sdkSettings = systemInfo;
            // The network type is captured once here; requests built later read it again through
            // AdUtils where they need it.
            this.sdkSettings.setNetworkType(AdUtils.getNetworkType(context));

            if (pendingRewardStore == null) {
                pendingRewardStore = new SignedRequestBuilder();
            }
            // Gives the pending-reward signer the app key, user id and hash key as they stand now;
            // setUserIdInternal repeats this once a user id is known.
            pendingRewardStore.setCredentials(sdkSettings.getAppKey(), sdkSettings.getUsn(), sdkSettings.getHashKey(), context);

            if (adRequestBuilder == null) {
                adRequestBuilder = new RewardRequestBuilder();
            }
            // The completion body builder needs only the app key and hash key.
            adRequestBuilder.setCredentials(sdkSettings.getAppKey(), sdkSettings.getHashKey(), context);
        } catch (Exception ignored) {
        }
        AdLog.printLog(context, "AP_OFFER", "adpopcorn sdk version : " + APUpdateLog.SDK_VERSION, 3);
        AdLog.printLog(context, "AP_OFFER", "adpopcorn sdk app key : " + sdkSettings.getAppKey(), 3);
    }

    /**
     * Builds the singleton on the first call only; later calls ignore their context. It reads the
     * keys from manifest meta-data, constructs the core, turns on client-reward mode if the
     * manifest asks for it, reapplies a stored user id and market, and finally records whether any
     * of several store packages is installed.
     */
    public static AdPopcornCore getInstance(Context context) {
        if (instance == null) {
            AdParameters systemInfo = new AdParameters(context);
            boolean isClientType = false;
            try {
                PackageManager packageManager = context.getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

                String appKey;
                String hashKey;
                String market;
                String rewardType = "";
                // For the app key and the hash key, the first meta-data name wins and the second
                // is a fallback. Concatenating with an empty string turns a numeric meta-data
                // value into its text form. If the app has no meta-data bundle, the call throws,
                // the outer catch logs it, and the core is built with defaults.
                if (applicationInfo.metaData.containsKey("adpopcorn_app_key")) {
                    appKey = applicationInfo.metaData.get("adpopcorn_app_key") + "";
                    systemInfo.setAppKey(appKey);
                } else if (applicationInfo.metaData.containsKey("igaworks_app_key")) {
                    appKey = applicationInfo.metaData.get("igaworks_app_key") + "";
                    systemInfo.setAppKey(appKey);
                }

                if (applicationInfo.metaData.containsKey("adpopcorn_hash_key")) {
                    hashKey = applicationInfo.metaData.get("adpopcorn_hash_key") + "";
                    systemInfo.setHashKey(hashKey);
                } else if (applicationInfo.metaData.containsKey("igaworks_hash_key")) {
                    hashKey = applicationInfo.metaData.get("igaworks_hash_key") + "";
                    systemInfo.setHashKey(hashKey);
                }

                if (applicationInfo.metaData.containsKey("igaworks_market_info")) {
                    market = applicationInfo.metaData.get("igaworks_market_info") + "";
                    systemInfo.setMarket(market);
                }

                if (applicationInfo.metaData.containsKey("igaworks_reward_server_type")) {
                    // The value is cast to String, so a non-string value throws
                    // ClassCastException. The outer catch swallows it, the keys already read stay
                    // set, and client mode stays off.
                    rewardType = (String) applicationInfo.metaData.get("igaworks_reward_server_type");
                }
                // Only the exact value client turns client rewards on; a missing or any other
                // value means server rewards.
                if (rewardType != null && rewardType.equals("client")) {
                    isClientType = true;
                    AdLog.printLog(context, "AP_OFFER", "adpopcron sdk reward type : sdk(client)", 3);
                } else {
                    AdLog.printLog(context, "AP_OFFER", "reward server type : server", 3);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // This also replaces instance a second time, inside the constructor, with the same
            // object.
            instance = new AdPopcornCore(context, systemInfo);
            if (isClientType) {
                // Client mode is only ever switched on here, never off.
                instance.setClientRewardEnabled(isClientType);
            }

            // Must follow construction because it calls setUserId on the new instance, and that
            // refreshes the signer credentials with the restored id.
            instance.restoreUserId(context);

            // A market saved in shared preferences overrides the one read from the manifest.
            instance.applyMarket(context);

            // Probes five package names in order and stops at the first one found.
            // getApplicationInfo throws NameNotFoundException for a package that is not installed,
            // and each empty catch treats that as not found.
            boolean isTelecomStoreInstalled = false;
            PackageManager packageManager = context.getPackageManager();
            try {
                packageManager.getApplicationInfo("com.skt.skaf.A000Z00040", 0);
                isTelecomStoreInstalled = true;
            } catch (Exception ignored) {
            }
            if (!isTelecomStoreInstalled) {
                try {
                    packageManager.getApplicationInfo("com.kt.olleh.storefront", 0);
                    isTelecomStoreInstalled = true;
                } catch (Exception ignored) {
                }
            }
            if (!isTelecomStoreInstalled) {
                try {
                    packageManager.getApplicationInfo("com.kt.olleh.istore", 0);
                    isTelecomStoreInstalled = true;
                } catch (Exception ignored) {
                }
            }
            if (!isTelecomStoreInstalled) {
                try {
                    packageManager.getApplicationInfo("com.lguplus.appstore", 0);
                    isTelecomStoreInstalled = true;
                } catch (Exception ignored) {
                }
            }
            if (!isTelecomStoreInstalled) {
                try {
                    packageManager.getApplicationInfo("android.lgt.appstore", 0);
                    isTelecomStoreInstalled = true;
                } catch (Exception ignored) {
                }
            }
            // systemInfo is the same object the instance holds, so the flag reaches the live
            // settings even though the instance already exists.
            systemInfo.setHasOneStore(isTelecomStoreInstalled);

        }
        return instance;
    }

    /**
     * Launches the video activity for ad and reports show success, then moves the cursor. If ad
     * was the last one it resets to -1 and reports 5005 to the load listener; otherwise it
     * advances and reports the next video as loaded. Example with three ads: cursor 1 goes to 2
     * with a success callback, and cursor 2 goes to -1 with 5005.
     */
    private void showVideoAd(Context context, AdInfo ad) {
        try {
            sendVideoLaunch(ad.getCKey(), ad.getAuth(), ad.getAverageRating(), ad.getLandscapeImageUrl(), ad.getClickAction(), ad.getCampaignDescription(), ad.getIconImageUrl(), ad.getCampaignName(), ad.getNumberOfDownloads(), ad.getRedirectUrl(), ad.getVideoUrl(), ad.getAdType(), ad.isAutoRedirect(), ad.getRewardName(), ad.getSkipAllowSeconds(), ad.getVideoImpressionUrl(), ad.getMoreClickReportUrl(), ad.getPartiTypeCode(), ad.getCampaignCondition());
            if (showVideoListener != null)
                showVideoListener.OnShowVideoAdSuccess();
            // size minus one is the last valid index, so at or past it no video is left to play.
            if (currentVideoIndex >= videoAds.size() - 1) {
                currentVideoIndex = -1;
                if (loadVideoListener != null) {
                    APVideoError error = new APVideoError(5005, "All loaded video shown");
                    loadVideoListener.OnLoadVideoAdFailure(error);
                }
            } else {
                currentVideoIndex++;
                if (loadVideoListener != null) {
                    loadVideoListener.OnLoadVideoAdSuccess();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies each ad attribute into an intent extra under a fixed name, with ptid carrying the
     * tracking id and fromVideoAPI always true.
     */
    private void sendVideoLaunch(String cKey, String adpopcornTrackingId, double averageRating, String landscapeImageURL, String clickAction, String campaignDescription, String iconImageURL, String campaignName, String numberOfDownloads, String redirectURL, String videoURL, int ADType, boolean AutoRedirect, String rewardName, int skipAllowSeconds, String videoImpressionURL, String moreClickReportURL, int partiTypeCode, String campaignCondition) {

        try {
            Intent launchIntent = new Intent(context, ApVideoAdActivity.class).putExtra("cKey", cKey).putExtra("ptid", adpopcornTrackingId).putExtra("averageRating", averageRating).putExtra("landscapeImageURL", landscapeImageURL).putExtra("clickAction", clickAction).putExtra("campaignDescription", campaignDescription).putExtra("iconImageURL", iconImageURL).putExtra("campaignName", campaignName).putExtra("numberOfDownloads", numberOfDownloads).putExtra("redirectURL", redirectURL).putExtra("videoURL", videoURL).putExtra("ADType", ADType).putExtra("AutoRedirect", AutoRedirect).putExtra("fromVideoAPI", true).putExtra("rewardName", rewardName).putExtra("skipAllowSeconds", skipAllowSeconds).putExtra("videoImpressionURL", videoImpressionURL).putExtra("moreClickReportURL", moreClickReportURL).putExtra("PartiTypeCode", partiTypeCode).putExtra("campaignCondition", campaignCondition);

            // The context may not be an Activity, and Android refuses to start an activity from a
            // non-Activity context without FLAG_ACTIVITY_NEW_TASK.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchIntent);
        } catch (Exception ignored) {

        }
    }

    /**
     * Confirms a reward on the video path. The body combines the app key and user id kept by
     * parseRewardItems with the reward key, ptid and ad id. It is posted as type 16 with ptid as
     * the request key, and callbackRewardCompleted reports response.getRewardKey() as the key of
     * the result. VideoRewardCallback calls this once an ad id arrives.
     */
    void sendCompleteReward(String rewardKey, String ptid, String advertisingId) {
        try {
            String appKey = rewardRequestBuilder.getAppKey();
            String userId = rewardRequestBuilder.getUserId();

            JSONObject jsonBody = adRequestBuilder.buildRewardRequest(appKey, userId, rewardKey, ptid, advertisingId);
            // Reward calls can come in before any entry point has created the client, hence the
            // lazy creation here too.
            if (apiClient == null) {
                apiClient = new ApNetworkController(context);
            }
            String requestUrl = "https://api.example/ap/v1/sdk/media/clientcompletereward";
            apiClient.requestWithJsonBodyAndKey(16,
                    requestUrl, jsonBody, ptid, this);
        } catch (Exception e) {
            AdLog.writeLog(context, rewardLogTag, "sendCompleteClientRewardRequestForUnity Exception - \n " + e.getMessage(), 0);
            e.printStackTrace();
        }
    }

    /**
     * Handles the type 17 video list reply. A timeout only shows a toast, and an empty body does
     * nothing. Otherwise Result, ResultCode and ResultMsg are read leniently: if parsing fails,
     * result stays false and the listener gets a failure with code 0 and an empty message.
     */
    private void callbackLoadVideoAd(ApiResponse response) {
        try {
            dismissProgressDialog();
            if (response != null && response.isTimeout()) {
                Toast.makeText(context, config.networkErrorToast, Toast.LENGTH_LONG).show();
            } else if (response != null && response.getBody().length() > 0) {
                AdLog.writeLog(context, videoLogTag, "callbackLoadVideoAd httpString : " + response.getBody(), 3);
                boolean result = false;
                int resultCode = 0;
                String resultMsg = "";
                try {
                    JSONObject resultObject = new JSONObject(response.getBody());
                    if (resultObject.has("Result")) {
                        result = resultObject.getBoolean("Result");
                    }
                    if (resultObject.has("ResultCode")) {
                        resultCode = resultObject.getInt("ResultCode");
                    }
                    if (resultObject.has("ResultMsg")) {
                        resultMsg = resultObject.getString("ResultMsg");
                    }
                } catch (Exception ignored) {
                }

                if (result) {
                    // The cached list is replaced on every successful reply. loadVideoAd already
                    // set the cursor to 0, so the first entry is the next to play.
                    videoAds = AdResponseParser.parseVideoList(response.getBody());
                    // A true Result with an empty or unparsable list still counts as a failure and
                    // carries the server's code and message.
                    if (videoAds != null && videoAds.size() > 0) {
                        if (loadVideoListener != null) {
                            loadVideoListener.OnLoadVideoAdSuccess();
                        }
                    } else {
                        if (loadVideoListener != null) {
                            APVideoError error = new APVideoError(resultCode, resultMsg);
                            loadVideoListener.OnLoadVideoAdFailure(error);
                        }
                    }
                } else {
                    if (loadVideoListener != null) {
                        APVideoError error = new APVideoError(resultCode, resultMsg);
                        loadVideoListener.OnLoadVideoAdFailure(error);
                    }
                }
            }
        } catch (Exception e) {
            // Also reached when the body is null, since calling length() on it throws.
            if (loadVideoListener != null) {
                APVideoError error = new APVideoError(9999, "Unknwon excepton");
                loadVideoListener.OnLoadVideoAdFailure(error);
            }
        }
    }

    /**
     * Handles the type 18 join reply sent before a video plays. On Result true, the reply's
     * non-empty values overwrite the cached ad and showVideoAd plays it and moves the cursor
     * itself, so the method returns early. Every other outcome shows a toast, reports a show
     * failure and then falls through to the cursor step at the end.
     */
    private void callbackShowVideoAd(ApiResponse response) {
        try {
            dismissProgressDialog();
            if (response != null && response.isTimeout()) {
                Toast.makeText(context, config.networkErrorToast, Toast.LENGTH_LONG).show();
            } else if (response != null && response.getBody().length() > 0) {
                AdLog.writeLog(context, videoLogTag, "return string = " + response.getBody(), 3);
                boolean result = false;
                int resultCode = 0;
                String auth = "";
                String redirectURL = "";
                String videoImpressionURL = "";
                String moreClickReportURL = "";
                try {
                    JSONObject resultObject = new JSONObject(response.getBody());

                    // Each field accepts both a missing key and a JSON null. A missing or null
                    // ResultCode becomes 0, which lands in the 9999 branch below.
                    result = resultObject.has("Result") ? !resultObject.isNull("Result") && resultObject.getBoolean("Result") : false;
                    redirectURL = resultObject.has("RedirectURL") ? !resultObject.isNull("RedirectURL") ? resultObject.getString("RedirectURL") : "" : "";
                    auth = resultObject.has("Auth") ? !resultObject.isNull("Auth") ? resultObject.getString("Auth") : "" : "";
                    resultCode = resultObject.has("ResultCode") ? !resultObject.isNull("ResultCode") ? resultObject.getInt("ResultCode") : 0 : 0;
                    if (resultObject
                            .has("VideoImpressionURL")) {
                        videoImpressionURL = resultObject.isNull("VideoImpressionURL") ? "" : resultObject.getString("VideoImpressionURL");
                    }
                    if (resultObject
                            .has("MoreClickReportURL")) {
                        moreClickReportURL = resultObject.isNull("MoreClickReportURL") ? "" : resultObject.getString("MoreClickReportURL");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A parse failure above leaves result false, so a malformed body is treated like a
                // server refusal.
                if (result) {
                    // The ad at the cursor is the one playVideoAd sent the join request for.
                    AdInfo videoInfo = videoAds.get(currentVideoIndex);

                    // An empty value keeps whatever the list already held for that field.
                    if (redirectURL != null && redirectURL.length() > 0)
                        videoInfo.setRedirectUrl(redirectURL);

                    if (auth != null && auth.length() > 0)
                        videoInfo.setAuth(auth);

                    if (videoImpressionURL != null && videoImpressionURL.length() > 0)
                        videoInfo.setVideoImpressionUrl(videoImpressionURL);

                    if (moreClickReportURL != null && moreClickReportURL.length() > 0)
                        videoInfo.setMoreClickReportUrl(moreClickReportURL);

                    showVideoAd(context, videoInfo);
                    return;
                } else {
                    Toast.makeText(context, config.networkErrorToast, Toast.LENGTH_LONG).show();
                    if (showVideoListener != null) {
                        APVideoError error;
                        // Codes 999 and 980 both become 999, code 2000 is kept, and anything else,
                        // including 0 from a missing code, becomes 9999.
                        switch (resultCode) {
                            case 999:
                            case 980:
                                error = new APVideoError(999, "Terminated or invalid campaign");
                                showVideoListener.OnShowVideoAdFailure(error);
                                break;

                            case 2000:
                                error = new APVideoError(2000, "Already completed campaign");
                                showVideoListener.OnShowVideoAdFailure(error);
                                break;

                            default:
                                error = new APVideoError(9999, "Unknwon excepton");
                                showVideoListener.OnShowVideoAdFailure(error);

                                break;
                        }

                    }
                }
            } else {
                // A null response or an empty body is reported as 9999.
                Toast.makeText(context, config.networkErrorToast, Toast.LENGTH_LONG).show();
                if (showVideoListener != null) {
                    APVideoError error = new APVideoError(9999, "Unknwon excepton");
                    showVideoListener.OnShowVideoAdFailure(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, config.networkErrorToast, Toast.LENGTH_LONG).show();
            if (showVideoListener != null) {
                APVideoError error = new APVideoError(9999, "Unknwon excepton");
                showVideoListener.OnShowVideoAdFailure(error);
            }
        }

        // Reached on every path except success, including a timeout. Example with two ads: cursor
        // 0 moves to 1 and the next video is reported as loaded, while cursor 1 resets to 0 and
        // 5005 is reported.
        if (currentVideoIndex >= videoAds.size() - 1) {
            currentVideoIndex = 0;
            if (loadVideoListener != null) {
                APVideoError error = new APVideoError(5005, "All loaded video shown");
                loadVideoListener.OnLoadVideoAdFailure(error);
            }
        } else {
            currentVideoIndex++;
            if (loadVideoListener != null) {
                loadVideoListener.OnLoadVideoAdSuccess();
            }
        }


    }

    /**
     * Confirms a reward that the app granted on the client path. The body combines the app key,
     * user id and secret key kept by parseRewardItems with the reward key and ad id. It is posted
     * as type 16 with the reward key as the request key, so the result callback can name the
     * reward. didGiveRewardItem calls it directly, and ClientRewardCallback calls it once an ad id
     * arrives.
     */
    final void sendCompleteClientReward(String rewardKey, String advertisingId) {
        try {
            String appKey = rewardRequestBuilder.getAppKey();
            String userId = rewardRequestBuilder.getUserId();
            String secretKey = rewardRequestBuilder.getSecretKey();

            JSONObject jsonBody = adRequestBuilder.buildRewardRequest(appKey, userId, secretKey, rewardKey, advertisingId);
            if (apiClient == null) {
                apiClient = new ApNetworkController(context);
            }
            String requestUrl = "https://api.example/ap/v1/sdk/media/clientcompletereward";

            apiClient.requestWithJsonBodyAndKey(16,
                    requestUrl, jsonBody, rewardKey, this);
        } catch (Exception e) {
            AdLog.writeLog(context, rewardLogTag, "sendCompleteClientRewardRequest Exception - \n " + e.getMessage(), 0);
            e.printStackTrace();
        }
    }

    /**
     * Handles the type 22 popup list reply. On Result true the cursor resets to 0 and the list is
     * replaced; a non-empty list reports success and preloads the first image. Result false or any
     * exception sets the cursor to -1 and reports failure. A timeout is only logged.
     */
    private void callbackLoadPopupAd(ApiResponse response) {
        try {
            if (response != null && response.isTimeout()) {
                AdLog.writeLog(context, logTag, "callbackLoadPopupAd timeout", 3);
            } else if (response != null && response.getBody().length() > 0) {
                AdLog.writeLog(context, logTag, "callbackLoadPopupAd return string = " + response.getBody(), 3);

                JSONObject resultObject = new JSONObject(response.getBody());

                boolean result = false;
                int resultCode = 0;
                String resultMsg = "";

                // Unlike the video callbacks, a malformed body or a wrongly typed field here
                // throws and goes to the 9999 path.
                result = resultObject.has("Result") ? resultObject.getBoolean("Result") : false;
                resultCode = resultObject.has("ResultCode") ? resultObject.getInt("ResultCode") : 0;
                resultMsg = resultObject.has("ResultMsg") ? resultObject.getString("ResultMsg") : "";

                if (result) {
                    AdLog.writeLog(context, logTag, "callbackLoadPopupAd success", 3);
                    currentPopupIndex = 0;
                    // The popup list is replaced only after a true Result; loadPopupAd already
                    // cleared the old entries.
                    popupAds = PopupAdInfoParser.parsePopupAds(context, response.getBody());
                    if (popupAds != null && popupAds.size() > 0) {
                        if (popupAdListener != null) {
                            popupAdListener.OnLoadPopupAdSuccess();
                        }

                        // Preloads the image for ad 0 so that the dialog in showPopupAd can
                        // display it.
                        showCurrentPopupAd();
                    } else {
                        AdLog.writeLog(context, logTag, "callbackLoadPopupAd success, but no Ad", 3);
                        // Code 1000 means the server accepted the request but returned no ads.
                        APPopupAdError error = new APPopupAdError(1000, "Can not find available campaign");
                        popupAdListener.OnLoadPopupAdFailure(error);
                    }
                } else {
                    currentPopupIndex = -1;
                    if (popupAdListener != null) {
                        APPopupAdError error = new APPopupAdError(resultCode, resultMsg);
                        popupAdListener.OnLoadPopupAdFailure(error);
                    }
                }

            }
        } catch (Exception e) {
            currentPopupIndex = -1;
            if (popupAdListener != null) {
                APPopupAdError error = new APPopupAdError(9999, "Unknwon excepton");
                popupAdListener.OnLoadPopupAdFailure(error);
            }
        }

        // Runs whatever happened above, even after a failure. If the reply sets
        // CollectInstalledApps, installed-app collection starts with this core as its listener.
        try {
            if (response != null && response.getBody().length() > 0) {
                JSONObject resultObject = new JSONObject(response.getBody());
                boolean shouldCollectApps = resultObject.has("CollectInstalledApps") ? resultObject.getBoolean("CollectInstalledApps") : false;
                if (shouldCollectApps) {
                    InstalledAppCollector.startCollect(context, this);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds the signed pending-reward body for the given ad id and posts it as type 16's
     * counterpart, type 15, with an empty key; if no body is produced, nothing is sent.
     * callbackPendingRewardItems handles the reply.
     */
    private void sendPendingClientReward(String advertisingId) {
        try {
            JSONObject jsonBody = pendingRewardStore.buildSignedRequest(advertisingId);
            AdLog.writeLog(context, rewardLogTag, "sendPendingClientRewardRequest", 3);
            if (jsonBody != null) {
                if (apiClient == null) {
                    apiClient = new ApNetworkController(context);
                }
                String requestUrl = "https://api.example/ap/v1/sdk/media/clientpendingreward";
                apiClient.requestWithJsonBodyAndKey(15,
                        requestUrl, jsonBody, "", this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a dialog with a single button. The spinner and any earlier message dialog are
     * dismissed first, so this class keeps at most one message dialog on screen. Back presses and
     * outside touches cannot close it; only the button can.
     */
    private void showLoadingDialog(String title, String text) {
        dismissProgressDialog();
        dismissLoadingDialog();

        String buttonText = config.confirmButtonText;
        try {
            loadingDialog = new PopupDialogs.ErrorDialog(context, PopupDialogs.getThemeId(context), title, text, -1, buttonText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissLoadingDialog();
                }
            }, isLandscape(context), false);

            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * A context that is not an Activity fails the cast, the exception is caught, and the context
     * counts as portrait.
     */
    private boolean isLandscape(Context context) {
        try {
            Configuration configuration = ((Activity) context).getResources().getConfiguration();
            if (configuration != null) {
                if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    return true;
                }
            }
        } catch (Exception ignored) {

        }
        return false;
    }

    /**
     * Handles the type 20 reply to a batch flush. On Result true the stored queue is emptied. On a
     * failure, a timeout or a parse error the queue is kept, so the next flushActions sends the
     * same actions again.
     */
    private void callbackCollectAction(ApiResponse response) {
        try {
            dismissProgressDialog();
            if (response != null && response.isTimeout()) {
                AdLog.writeLog(context, logTag, "callbackCollectAdPopcornAction timeout", 3);
            } else if (response != null && response.getBody().length() > 0) {
                AdLog.writeLog(context, logTag, "callbackCollectAdPopcornAction return string = " + response.getBody(), 3);
                try {
                    boolean result = false;
                    JSONObject resultObject = new JSONObject(response.getBody());
                    result = resultObject.has("Result") ? resultObject.getBoolean("Result") : false;
                    if (result) {
                        AdLog.writeLog(context, logTag, "callbackCollectAdPopcornAction success", 3);
                        //성공 시 바로 데이터 날리기
                        SharedPreferenceHelper.getInstance().putString(context, "adpopcorn_action", "collected_action_list", "");
                    }
                } catch (Exception ignored) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a view intent for the URL. Failures, including a context that is not an Activity, are
     * dropped without feedback.
     */
    private void openUrl(String Url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(Url));
            context.startActivity(intent);
        } catch (Exception ignored) {

        }
    }

    /**
     * Handles the type 21 summary reply. A timeout, a false Result or any exception reports
     * (false, 0, empty); an empty body reports nothing. With a true Result, a missing TotalCount
     * or TotalReward comes through as 0 or empty.
     */
    private void callbackRewardInfo(ApiResponse response) {
        try {
            if (response != null && response.isTimeout()) {
                AdLog.writeLog(context, logTag, "callbackGetEarnableRewardInfo timeout", 3);
                if (rewardInfoListener != null)
                    rewardInfoListener.OnEarnableTotalRewardInfo(false, 0, "");
            } else if (response != null && response.getBody().length() > 0) {
                AdLog.writeLog(context, logTag, "callbackGetEarnableRewardInfo httpString : " + response.getBody(), 3);

                boolean result = false;
                int totalCount = 0;
                String totalReward = "";
                try {
                    JSONObject resultObject = new JSONObject(response.getBody());
                    result = resultObject.has("Result") ? resultObject.getBoolean("Result") : false;
                    totalCount = resultObject.has("TotalCount") ? resultObject.getInt("TotalCount") : 0;
                    totalReward = resultObject.has("TotalReward") ? resultObject.getString("TotalReward") : "";
                } catch (Exception ignored) {
                }

                if (result) {
                    if (rewardInfoListener != null)
                        rewardInfoListener.OnEarnableTotalRewardInfo(true, totalCount, totalReward);
                } else {
                    if (rewardInfoListener != null)
                        rewardInfoListener.OnEarnableTotalRewardInfo(false, 0, "");
                }
            }
        } catch (Exception e) {
            if (rewardInfoListener != null)
                rewardInfoListener.OnEarnableTotalRewardInfo(false, 0, "");
        }
    }

    /**
     * On API 23 and above it asks for the runtime grant; below that it asks the package manager
     * whether the manifest grants the permission. Any exception counts as denied.
     */
    private boolean checkPermission2(String permission) {
        try {
            int permissionResult = PackageManager.PERMISSION_DENIED;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                permissionResult = context.checkSelfPermission(permission);
            else
                permissionResult = context.getPackageManager().checkPermission(permission, context.getPackageName());

            if (permissionResult == PackageManager.PERMISSION_GRANTED) {
                AdLog.writeLog(context, logTag, "checkPermission <" + permission + "> : GRANTED", 3);
                return true;
            } else {
                AdLog.writeLog(context, logTag, "checkPermission : <" + permission + "> : DENIED", 3);
                return false;
            }
        } catch (Exception ignored) {
        }

        return false;
    }

    /**
     * Stores when installed apps were last collected and how many hours to wait until the next
     * collection. Only a true Result with a positive PeriodHours saves the current time and that
     * period, for example (now, 24) for PeriodHours 24. Every other outcome saves (0, 0): a
     * timeout, an empty body, a missing field or a period of 0 or less.
     */
    private void callbackCollectPeriod(ApiResponse response) {
        try {
            if (response != null && response.getBody().length() > 0) {
                if (response.isTimeout()) {
                    InstalledAppCollector.savePeriod(context, 0, 0);
                } else {
                    JSONObject resultObject = new JSONObject(response.getBody());
                    boolean result = resultObject.getBoolean("Result");
                    final int period = resultObject.getInt("PeriodHours");
                    if (result && period > 0) {
                        long timestamp = Calendar.getInstance().getTimeInMillis();
                        InstalledAppCollector.savePeriod(context, timestamp, period);
                    } else {
                        InstalledAppCollector.savePeriod(context, 0, 0);
                    }
                }
            } else
                InstalledAppCollector.savePeriod(context, 0, 0);
        } catch (Exception e) {
            InstalledAppCollector.savePeriod(context, 0, 0);
        }
    }

    /**
     * Handles the type 24 participation reply. A null, empty, timed-out or unparsable reply
     * reports failure with code 200 and message Exception. Success reports code 1 and the redirect
     * URL, which may be empty, and only the server-refusal branch dismisses the spinner.
     */
    private void callbackParticipate(ApiResponse response) {
        try {
            // Because of the short-circuit, a null response never reaches getBody, while a null
            // body throws and goes to the outer catch.
            if (response == null || response.getBody().length() <= 0) {
                if (participateListener != null)
                    participateListener.OnParticipateResult(false, 200, "Exception", null);
            } else if (response.isTimeout()) {
                if (participateListener != null)
                    participateListener.OnParticipateResult(false, 200, "Exception", null);
            } else if (response != null && response.getBody().length() > 0) {
                try {
                    AdLog.writeLog(context, logTag, "callbackTryParticipate result = " + response.getBody(), 3);
                    JSONObject resultObject = new JSONObject(response.getBody());
                    // Result, ResultCode and ResultMsg are required. A missing one throws
                    // JSONException, which leads to the code 200 report.
                    boolean result = resultObject.getBoolean("Result");
                    int resultCode = resultObject.getInt("ResultCode");
                    String resultMsg = resultObject.getString("ResultMsg");
                    // The redirect URL is passed to the listener on refusal as well.
                    String redirectURL = resultObject.has("RedirectURL") ? !resultObject.isNull("RedirectURL") ? resultObject.getString("RedirectURL") : "" : "";
                    if (result) {
                        AdLog.writeLog(context, logTag, "callbackTryParticipate success, landingURL = " + redirectURL, 3);
                        if (participateListener != null)
                            participateListener.OnParticipateResult(true, 1, "Success", redirectURL);
                    } else {
                        dismissProgressDialog();
                        if (participateListener != null)
                            participateListener.OnParticipateResult(false, resultCode, resultMsg, redirectURL);
                    }
                } catch (JSONException e) {
                    if (participateListener != null)
                        participateListener.OnParticipateResult(false, 200, "Exception", null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (participateListener != null)
                participateListener.OnParticipateResult(false, 200, "Exception", null);
        }
    }

    /**
     * Clearing the field makes a second call harmless.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Handles the type 25 open-campaign reply. On success it parses the campaign, shows one
     * dialog, reports open success and records an open action. Every failure path reports
     * OnOpenFailure. When IsTest is present it updates the static testMode first, so the following
     * join requests go to the host it selects.
     */
    private void callbackOpenCampaign(ApiResponse response) {
        try {
            dismissProgressDialog();
            if (response == null || response.getBody().length() <= 0) {
                if (openCampaignListener != null)
                    openCampaignListener.OnOpenFailure();
            } else if (response.isTimeout()) {
                if (openCampaignListener != null)
                    openCampaignListener.OnOpenFailure();
            } else if (response != null && response.getBody().length() > 0) {
                try {
                    AdLog.writeLog(context, logTag, "callbackOpenCampaignPage result = " + response.getBody(), 3);
                    JSONObject resultObject = new JSONObject(response.getBody());
                    if (resultObject.has("IsTest"))
                        testMode = resultObject.getBoolean("IsTest");
                    boolean result = resultObject.getBoolean("Result");
                    // A missing Campaign field throws JSONException and reports failure through
                    // the inner catch.
                    if (result && resultObject.getString("Campaign") != null) {
                        campaign = CampaignParser.parseOffer(context, resultObject.getString("Campaign"));
                        AdLog.writeLog(context, logTag, "callbackOpenCampaignPage success", 3);
                        // The style flag selects the history dialog whatever the orientation;
                        // otherwise the orientation decides which CampaignDialog layout is used.
                        boolean isHistoryMode = StyleConfig.getInstance().getBoolean("OFFERWALL_TOSS_MEDIA_MODE");
                        if (isHistoryMode) {
                            campaignDialog = new HistoryCampaignDialog(context, PopupDialogs.getThemeId(context), campaign, config, campaignClickListener, null);
                            campaignDialog.show();
                            // Each dismiss listener clears campaignDialog and reports OnClosed, so
                            // a later open starts from a null field.
                            campaignDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    if (campaignDialog != null)
                                        campaignDialog = null;
                                    if (openCampaignListener != null)
                                        openCampaignListener.OnClosed();
                                }
                            });
                        } else {
                            if (isLandscape(context)) {
                                campaignDialog = new CampaignDialog(context, PopupDialogs.getThemeId(context), campaign, config, campaignClickListener, true, false);
                                campaignDialog.show();
                                campaignDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        if (campaignDialog != null)
                                            campaignDialog = null;
                                        if (openCampaignListener != null)
                                            openCampaignListener.OnClosed();
                                    }
                                });
                            } else {
                                campaignDialog = new CampaignDialog(context, PopupDialogs.getThemeId(context), campaign, config, campaignClickListener, false, false);
                                campaignDialog.show();
                                campaignDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        if (campaignDialog != null)
                                            campaignDialog = null;
                                        if (openCampaignListener != null)
                                            openCampaignListener.OnClosed();
                                    }
                                });
                            }
                        }
                        // Success is reported only after the dialog's show call has returned.
                        if (openCampaignListener != null)
                            openCampaignListener.OnOpenSuccess();
                        // open_campaign_page is not one of the kinds sent at once, so it joins the
                        // stored queue.
                        collectAction("open_campaign_page", campaign.getKey());

                    } else {
                        if (openCampaignListener != null)
                            openCampaignListener.OnOpenFailure();
                    }
                } catch (JSONException e) {
                    if (openCampaignListener != null)
                        openCampaignListener.OnOpenFailure();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (openCampaignListener != null)
                openCampaignListener.OnOpenFailure();
        }
    }

    /**
     * Only a dialog that is currently showing is dismissed and cleared; one that was built but
     * never shown stays referenced.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Handles the type 1 join reply. A timeout shows the error strings, and a null or empty body
     * shows the empty-response strings. Result true marks the campaign complete and opens its URL;
     * if that launch fails, the join-fail strings are shown. Every path that does not open a URL
     * or return early ends in the message dialog at the bottom.
     */
    private void callbackJoinCampaign(ApiResponse response) {
        dismissProgressDialog();

        String title = "", text = "";
        if (response != null && response.isTimeout()) {
            title = config.errorTitle;
            text = config.errorMessage;
        } else if (response == null || response.getBody().length() <= 0) {
            title = config.emptyResponseTitle;
            text = config.emptyResponseMessage;
        } else {
            try {
                AdLog.writeLog(context, logTag, "callbackJoinOpenCampaign result = " + response.getBody(), 3);
                JSONObject resultObject = new JSONObject(response.getBody());
                boolean result = resultObject.getBoolean("Result");
                String resultMsg = resultObject.getString("ResultMsg");
                int resultCode = resultObject.getInt("ResultCode");
                String redirectURL = resultObject.has("RedirectURL") ? !resultObject.isNull("RedirectURL") ? resultObject.getString("RedirectURL") : "" : "";

                if (result) {
                    AdLog.writeLog(context, logTag, "callbackJoinOpenCampaign success, redirectURL = " + redirectURL, 3);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri openURL = Uri.parse(redirectURL);
                    // The campaign's direct URL, when it has one, takes precedence over the
                    // RedirectURL from the reply.
                    if (campaign.hasDirectUrl()) {
                        openURL = Uri.parse(campaign.getDirectUrl());
                    }

                    intent.setData(openURL);

                    try {
                        // The complete flag is stored before the launch is tried.
                        SharedPreferenceHelper.getInstance().setCompleteFlag(context, campaign.getKey());
                        context.startActivity(intent);
                        return;
                    } catch (Exception ignored) {

                        title = config.joinFailTitle;
                        text = config.joinFailMessage;
                    }
                } else {
                    // Codes 999 and 1000 show the fixed terminated message. Any other code shows
                    // the server's ResultMsg and returns at once; for example, code 500 shows its
                    // own message.
                    if (resultCode == 999 || resultCode == 1000) {
                        title = config.joinFailTitle;
                        text = config.terminatedMessage;
                    } else {
                        String errorMessage = resultMsg;
                        showLoadingDialog(config.joinFailTitle, errorMessage);
                        return;
                    }
                }
            } catch (Exception e) {
                // Also reached when campaign is null, since campaign.hasDirectUrl throws.
                title = config.errorTitle;
                text = config.errorMessage;
            }
        }
        showLoadingDialog(title, text);

    }

    /**
     * Passes when GET_ACCOUNTS is granted, or when bit value 1 is set in the permission mask.
     * Example: a mask of 9 (binary 1001) exempts both the account and the storage check, while a
     * mask of 8 exempts only storage.
     */
    private boolean hasAccountPermission() {
        try {
            boolean hasPermission = checkPermission2(android.Manifest.permission.GET_ACCOUNTS);
            if (!hasPermission) {
                // getInstance returns this same singleton once it exists, so the mask read is this
                // object's own.
                int flags = getInstance(context).getPermissionFlags();
                AdLog.writeLog(context, logTag, "exceptionPermissionList : " + flags, 3);
                if ((flags & 1) >= 1) {
                    AdLog.writeLog(context, logTag, "ExceptionPermissionList has GET_ACCOUNT", 3);
                    hasPermission = true;
                }
            }

            return hasPermission;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Same pattern as hasAccountPermission, with bit value 8 for WRITE_EXTERNAL_STORAGE.
     */
    private boolean hasStoragePermission() {
        try {
            boolean hasPermission = checkPermission2(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (!hasPermission) {
                int flags = getInstance(context).getPermissionFlags();

                AdLog.writeLog(context, logTag, "exceptionPermissionList : " + flags, 3);

                if ((flags & 8) >= 1) {
                    AdLog.writeLog(context, logTag, "ExceptionPermissionList has WRITE_EXTERNAL_STORAGE", 3);
                    hasPermission = true;
                }
            }

            return hasPermission;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * When phone state is not required, the check counts as passed, so the entry points' combined
     * checks rest on the other two alone.
     */
    private boolean hasPhoneStatePermission() {
        try {
            if (!isPhoneStateEnabled())
                return true;

            return checkPermission2(android.Manifest.permission.READ_PHONE_STATE);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Preloads the image of the popup at the cursor, choosing the landscape or portrait URL from
     * the stored activity's orientation; with no activity it assumes portrait. A cursor out of
     * range throws, and the exception is dropped.
     */
    private void showCurrentPopupAd() {
        try {
            boolean isLandscape = false;
            if (activity != null) {
                Configuration configuration = activity.getResources().getConfiguration();
                if (configuration != null) {
                    if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        isLandscape = true;
                    }
                }
            }
            if (isLandscape) {
                ImageLoader.load(context, popupAds.get(currentPopupIndex).getLandscapeImageUrl(), 0, 0);
            } else {
                ImageLoader.load(context, popupAds.get(currentPopupIndex).getPortraitImageUrl(), 0, 0);
            }
        } catch (Exception ignored) {
        }
    }

    public void onVideoAdClosed() {
        if (showVideoListener != null) {
            showVideoListener.OnVideoAdClose();
        }
    }

    /**
     * The log line is written only when a listener is set.
     */
    public void onOfferWallClosed() {
        if (eventListener != null) {
            AdLog.printLog(context, "AP_OFFER", "called onClosedOfferWallPage", 3);
            eventListener.OnClosedOfferWallPage();
        }
    }

    /**
     * The mask is persisted first; if persisting throws, the field keeps its old value, so memory
     * and storage stay in step.
     */
    public void setPermissionFlags(int flags) {
        try {

            SharedPreferenceHelper.getInstance().putInt(context, "adpopcorn_sdk_flag", "exceptionPermissionList", flags);
            permissionFlags = flags;
        } catch (Exception ignored) {
        }
    }

    /**
     * Refreshes the strings and display metrics, then shows either the history or the regular
     * offer wall dialog, chosen by the style flag. The translucent full-screen theme id switches
     * the dialog into transparent mode. Orientation is read once when the dialog is built.
     */
    public void showOfferWall(Activity activity, String token) {
        try {
            DisplayUtil.init(activity);
            ResourceStrings r = ResourceStrings.getInstance();
            r.load();
            int themeId = PopupDialogs.getThemeId(activity);
            boolean transparentMode = false;
            if (themeId == android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
                transparentMode = true;
            boolean isLandscape = false;
            Configuration configuration = activity.getResources().getConfiguration();
            if (configuration != null) {
                if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    isLandscape = true;
                }
            }
            boolean isHistoryMode = StyleConfig.getInstance().getBoolean("OFFERWALL_TOSS_MEDIA_MODE");
            Dialog d;
            if (isHistoryMode)
                d = new HistoryOfferWallDialog(activity, themeId, isLandscape, r, transparentMode, token);
            else
                d = new OfferWallDialog(activity, themeId, isLandscape, r, transparentMode, token);
            d.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans the permission results and stops at the first denial of GET_ACCOUNTS or
     * WRITE_EXTERNAL_STORAGE, or of READ_PHONE_STATE when phone state is required; other
     * permissions are ignored. If all were granted, on API 26 and above, and no account of type
     * com.google is visible, the account chooser is started from the stored activity.
     */
    public void onRequestPermissionsResult(Context context, int requestCode, String[] permissions, int[] grantResults) {
        try {
            AdLog.writeLog(context, logTag, "onRequestPermissionsResult", 3);
            boolean allGranted = true;
            for (int index = 0; index < permissions.length; index++) {
                if (permissions[index].equals(android.Manifest.permission.GET_ACCOUNTS)
                        || permissions[index].equals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    AdLog.writeLog(context, logTag, "onRequestPermissionsResult >> " + permissions[index] + " : " + grantResults[index], 3);
                    if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                        allGranted = false;
                        break;
                    }
                }
                if (isPhoneStateEnabled() && permissions[index].equals(android.Manifest.permission.READ_PHONE_STATE)) {
                    AdLog.writeLog(context, logTag, "onRequestPermissionsResult >> " + permissions[index] + " : " + grantResults[index], 3);
                    if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                        allGranted = false;
                        break;
                    }
                }
            }

            // From API 26, accounts are visible to an app only after the user picks them, which is
            // why the chooser is offered when none can be seen.
            if (allGranted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
                if (accounts != null && accounts.length != 0) {
                    return;
                }
                dismissLoadingDialog();
                Intent intent = AccountManager.newChooseAccountIntent(null, null, new String[]{"com.google"}, null, null, null, null);
                // activity is set only by showPermissionDialog or showPopupAd; if it is null, the
                // call throws and the catch below swallows it.
                activity.startActivityForResult(intent, storagePermissionRequestCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns whether the activity should be treated as landscape. If the activity already asks
     * for a fixed orientation, the current configuration answers directly. Otherwise, unless the
     * stored all-orientations flag is set, it locks the activity to its current orientation, using
     * the sensor variant when the stored portrait_sensor (default false) or landscape_sensor
     * (default true) flag allows. An undefined or square configuration returns false without
     * locking.
     */
    public boolean applyOrientation(Activity activity) {
        try {
            AdLog.printLog(context, "AP_OFFER", "setScreenConfiguration : " + activity.getRequestedOrientation(), 3);

            // Any exception in this block falls through to the locking logic below, as an
            // unspecified orientation would.
            if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                Configuration config = activity.getResources().getConfiguration();
                switch (config.orientation) {
                    case Configuration.ORIENTATION_PORTRAIT:
                        return false;

                    case Configuration.ORIENTATION_LANDSCAPE:
                        return true;

                    default:
                        return false;
                }

            }
        } catch (Exception ignored) {
        }

        boolean isSupportAllScreenOrientation = SharedPreferenceHelper.getInstance().getBoolean2(context, "adpopcorn_sdk_flag", "allScreenOrientation", false);

        Configuration config = activity.getResources().getConfiguration();

        AdLog.printLog(context, "AP_OFFER", "isSupportAllScreenOrientation : " + isSupportAllScreenOrientation + ", config.orientation : " + config.orientation, 3);

        if (!isSupportAllScreenOrientation) {
            switch (config.orientation) {
                case Configuration.ORIENTATION_PORTRAIT:
                    boolean isSupportPortraitSensor = SharedPreferenceHelper.getInstance().getBoolean2(context, "adpopcorn_sdk_flag", "portrait_sensor", false);
                    // The sensor-based portrait and landscape constants exist from API 9, which is
                    // the version this check compares against.
                    if (isSupportPortraitSensor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                    } else {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }

                    return false;

                case Configuration.ORIENTATION_LANDSCAPE:
                    boolean isSupportLandscapeSensor = SharedPreferenceHelper.getInstance().getBoolean2(context, "adpopcorn_sdk_flag", "landscape_sensor", true);
                    if (isSupportLandscapeSensor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    } else {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }

                    return true;
            }
        } else {
            switch (config.orientation) {
                case Configuration.ORIENTATION_PORTRAIT:
                    return false;

                case Configuration.ORIENTATION_LANDSCAPE:
                    return true;
            }
        }
        return false;
    }

    /**
     * Stores the context and listener, sets the cursor to 0, then requests the list as type 17 if
     * all required permissions pass; otherwise it reports 5010. With a null listener and missing
     * permissions, nothing is sent and nothing is reported.
     */
    public void loadVideoAd(Context context, IAPLoadVideoAdEventListener listener) {
        try {
            this.context = context;
            loadVideoListener = listener;

            currentVideoIndex = 0;
            if (hasAccountPermission() && hasStoragePermission() && hasPhoneStatePermission()) {
                if (apiClient == null)
                    apiClient = new ApNetworkController(context);

                apiClient.requestEarnableInfo(17, "https://api.example/ap/v1/sdk/video/videolist", this);
            } else {
                if (listener != null) {
                    APVideoError error = new APVideoError(5010, "Missing required permissions");
                    listener.OnLoadVideoAdFailure(error);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the cached popup list first, so showPopupAd finds nothing to show until the new reply
     * arrives. After the permission checks, on API 26 and above and without the account exemption
     * bit, it also needs a visible com.google account. It then sends type 22 and reports a
     * load_popup_ad action at once.
     */
    public void loadPopupAd(Context context, IAPPopupAdEventListener listener) {
        try {
            this.context = context;
            popupAdListener = listener;

            if (popupAds != null) {
                popupAds.clear();
            }

            if (hasAccountPermission() && hasStoragePermission() && hasPhoneStatePermission()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Bit value 1 in the mask exempts the account requirement, the same bit
                    // hasAccountPermission tests.
                    boolean noAccount = (getPermissionFlags() & 1) == 0;
                    if (noAccount) {
                        Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
                        if (accounts == null || accounts.length == 0) {
                            if (listener != null) {
                                APPopupAdError error = new APPopupAdError(5010, "Missing required permissions");
                                listener.OnLoadPopupAdFailure(error);
                                return;
                            }
                        }
                    }
                }

                if (apiClient == null)
                    apiClient = new ApNetworkController(context);

                apiClient.requestEarnableInfo(22, "https://api.example/ap/v1/sdk/media/popup", this);

                // load_popup_ad is one of the kinds collectAction sends at once instead of
                // queueing.
                collectAction("load_popup_ad", "");

            } else {
                if (listener != null) {
                    APPopupAdError error = new APPopupAdError(5010, "Missing required permissions");
                    listener.OnLoadPopupAdFailure(error);
                    return;
                }
            }
        } catch (Exception e) {
            if (listener != null) {
                APPopupAdError error = new APPopupAdError(9999, "Unknwon excepton");
                listener.OnLoadPopupAdFailure(error);
            }
        }
    }

    /**
     * Needs an earlier successful load: a cursor of -1 reports 5003 to the load listener and
     * returns. If the ad at the cursor carries an auth token, a type 18 join request goes out
     * first and callbackShowVideoAd plays the ad; without a token the ad plays at once.
     */
    public void playVideoAd(Context context, IAPShowVideoAdEventListener listener) {
        try {
            if (currentVideoIndex == -1) {
                if (loadVideoListener != null) {
                    APVideoError error = new APVideoError(5003, "No Popup Ad Loaded");
                    loadVideoListener.OnLoadVideoAdFailure(error);
                    return;
                }
            }

            this.context = context;
            showVideoListener = listener;

            // The strings are reloaded here because the toasts in callbackShowVideoAd read them.
            config = ResourceStrings.getInstance();
            config.load();
            if (videoAds != null && videoAds.size() > 0) {
                AdInfo adInfo = videoAds.get(currentVideoIndex);
                if (adInfo != null && adInfo.getAuth() != null && adInfo.getAuth().length() > 0) {
                    // callbackShowVideoAd dismisses this spinner; the catch below dismisses it if
                    // sending fails.
                    showProgressDialog();

                    if (apiClient == null)
                        apiClient = new ApNetworkController(context);

                    JSONObject requestBody = new JSONObject();
                    requestBody.put("auth", adInfo.getAuth());
                    requestBody.put("network", AdUtils.getNetworkType(context));

                    if (testMode)
                        apiClient.requestWithJsonBody(18, "https://api-staging.example/ap/v1/sdk/video/joinvideocampaign", requestBody, this);
                    else
                        apiClient.requestWithJsonBody(18, "https://api.example/ap/v1/sdk/video/joinvideocampaign", requestBody, this);
                } else {
                    showVideoAd(context, adInfo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            dismissProgressDialog();
            if (listener != null) {
                listener.OnShowVideoAdFailure(new APVideoError(9999, "Unknwon excepton"));
            }
        }
    }

    /**
     * Dispatches each reply by the request type it was sent with, and ignores unknown types. No
     * request in this class is sent with type 23; callbackCollectPeriod handles any reply that
     * arrives with it.
     */
    @Override
    public void onNetResponseListener(int requestType, ApiResponse response) {
        switch (requestType) {
            case 1:
                callbackJoinCampaign(response);
                break;
            case 17:
                callbackLoadVideoAd(response);
                break;
            case 18:
                callbackShowVideoAd(response);
                break;
            case 15:
                callbackPendingRewardItems(response);
                break;
            case 16:
                callbackRewardCompleted(response);
                break;
            case 20:
                callbackCollectAction(response);
                break;
            case 26:
                // Single immediate action; the persisted queue is left untouched.
                break;
            case 23:
                callbackCollectPeriod(response);
                break;
            case 21:
                callbackRewardInfo(response);
                break;
            case 24:
                callbackParticipate(response);
                break;
            case 22:
                callbackLoadPopupAd(response);
                break;
            case 25:
                callbackOpenCampaign(response);
                break;
        }
    }

    /**
     * Shows a spinner and posts type 25 with the campaign key; callbackOpenCampaign dismisses the
     * spinner and handles the reply. This request always uses the production host, whatever
     * testMode holds.
     */
    public void openCampaignPage(Context context, String key, IAPOpenCampaignPageEventListener listener) {
        try {
            this.context = context;
            openCampaignListener = listener;

            if (apiClient == null)
                apiClient = new ApNetworkController(context);

            JSONObject requestBody = new JSONObject();
            requestBody.put("campaign_key", key);
            showProgressDialog();

            apiClient.requestWithJsonBody(25,
                    "https://api.example/ap/v1/sdk/media/opencampaignpage",
                    requestBody, this);
        } catch (Exception e) {
            if (openCampaignListener != null)
                openCampaignListener.OnOpenFailure();
        }
    }

    /**
     * Persists the id so restoreUserId can apply it again after a restart, then updates the
     * settings and the signer credentials. bypassLog suppresses the log line, and restoreUserId
     * passes true.
     */
    public void setUserId(Context context, String userId, boolean bypassLog) {

        try {
            //logging
            if (!bypassLog)
                AdLog.writeLog(context, "IGAW_ADPOPCORN", "AdPopcorn >> setUserId : " + userId, 2);
            SharedPreferenceHelper.getInstance().putString(context, "adpopcorn_parameter", "adpopcorn_sdk_usn", userId);

            setUserIdInternal(userId);
        } catch (Exception ignored) {
        }

    }

    @Override
    public void onDidGiveRewardItemResult(boolean isSuccess, String message, int sentItemCount, String rewardKey) {
        if (clientRewardListener != null)
            clientRewardListener.onDidGiveRewardItemResult(isSuccess, message, sentItemCount, rewardKey);
    }

    @Override
    public void onGetRewardInfo(boolean success, String rewardKey, APClientRewardItem[] clientRewards) {
        if (clientRewardListener != null)
            clientRewardListener.onGetRewardInfo(success, rewardKey, clientRewards);
    }

    /**
     * Handles the type 15 reply. Parsing also stores the signing values that later completions
     * use. Only a non-empty item list is forwarded, together with the stored reward key and the
     * validity reported by rewardRequestBuilder. A JSON error is logged and nothing is forwarded.
     */
    public void callbackPendingRewardItems(ApiResponse response) {
        try {
            if (response != null && response.getBody() != null) {
                List<APClientRewardItem> rewardItem = parseRewardItems(response.getBody());
                if (rewardItem == null)
                    AdLog.writeLog(context, rewardLogTag, "rewardItem null", 0);

                if (rewardItem != null && rewardItem.size() > 0) {
                    APClientRewardItem[] rewards = rewardItem.toArray(new APClientRewardItem[0]);
                    onGetRewardInfo(rewardRequestBuilder.isValid(), rewardRequestBuilder.getRewardKey(), rewards);
                }
            } else {
                AdLog.writeLog(context, rewardLogTag, "callbackGetPendingRewardItems response Null", 0);
            }
        } catch (Exception e) {
            AdLog.writeLog(context, rewardLogTag, "callbackGetPendingRewardItems = \n " + e.getMessage(), 0);
            e.printStackTrace();
        }
    }

    public void setClientRewardListener(IAPClientRewardCallbackListener listener) {
        this.clientRewardListener = listener;
    }

    /**
     * Uses the context field as it stands: the constructor's context unless a later entry point
     * replaced it. The reply arrives as type 21 in callbackRewardInfo.
     */
    public void getRewardInfo(IAPRewardInfoCallbackListener listener) {
        rewardInfoListener = listener;
        if (apiClient == null)
            apiClient = new ApNetworkController(context);

        if (testMode)
            apiClient.requestEarnableInfo(21, "https://api-staging.example/ap/v1/sdk/media/offerwallsummary", this);
        else
            apiClient.requestEarnableInfo(21, "https://api.example/ap/v1/sdk/media/offerwallsummary", this);
    }

    public void setEventListener(IAdPOPcornEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Does not persist anything; setUserId is the path that stores the id.
     */
    public void setUserIdInternal(String usn) {

        try {
            if (sdkSettings != null)
                sdkSettings.setUsn(usn);

            // The signer gets the whole credential set again, because setCredentials takes all
            // three values together.
            if (pendingRewardStore != null && sdkSettings != null)
                pendingRewardStore.setCredentials(sdkSettings.getAppKey(), sdkSettings.getUsn(), sdkSettings.getHashKey(), context);

        } catch (Exception ignored) {
        }

    }

    /**
     * Posts type 24 with the campaign key; callbackParticipate reports the result to the listener
     * stored here. No spinner is shown by this method.
     */
    public void tryParticipateCampaign(String key, IAdPopcornParticipateEventListener listener) {
        try {
            participateListener = listener;
            if (apiClient == null)
                apiClient = new ApNetworkController(context);

            JSONObject requestBody = new JSONObject();
            requestBody.put("campaign_key", key);
            apiClient.requestWithJsonBody(24, "https://api.example/ap/v1/sdk/media/tryparticipatecampaign", requestBody, this);
        } catch (Exception e) {
            if (participateListener != null)
                participateListener.OnParticipateResult(false, 200, "Exception", null);
        }
    }

    /**
     * Every key reaches sdkSettings, but only the two key names compared below also refresh the
     * credentials of both request builders, since those builders copy the app key and hash key.
     */
    public void setMetaValue(String key, String value) {
        try {

            if (sdkSettings != null)
                sdkSettings.setConfig(key, value);

            if (key.equals("igaworks_app_key")) {
                pendingRewardStore.setCredentials(sdkSettings.getAppKey(), sdkSettings.getUsn(), sdkSettings.getHashKey(), context);
                adRequestBuilder.setCredentials(sdkSettings.getAppKey(), sdkSettings.getHashKey(), context);
            } else if (key.equals("igaworks_hash_key")) {
                pendingRewardStore.setCredentials(sdkSettings.getAppKey(), sdkSettings.getUsn(), sdkSettings.getHashKey(), context);
                adRequestBuilder.setCredentials(sdkSettings.getAppKey(), sdkSettings.getHashKey(), context);
            }

        } catch (Exception ignored) {
        }
    }

    public void sendPendingRewards(boolean isUnity) {
        try {
            if (isUnity || extraFlag) {
            }

            // Runs only in client-reward mode with a reward listener set; otherwise pending
            // rewards are not requested.
            if (clientRewardEnabled && hasClientRewardListener()) {
                // With a cached ad id the request goes out at once. Otherwise a new thread asks
                // AdIdManager, and the request is sent from its callback only if a non-null id
                // comes back.
                if (sdkSettings.isAdIdFetched()) {
                    sendPendingClientReward(sdkSettings.getAdId());
                } else {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            AdIdManager adIdManager = AdIdManager.getInstance(context);
                            adIdManager.requestAdId(context, new AdIdCallbacks.AdIdListener() {
                                @Override
                                public void onAdIdReceived(AdIdCallbacks.AdIdInfo adIdInfo) {
                                    if (adIdInfo != null) {
                                        sendPendingClientReward(adIdInfo.getAdId());
                                    }
                                }
                            });
                        }
                    }).start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public AdParameters getSdkSettings() {
        return sdkSettings;
    }

    /**
     * The sentinel default tells an id that was never stored apart from any stored value; a stored
     * id, even an empty one, is applied again without logging.
     */
    public String restoreUserId(Context context) {
        try {
            String usn = SharedPreferenceHelper.getInstance().getString2(context, "adpopcorn_parameter", "adpopcorn_sdk_usn", "__UNDEFINED__USN__");
            if (!usn.equals("__UNDEFINED__USN__")) {
                AdLog.printLog(context, "AP_OFFER", "restoreUsn : " + usn, 3);
                setUserId(context, usn, true);
                return usn;
            }
        } catch (Exception ignored) {
        }

        return this.usn;
    }

    /**
     * Uses the same sentinel scheme as restoreUserId, so only a market that was actually saved
     * replaces the current one.
     */
    public void applyMarket(Context context) {
        try {
            String market = SharedPreferenceHelper.getInstance().getString2(context, "adpopcorn_parameter", "adpopcorn_sdk_market", "__UNDEFINED__MARKET__");
            if (!market.equals("__UNDEFINED__MARKET__")) {
                setMarket(market);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * With every required permission, on API 26 and above and without a visible com.google
     * account, it shows a dialog whose second button opens the account chooser. Without them, on
     * API 23 and above, the first call requests the runtime permissions and later calls show a
     * dialog that links to this app's settings screen. Below API 23 it shows a plain message,
     * since permissions there are granted at install.
     */
    public void showPermissionDialog(Activity activity) {
        this.context = activity;
        this.activity = activity;
        config = ResourceStrings.getInstance();
        config.load();

        DisplayUtil.init(activity);

        boolean isLandscape = false;
        if (this.activity != null) {
            Configuration configuration = this.activity.getResources().getConfiguration();
            if (configuration != null) {
                if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    isLandscape = true;
                }
            }
        }

        if (hasAccountPermission() && hasStoragePermission() && hasPhoneStatePermission()) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
                if (accounts == null || accounts.length == 0) {
                    dismissLoadingDialog();
                    String title = config.accountTitle;
                    String message = config.accountMessage;
                    String buttonText = config.confirmButtonText;
                    String settingsText = config.accountButtonText;
                    loadingDialog = new PopupDialogs.ErrorDialog(context, PopupDialogs.getThemeId(activity), title, message, -1, buttonText, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissLoadingDialog();
                        }
                    }, settingsText, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissLoadingDialog();
                            Intent intent = AccountManager.newChooseAccountIntent(null, null, new String[]{"com.google"}, null, null, null, null);
                            AdPopcornCore.this.activity.startActivityForResult(intent, storagePermissionRequestCode);
                        }
                    }, isLandscape);

                    loadingDialog.setCancelable(false);
                    loadingDialog.show();
                }
            }
        } else {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    SharedPreferenceHelper prefs = SharedPreferenceHelper.getInstance();
                    // The asked flag is saved before the request, so this method triggers the
                    // system prompt only once; later calls fall to the settings dialog.
                    boolean ask = prefs.getBoolean2(context, "adpopcorn_parameter", "asked_get_account_permission", false);
                    if (!ask) {
                        prefs.putBoolean(context, "adpopcorn_parameter", "asked_get_account_permission", true);
                        // READ_PHONE_STATE joins the request only when phone state is required,
                        // matching what onRequestPermissionsResult checks.
                        if (isPhoneStateEnabled())
                            activity.requestPermissions(new String[]{android.Manifest.permission.GET_ACCOUNTS, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_PHONE_STATE}, accountPermissionRequestCode);
                        else
                            activity.requestPermissions(new String[]{android.Manifest.permission.GET_ACCOUNTS, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, accountPermissionRequestCode);

                        // Returning skips the show call at the end; the outcome arrives through
                        // onRequestPermissionsResult.
                        return;
                    } else {
                        dismissLoadingDialog();

                        String title = config.permissionTitle;
                        String message = config.permissionMessageWithSettings;
                        String buttonText = config.confirmButtonText;
                        String settingsText = config.settingsButtonText;

                        loadingDialog = new PopupDialogs.ErrorDialog(activity, PopupDialogs.getThemeId(activity), title, message, -1, buttonText, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismissLoadingDialog();
                            }
                        }, settingsText, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismissLoadingDialog();

                                try {
                                    // The package URI tells the settings screen which app's
                                    // details to open.
                                    Intent intent = new Intent(settingsAction, Uri.parse("package:" + context.getPackageName()));
                                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                } catch (Exception ignored) {
                                    // If no settings screen can be opened, a help page opens in a
                                    // browser instead.
                                    openUrl("https://docs.example/faq");
                                }
                            }
                        }, isLandscape);
                        loadingDialog.setCancelable(false);

                    }
                } else {

                    dismissLoadingDialog();

                    String title = config.permissionTitle;
                    String message = config.permissionMessage;
                    String buttonText = config.confirmButtonText;
                    loadingDialog = new PopupDialogs.ErrorDialog(activity, PopupDialogs.getThemeId(activity), title, message, -1, buttonText, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissLoadingDialog();
                        }
                    }, isLandscape, false);
                    loadingDialog.setCancelable(false);
                }
                // Shows whichever dialog one of the two branches above built.
                loadingDialog.show();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Handles the type 16 reply for both completion paths, and forwards the parsed success flag,
     * message, code and the request's key to the client reward listener.
     */
    public void callbackRewardCompleted(ApiResponse response) {
        try {
            AdLog.writeLog(context, rewardLogTag, "callbackOnRewardCompleted", 3);
            if (response != null && response.getBody() != null) {
                RewardCompleteParser rewardCompleteParser = new RewardCompleteParser(context, response.getBody());
                rewardCompleteParser.parse();

                boolean isReward = rewardCompleteParser.isSuccess();
                int resultCode = rewardCompleteParser.getResultCode();
                String message = rewardCompleteParser.getResultMessage();
                String ptid = response.getRewardKey();
                AdLog.writeLog(context, rewardLogTag, "callback On Reward Completed " + isReward + "/" + message + "/" + resultCode + "/" + ptid, 3);
                onDidGiveRewardItemResult(isReward, message, resultCode, ptid);
            }
        } catch (Exception e) {
            AdLog.writeLog(context, rewardLogTag, "callbackOnRewardCompleted Exception - \n" + e.getMessage(), 0);
            e.printStackTrace();
        }
    }

    public void setMarket(String market) {
        if (sdkSettings != null)
            sdkSettings.setMarket(market);
    }

    /**
     * Builds one action record holding the type, optional data and a timestamp in milliseconds.
     * open_offerwall first flushes the stored queue and then sends itself alone. The three popup
     * actions are sent alone at once. Every other action is added to the stored queue for the next
     * flush. Immediate sends use type 26, whose reply is ignored, so they are never resent.
     */
    public void collectAction(String actionName, String params) {

        try {

            AdLog.writeLog(context, logTag, "collectAdpopcornAction : " + actionName + ", params : " + params, 2);

            JSONObject requestBody = new JSONObject();
            requestBody.put("action_type", actionName);
            // Null or empty params leave out additional_data altogether.
            if (params != null && params.length() > 0) {
                requestBody.put("additional_data", params);
            }
            requestBody.put("action_timestamp", Calendar.getInstance().getTimeInMillis());

            if (actionName.equals("open_offerwall")) {
                flushActions();
                if (apiClient == null)
                    apiClient = new ApNetworkController(context);

                JSONArray actionList = new JSONArray();
                actionList.put(requestBody);
                if (testMode)
                    apiClient.requestWithAppList(26, "https://api-staging.example/ap/v1/sdk/behavior/action", "action", actionList, this);
                else
                    apiClient.requestWithAppList(26, "https://api.example/ap/v1/sdk/behavior/action", "action", actionList, this);


            } else if (actionName.equals("load_popup_ad") || actionName.equals("impression_popup_ad") || actionName.equals("click_popup_ad")) {

                if (apiClient == null)
                    apiClient = new ApNetworkController(context);

                JSONArray actionList = new JSONArray();
                actionList.put(requestBody);

                if (testMode)
                    apiClient.requestWithAppList(26, "https://api-staging.example/ap/v1/sdk/behavior/action", "action", actionList, this);
                else
                    apiClient.requestWithAppList(26, "https://api.example/ap/v1/sdk/behavior/action", "action", actionList, this);

            } else {
                // Reads, appends to and writes back the stored array. A corrupt stored string
                // throws in the JSONArray constructor, and the new action is lost.
                String existActionList = SharedPreferenceHelper.getInstance().getString2(context, "adpopcorn_action", "collected_action_list", "");
                JSONArray actionArray;

                if (existActionList != null && existActionList.length() > 0) {
                    actionArray = new JSONArray(existActionList);
                } else {
                    actionArray = new JSONArray();
                }

                actionArray.put(requestBody);

                SharedPreferenceHelper.getInstance().putString(context, "adpopcorn_action", "collected_action_list", actionArray.toString());
            }

        } catch (Exception ignored) {

        }
    }

    public void setClientRewardEnabled(boolean enabled) {
        this.clientRewardEnabled = enabled;
    }

    public boolean hasClientRewardListener() {
        return clientRewardListener != null;
    }

    /**
     * Throws JSONException on bad input. As a side effect it stores app key, user id, secret key,
     * ad id, reward key and timestamp for later completion requests.
     */
    protected List<APClientRewardItem> parseRewardItems(String responseBody) throws JSONException {
        RequestTimestamp parser = new RequestTimestamp(context, responseBody);
        List<APClientRewardItem> rewardItems = parser.getRewardItems();
        rewardRequestBuilder.setAppKey(parser.getAppKey());
        rewardRequestBuilder.setUserId(parser.getUserId());
        rewardRequestBuilder.setSecretKey(parser.getSecretKey());
        rewardRequestBuilder.setAdId(parser.getAdId());
        rewardRequestBuilder.setRewardKey(parser.getRewardKey());
        rewardRequestBuilder.setTimestamp(parser.getTimestamp());
        return rewardItems;
    }

    public void setPhoneStateEnabled(boolean isEnabled) {
        this.phoneStateEnabled = isEnabled;
    }

    public void setExtraFlag(boolean flag) {
        this.extraFlag = flag;
    }

    public boolean isPhoneStateEnabled() {
        return phoneStateEnabled;
    }

    public boolean isExtraFlag() {
        return extraFlag;
    }

    /**
     * An in-memory zero counts as unset, so both an unset field and an explicit zero read the
     * stored mask, which defaults to 0.
     */
    public int getPermissionFlags() {
        if (permissionFlags == 0)
            return SharedPreferenceHelper.getInstance().getInt2(context, "adpopcorn_sdk_flag", "exceptionPermissionList", 0);
        return permissionFlags;
    }

    /**
     * Sends the whole stored queue as type 20. The queue is cleared only when
     * callbackCollectAction sees a true Result, so a failed flush keeps the actions for the next
     * one.
     */
    public void flushActions() {
        try {
            String existingActionList = SharedPreferenceHelper.getInstance().getString2(context, "adpopcorn_action", "collected_action_list", "");
            if (existingActionList != null && existingActionList.length() > 0) {
                AdLog.writeLog(context, logTag, "flushAdPopcornAction activity exists", 2);
                JSONArray actionArray = new JSONArray(existingActionList);
                if (apiClient == null)
                    apiClient = new ApNetworkController(context);

                if (testMode)
                    apiClient.requestWithAppList(20, "https://api-staging.example/ap/v1/sdk/behavior/action", "action", actionArray, this);
                else
                    apiClient.requestWithAppList(20, "https://api.example/ap/v1/sdk/behavior/action", "action", actionArray, this);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows the popup at the cursor in a dialog, records an impression and reports show success.
     * On dismissal the cursor moves: past the last ad it becomes -1 and 5005 is reported,
     * otherwise the next ad is announced and its image preloaded. OnPopupAdClose fires either way.
     * Example with two ads: the first close moves the cursor from 0 to 1, and the second sets it
     * to -1.
     */
    public void showPopupAd(Activity activity) {
        try {
            DisplayUtil.init(activity);
            if (currentPopupIndex == -1) {
                if (popupAdListener != null) {
                    APPopupAdError error = new APPopupAdError(5003, "No Popup Ad Loaded");
                    popupAdListener.OnShowPopupAdFailure(error);
                    return;
                }
            }

            this.context = activity;
            this.activity = activity;
            if (popupAds != null && popupAds.size() > 0) {
                PopupAd adInfo = popupAds.get(currentPopupIndex);
                if (adInfo != null) {
                    boolean isLandscape = false;
                    if (this.activity != null) {
                        Configuration configuration = this.activity.getResources().getConfiguration();
                        if (configuration != null) {
                            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                isLandscape = true;
                            }
                        }
                    }
                    // The theme id is read from context, which the line above set to this
                    // activity.
                    PopupAdDialog popupAdDialog = new PopupAdDialog(this.activity, PopupDialogs.getThemeId(context), isLandscape, adInfo);
                    popupAdDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            try {
                                if (currentPopupIndex >= popupAds.size() - 1) {
                                    currentPopupIndex = -1;
                                    if (popupAdListener != null) {
                                        APPopupAdError error = new APPopupAdError(5005, "All loaded popup ad shown");
                                        popupAdListener.OnLoadPopupAdFailure(error);
                                    }
                                } else {
                                    currentPopupIndex++;
                                    if (popupAdListener != null) {
                                        popupAdListener.OnLoadPopupAdSuccess();
                                    }

                                    showCurrentPopupAd();
                                }
                            } catch (Exception ignored) {
                            } finally {
                                // Placed in finally so the close callback runs even when the
                                // cursor step throws.
                                if (popupAdListener != null) {
                                    popupAdListener.OnPopupAdClose();
                                }
                            }
                        }
                    });

                    popupAdDialog.show();


                    // impression_popup_ad is sent at once, like the other popup actions.
                    collectAction("impression_popup_ad", adInfo.getKey());
                    if (popupAdListener != null) {
                        popupAdListener.OnShowPopupAdSuccess();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (popupAdListener != null) {
                APPopupAdError error = new APPopupAdError(9999, "Unknwon excepton");
                popupAdListener.OnShowPopupAdFailure(error);
            }
        }
    }

    /**
     * Confirms a reward on the video path. With a cached ad id it sends at once. Otherwise a new
     * thread runs RewardRequestRunnable, which asks for the ad id, and VideoRewardCallback sends
     * only if that id is non-null.
     */
    public void didGiveRewardItemWithKey(String rewardKey, String ptid) {
        AdLog.writeLog(context, rewardLogTag, "didGiveRewardItemWithRewardKey", 3);
        try {
            if (sdkSettings.isAdIdFetched()) {
                sendCompleteReward(rewardKey, ptid, sdkSettings.getAdId());
            } else {
                new Thread(new RewardRequestRunnable(this, rewardKey, ptid)).start();
            }
        } catch (Exception e) {
            AdLog.writeLog(context, rewardLogTag, "didGiveRewardItemWithRewardKey Exception - \n " + e.getMessage(), 0);
            e.printStackTrace();
        }
    }

    /**
     * Confirms a client reward. With a cached ad id it sends at once; otherwise it starts a thread
     * running a RewardItemRunnable built from this core and the reward key.
     */
    public void didGiveRewardItem(String rewardKey) {
        AdLog.writeLog(context, rewardLogTag, "didGiveRewardItem", 3);
        try {
            if (sdkSettings.isAdIdFetched()) {
                sendCompleteClientReward(rewardKey, sdkSettings.getAdId());
            } else {
                new Thread(new RewardItemRunnable(this, rewardKey)).start();
            }
        } catch (Exception e) {
            AdLog.writeLog(context, rewardLogTag, "didGiveRewardItem Exception - \n " + e.getMessage(), 0);
            e.printStackTrace();
        }
    }

    /**
     * Throws RuntimeException when the manifest selects client rewards but no client reward
     * listener has been set, so it has to run after setClientRewardListener. NameNotFoundException
     * propagates to the caller, and a missing meta-data bundle throws when read.
     */
    public void validateRewardSetting(Context context) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        Boolean isClientType = false;
        String rewardType = "";
        if (applicationInfo.metaData.containsKey("igaworks_reward_server_type")) {
            rewardType = (String) applicationInfo.metaData.get("igaworks_reward_server_type");
        }
        if (rewardType != null && rewardType.equals("client")) {
            isClientType = true;
        } else {
            isClientType = false;
        }

        if (isClientType != null && isClientType) {
            // getInstance also creates the singleton if it does not exist yet, in which case no
            // listener can have been set.
            AdPopcornCore core = AdPopcornCore.getInstance(context);
            if (!core.hasClientRewardListener()) {

                AdLog.printLog(context, "Environment setting fail", new Throwable().getStackTrace(), "you should set IAdPOPcornRewardItemCallbackListener. Because 'igaworks_reward_server_type' property is set 'client' in your 'AndroidManifest.xml'", 0);
                AdLog.printLog("you should set IAdPOPcornRewardItemCallbackListener. Because 'igaworks_reward_server_type' property is set 'client' in your 'AndroidManifest.xml'", context);
                throw new RuntimeException("you should set IAdPOPcornRewardItemCallbackListener. Because 'igaworks_reward_server_type' property is set 'client' in your 'AndroidManifest.xml'");
            }
        }
    }

    /**
     * Only an Activity context that is not finishing gets a spinner. Any other context fails the
     * cast, and nothing is shown.
     */
    public void showProgressDialog() {
        try {
            if (!((Activity) context).isFinishing()) {
                progressDialog = new PopupDialogs.LoadingDialog(context, PopupDialogs.getThemeId(context));
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        } catch (Exception ignored) {
        }
    }

}
