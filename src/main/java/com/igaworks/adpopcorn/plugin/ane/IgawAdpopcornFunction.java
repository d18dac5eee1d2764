/*
 * Acts as a native function of an Adobe AIR extension. Each call reads a method name from args[0],
 * maps it to one IgawAdpopcorn or IgawAdpopcornExtension call made with the current activity, and
 * reads any further parameters from args[1] onward. Methods that take a listener wrap the SDK
 * callbacks in anonymous classes. These forward each event through dispatchStatusEventAsync, with
 * the callback name as the event code and a message, JSON text or empty string as the level. Every
 * exception is caught and printed, and call always returns null, so results reach ActionScript
 * only through dispatched events.
 */
package com.igaworks.adpopcorn.plugin.ane;

import android.content.Context;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.igaworks.adpopcorn.IgawAdpopcorn;
import com.igaworks.adpopcorn.IgawAdpopcornExtension;
import com.igaworks.adpopcorn.cores.common.APPopupAdError;
import com.igaworks.adpopcorn.cores.common.APVideoError;
import com.igaworks.adpopcorn.cores.model.APClientRewardItem;
import com.igaworks.adpopcorn.interfaces.IAPClientRewardCallbackListener;
import com.igaworks.adpopcorn.interfaces.IAPLoadVideoAdEventListener;
import com.igaworks.adpopcorn.interfaces.IAPPopupAdEventListener;
import com.igaworks.adpopcorn.interfaces.IAPRewardInfoCallbackListener;
import com.igaworks.adpopcorn.interfaces.IAPShowVideoAdEventListener;
import com.igaworks.adpopcorn.interfaces.IAdPOPcornEventListener;

import org.json.JSONException;
import org.json.JSONObject;

public class IgawAdpopcornFunction implements FREFunction {
	
	/**
	 * Reassigned from the FREContext at the start of every call and passed as the Context to each
	 * SDK method.
	 */
	private Context activity;
	private final String LOG_TAG = "IgawAdpopcornANEPlugin";
	/**
	 * Each name must equal args[0] exactly, because matching uses case-sensitive equals.
	 */
	private final String METHOD_OPEN_OFFERWALL = "openOfferwall";
	private final String METHOD_OPEN_DIALOG_TYPE_OFFERWALL = "openDialogTypeOfferWall";
	private final String METHOD_OPEN_FEED_OFFERWALL = "openFeedOfferWall";
	private final String METHOD_SET_USER_ID = "setUserId";
	private final String METHOD_SET_SENSOR_LANDSCAPE_ENABLE = "setSensorLandscapeEnable";
	private final String METHOD_SET_EVENT_LISTENER = "setEventListener";
	private final String METHOD_LOAD_VIDEO_AD = "loadVideoAd";
	private final String METHOD_SHOW_VIDEO_AD = "showVideoAd";
	private final String METHOD_GET_CLIENT_PENDING_REWARD_ITEMS = "getClientPendingRewardItems";
	private final String METHOD_SET_CASH_REWARD_APP_FLAG = "setCashRewardAppFlag";
	private final String METHOD_USE_FLAG_SHOW_WHEN_LOCKED = "useFlagShowWhenLocked";
	private final String METHOD_SET_CLIENT_REWARD_CALLBACK_LISTENER = "setClientRewardCallbackListener";
	private final String METHOD_DID_GIVE_REWARD_ITEM = "didGiveRewardItem";
	private final String METHOD_SET_EXCEPTION_PERMISSION_LIST = "setExceptionPermissionList";
	private final String METHOD_GET_EARNABLE_TOTAL_REWARD_INFO = "getEarnableTotalRewardInfo";
	private final String METHOD_CHECK_REQUIRED_PERMISSION = "checkRequiredPermission";
	private final String METHOD_ON_REQUEST_PERMISSIONS_RESULT = "onRequestPermissionsResult";
	private final String METHOD_LOAD_POPUP_AD = "loadPopupAd";
	private final String METHOD_SHOW_POPUP_AD = "showPopupAd";
	
	private String methodName = "";
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		activity = context.getActivity();
				
		try {
			// args[0] must exist; an empty array throws ArrayIndexOutOfBoundsException, which the
			// final catch prints.
			methodName = args[0].getAsString();
			Log.d(LOG_TAG, "Method Name : " + methodName);
			
			if (methodName.equals(METHOD_OPEN_OFFERWALL)) {
				IgawAdpopcorn.openOfferWall(activity);				
			}
			else if (methodName.equals(METHOD_OPEN_DIALOG_TYPE_OFFERWALL)) {
				IgawAdpopcorn.openDialogTypeOfferWall(activity);
			}
			else if (methodName.equals(METHOD_OPEN_FEED_OFFERWALL)) {
				IgawAdpopcorn.openFeedOfferWall(activity);
			}
			else if (methodName.equals(METHOD_SET_USER_ID)) {
				// Branches that take parameters read args[1] or args[2] without checking the
				// length, so a missing argument ends in the catch-all before any SDK call.
				String userID = args[1].getAsString();
				
				IgawAdpopcorn.setUserId(activity, userID);
			}
			else if (methodName.equals(METHOD_SET_SENSOR_LANDSCAPE_ENABLE)) {
				boolean isEnable = args[1].getAsBool();
				
				IgawAdpopcorn.setSensorLandscapeEnable(activity, isEnable);				
			}
			else if (methodName.equals(METHOD_SET_EVENT_LISTENER)) {
				// Each setEventListener call creates and registers a new listener object.
				IAdPOPcornEventListener listener = new IAdPOPcornEventListener() {
					
					@Override
					public void OnClosedOfferWallPage()
					{
						Log.d(LOG_TAG, "OnClosedOfferWallPage");
						// The anonymous listeners capture the context parameter, and each dispatch
						// is guarded by a null check; callbacks with no data send an empty level
						// string.
						if(context != null) context.dispatchStatusEventAsync("OnClosedOfferWallPage", "");
					}
				};
				
				IgawAdpopcorn.setEventListener(activity, listener);
				
			}
			else if (methodName.equals(METHOD_LOAD_VIDEO_AD)) {
				IAPLoadVideoAdEventListener listener = new IAPLoadVideoAdEventListener() {
					
					@Override
					public void OnLoadVideoAdSuccess() {
						Log.d(LOG_TAG, "OnLoadVideoAdSuccess");
						if(context != null) context.dispatchStatusEventAsync("OnLoadVideoAdSuccess", "");
					}
					
					@Override
					public void OnLoadVideoAdFailure(APVideoError errorValue) {
						Log.d(LOG_TAG, "OnLoadVideoAdFailure");
						// The error's message text becomes the event level, so the receiver gets
						// the failure reason.
						if(context != null) context.dispatchStatusEventAsync("OnLoadVideoAdFailure", errorValue.getErrorMessage());
					}
				};
				
				IgawAdpopcorn.loadVideoAd(activity,listener);
			}
			else if (methodName.equals(METHOD_SHOW_VIDEO_AD)) {						
				IAPShowVideoAdEventListener listener = new IAPShowVideoAdEventListener() {
					
					@Override
					public void OnShowVideoAdSuccess() {
						Log.d(LOG_TAG, "OnShowVideoAdSuccess");
						if(context != null) context.dispatchStatusEventAsync("OnShowVideoAdSuccess", "");
					}
					
					@Override
					public void OnShowVideoAdFailure(APVideoError errorValue) {
						Log.d(LOG_TAG, "OnShowVideoAdFailure");
						if(context != null) context.dispatchStatusEventAsync("OnShowVideoAdFailure", errorValue.getErrorMessage());
					}
					
					@Override
					public void OnVideoAdClose() {
						Log.d(LOG_TAG, "OnVideoAdClose");
						if(context != null) context.dispatchStatusEventAsync("OnVideoAdClose", "");
					}
				};
				
				IgawAdpopcorn.showVideoAd(activity, listener);
			}
			else if (methodName.equals(METHOD_SET_CASH_REWARD_APP_FLAG)) {
				boolean isCashRewardApp = args[1].getAsBool();
				
				IgawAdpopcornExtension.setCashRewardAppFlag(activity, isCashRewardApp);
			}
			else if (methodName.equals(METHOD_USE_FLAG_SHOW_WHEN_LOCKED)) {
				boolean isUse = args[1].getAsBool();
				
				IgawAdpopcornExtension.useFlagShowWhenLocked(activity, isUse);
			}
			else if (methodName.equals(METHOD_SET_CLIENT_REWARD_CALLBACK_LISTENER)) {
				IgawAdpopcornExtension.setFromPluginAPI(activity, true);
				IAPClientRewardCallbackListener listener = new IAPClientRewardCallbackListener() {
					
					@Override
					public void onGetRewardInfo(boolean queryResult, String totalReward, APClientRewardItem[] clientRewardItemArr) {
						Log.d(LOG_TAG, "onGetRewardInfo");
						// A null or empty item array dispatches nothing, so no event marks an
						// empty result.
						if (clientRewardItemArr != null)
						{
							if (clientRewardItemArr.length != 0)
							{
								// Each item becomes its own onGetRewardInfo event carrying one
								// JSON object. If one item fails to serialize, the error is
								// printed and the loop moves on to the next item.
								for (APClientRewardItem item : clientRewardItemArr) {
									JSONObject packet = new JSONObject();

									try {
										packet.put("campaignkey", (Object) item.getCampaignKey());
										packet.put("campaignname", (Object) item.getCampaignTitle());
										packet.put("quantity", item.getRewardQuantity());
										packet.put("cv", (Object) item.getCV());
										packet.put("rewardkey", (Object) item.getRTID());
										
										Log.d(LOG_TAG, "onGetRewardInfo : " + packet.toString());
										
										if(context != null) context.dispatchStatusEventAsync("onGetRewardInfo", packet.toString());
									} catch (JSONException e) {
										e.printStackTrace();
									}
								}
							}
						}
					}
					
					@Override
					public void onDidGiveRewardItemResult(boolean result, String campaignKey, int quantity, String rewardKey) {
						// Joins the reward key and the result with a slash, so key "abc" with
						// result true is sent as "abc/true".
						String resultValue = rewardKey + "/" + String.valueOf(result);
						Log.d(LOG_TAG, "onDidGiveRewardItemResult : " + resultValue);
						if(context != null) context.dispatchStatusEventAsync("onDidGiveRewardItemResult", resultValue);
					}
				};
				
				IgawAdpopcornExtension.setClientRewardCallbackListener(activity, listener);
			}
			else if (methodName.equals(METHOD_GET_CLIENT_PENDING_REWARD_ITEMS)) {
				IgawAdpopcornExtension.getClientPendingRewardItems(activity);
			}
			else if (methodName.equals(METHOD_DID_GIVE_REWARD_ITEM)) {
				// campaignKey comes from args[1] and rewardKey from args[2], so callers must pass
				// them in that order.
				String campaignKey = args[1].getAsString();
				String rewardKey = args[2].getAsString();
				
				IgawAdpopcornExtension.didGiveRewardItemWithRewardKey(activity, campaignKey, rewardKey);
			}
			else if (methodName.equals(METHOD_SET_EXCEPTION_PERMISSION_LIST)) {
				// getAsInt needs an integer value; any other type throws FRETypeMismatchException,
				// which is caught and printed.
				int exceptionCode = args[1].getAsInt();
				
				IgawAdpopcornExtension.setExceptionPermissionList(activity, exceptionCode);
			}
			else if (methodName.equals(METHOD_GET_EARNABLE_TOTAL_REWARD_INFO)) {
				IAPRewardInfoCallbackListener listener = new IAPRewardInfoCallbackListener() {
					@Override
					public void OnEarnableTotalRewardInfo(boolean isSuccess, int totalCount, String totalReward) 
					{
						Log.d(LOG_TAG, "OnEarnableTotalRewardInfo : " + isSuccess);
						try {
							
							JSONObject packet = new JSONObject();
							// These packet keys are camelCase, unlike the lowercase keys sent by
							// onGetRewardInfo.
							packet.put("queryResult", isSuccess);
							packet.put("totalCount", totalCount);
							packet.put("totalReward", (Object) totalReward);
							
							// Any exception while building or dispatching this packet is swallowed
							// by the empty catch below, with nothing printed.
							context.dispatchStatusEventAsync("OnEarnableTotalRewardInfo", packet.toString());
						}
						catch(Exception e)
						{
							
						}
					}
				};
				
				IgawAdpopcornExtension.getEarnableTotalRewardInfo(activity, listener);
			}
			else if (methodName.equals(METHOD_CHECK_REQUIRED_PERMISSION)) {
				// Reads the activity from context directly; within one call it is the same object
				// already stored in the activity field.
				IgawAdpopcorn.checkRequiredPermission(context.getActivity());
			}
			else if (methodName.equals(METHOD_ON_REQUEST_PERMISSIONS_RESULT)) {
				// Intentionally a no-op.
			}
			else if (methodName.equals(METHOD_LOAD_POPUP_AD)) {
				// One listener receives both the load and the show events of the popup ad.
				IAPPopupAdEventListener listener = new IAPPopupAdEventListener() {
					
					@Override
					public void OnShowPopupAdSuccess() {
						if(context != null) context.dispatchStatusEventAsync("OnShowPopupAdSuccess", "");
					}
					
					@Override
					public void OnShowPopupAdFailure(APPopupAdError error) {
						if(context != null) context.dispatchStatusEventAsync("OnShowPopupAdFailure", error.getErrorMessage());
					}
					
					@Override
					public void OnPopupAdClose() {
						if(context != null) context.dispatchStatusEventAsync("OnPopupAdClose", "");
					}
					
					@Override
					public void OnLoadPopupAdSuccess() {
						if(context != null) context.dispatchStatusEventAsync("OnLoadPopupAdSuccess", "");
					}
					
					@Override
					public void OnLoadPopupAdFailure(APPopupAdError error) {
						if(context != null) context.dispatchStatusEventAsync("OnLoadPopupAdFailure", error.getErrorMessage());
					}
				};
				
				IgawAdpopcorn.loadPopupAd(activity, listener);
			}
			else if (methodName.equals(METHOD_SHOW_POPUP_AD)) {
				IgawAdpopcorn.showPopupAd(context.getActivity());
			}
			else {
				// An unknown name is only logged; nothing is dispatched to the caller.
				Log.d(LOG_TAG, "Method Name is wrong...");
			}						
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
}
