/*
 * parseAdInfo reads one ad response. It reads Result, ResultCode and ResultMsg whenever they are
 * present, but copies the creative, link and reporting fields into the AdInfo only when Result is
 * true. parseVideoList turns a Videos array into a list with one AdInfo per element. It puts each
 * video's Title into the name field and also reads reward fields that parseAdInfo never reads. Key
 * lookups go through org.json's has and get calls and are case-sensitive.
 */
package com.igaworks.adpopcorn.cores.parser;

import com.igaworks.adpopcorn.cores.AdPopcornCore;
import com.igaworks.adpopcorn.cores.model.AdInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns server JSON responses into AdInfo objects. When IsTest is present, every parse also
 * overwrites the global AdPopcornCore.testMode.
 */
public class AdResponseParser {
	/**
	 * Never returns null. Any exception is printed and the AdInfo comes back with its result flag
	 * false, holding whatever else was set before it. Callers must check the result flag rather
	 * than rely on an exception.
	 */
	public static AdInfo parseAdInfo(String rsp) {
		AdInfo adInfo = new AdInfo();
		
		// This local copy of Result decides whether the detail block runs; it stays false when the
		// key is absent, so such a response yields only status fields.
		boolean result = false;
		
		try {
			// The flag is set before parsing so it is already false if the constructor on the next
			// line throws on malformed text.
			adInfo.setResult(false);
			
			JSONObject json = new JSONObject(rsp);
			
			// One expression sets both the AdInfo flag and the local result; a non-boolean value
			// throws, and the catch clears the flag.
			if (json.has("Result"))
				adInfo.setResult(result = json
						.getBoolean("Result"));
			
			if (json.has("IsTest"))
				AdPopcornCore.testMode = json.getBoolean("IsTest");
			
			if (json.has("ResultCode"))
				adInfo.setResultCode(json.getInt("ResultCode"));
			
			if (json.has("ResultMsg"))
				adInfo.setResultMsg(json.getString("ResultMsg"));
			
			// For a failed response only the code and message are filled in.
			if (result) {
				if (json.has("LandscapeImageURL"))
					adInfo.setLandscapeImageUrl(json
							.getString("LandscapeImageURL"));
				
				if (json.has("IconImageURL"))
					adInfo.setIconImageUrl(json
							.getString("IconImageURL"));
				
				if (json.has("Name"))
					adInfo.setName(json.getString("Name"));
				
				if (json.has("Desc"))
					adInfo.setDesc(json.getString("Desc"));
				
				if (json.has("VideoURL"))
					adInfo.setVideoUrl(json.getString("VideoURL"));
				
				if (json.has("RedirectURL"))
					adInfo.setRedirectUrl(json
							.getString("RedirectURL"));
				
				if (json.has("AverageRating"))
					adInfo.setAverageRating(json
							.getDouble("AverageRating"));
				
				// From here on, a key whose value is JSON null counts as absent and leaves the
				// AdInfo field at its default.
				if (json.has("NumberOfDownloads")
						&& !json.isNull("NumberOfDownloads"))
					adInfo.setNumberOfDownloads(json
							.getString("NumberOfDownloads"));					
				
				if (json.has("ADType"))
					adInfo.setAdType(json.getInt("ADType"));
				
				if (json.has("ClickAction")
						&& !json.isNull("ClickAction"))
					adInfo.setClickAction(json
							.getString("ClickAction"));
			
				if (json.has("Auth")
						&& !json.isNull("Auth"))
					adInfo.setAuth(json.getString("Auth"));
				
				if (json.has("Key")
						&& !json.isNull("Key"))
					adInfo.setKey(json.getString("Key"));
				
				if (json.has("AutoRedirect")
						&& !json.isNull("AutoRedirect"))
					adInfo.setAutoRedirect(json
							.getBoolean("AutoRedirect"));
				
				if (json.has("SkipAllowSeconds")
						&& !json.isNull("SkipAllowSeconds"))
					adInfo.setSkipAllowSeconds(json
							.getInt("SkipAllowSeconds"));
				
				if (json.has("VideoImpressionURL")
						&& !json.isNull("VideoImpressionURL"))
					adInfo.setVideoImpressionUrl(json
							.getString("VideoImpressionURL"));
				
				if (json.has("MoreClickReportURL")
						&& !json.isNull("MoreClickReportURL"))
					adInfo.setMoreClickReportUrl(json
							.getString("MoreClickReportURL"));
					
			}
		} catch (Exception e) {
			adInfo.setResult(false);
			e.printStackTrace();
		}

		return adInfo;
	}
	
	/**
	 * Returns the list only when Result is true and Videos is a non-empty array. It returns null
	 * when Result is missing or false, when Videos is empty, or when anything inside the try
	 * throws, so callers must handle null rather than an empty list. Only malformed rsp text
	 * escapes as JSONException, because it is parsed before the try.
	 */
	public static List<AdInfo> parseVideoList(String rsp) throws JSONException {
		JSONObject json = new JSONObject(rsp);
		
		boolean result = false;
		
		try {
			if (json.has("Result"))
				result = json.getBoolean("Result");
			
			if (json.has("IsTest"))
				AdPopcornCore.testMode = json.getBoolean("IsTest");
			
			if (result) {
				
				// getJSONArray throws if Videos is missing or is not an array, and the catch turns
				// that into a null result.
				if(json.getJSONArray("Videos").length() > 0) {
					JSONArray jsonArr = new JSONArray(json.getString("Videos"));
				
					List<AdInfo> adInfoList = new ArrayList<AdInfo>();
					// Every element must be a JSON object with well-typed values; one bad element
					// throws past the return and discards the whole list.
					for (int i = 0; i < jsonArr.length(); i++) {
						AdInfo adInfo = new AdInfo();
						JSONObject video = jsonArr.getJSONObject(i);							
						
						if (video.has("LandscapeImageURL"))
							adInfo.setLandscapeImageUrl(video
								.getString("LandscapeImageURL"));
						
						if (video.has("IconImageURL"))
							adInfo.setIconImageUrl(video
								.getString("IconImageURL"));
						
						// Videos carry their display name under Title, stored in the same name
						// field that parseAdInfo fills from Name.
						if (video.has("Title"))
							adInfo.setName(video.getString("Title"));
						
						if (video.has("Desc"))
							adInfo.setDesc(video.getString("Desc"));
						
						if (video.has("VideoURL"))
							adInfo.setVideoUrl(video.getString("VideoURL"));
						
						if (video.has("RedirectURL"))
							adInfo.setRedirectUrl(video.getString("RedirectURL"));
						
						if (video.has("AverageRating"))
							adInfo.setAverageRating(video.getDouble("AverageRating"));
						
						if (video.has("NumberOfDownloads")
								&& !video.isNull("NumberOfDownloads"))
							adInfo.setNumberOfDownloads(video
								.getString("NumberOfDownloads"));
							
						if (video.has("ADType"))
							adInfo.setAdType(video.getInt("ADType"));
						
						if (video.has("ClickAction")
								&& !video.isNull("ClickAction"))
							adInfo.setClickAction(video
									.getString("ClickAction"));
					
						if (video.has("Auth")
								&& !video.isNull("Auth"))
							adInfo.setAuth(video.getString("Auth"));
						
						if (video.has("Key")
								&& !video.isNull("Key"))
							adInfo.setKey(video.getString("Key"));
						
						// Reward, RewardCondition and PartiTypeCode are read only on this video
						// path.
						if (video.has("Reward")
								&& !video.isNull("Reward"))
							adInfo.setReward(video.getString("Reward"));
						
						if (video.has("SkipAllowSeconds")
								&& !video.isNull("SkipAllowSeconds"))
							adInfo.setSkipAllowSeconds(video
									.getInt("SkipAllowSeconds"));
						
						if (video.has("RewardCondition")
								&& !video.isNull("RewardCondition"))
							adInfo.setRewardCondition( video.getString("RewardCondition"));
						
						if (video.has("PartiTypeCode")
								&& !video.isNull("PartiTypeCode"))
							adInfo.setPartiTypeCode(video.getInt("PartiTypeCode"));
						
						adInfoList.add(adInfo);
					}
					return adInfoList;
				}
			}
			
		}catch(Exception e) {
			e.printStackTrace();
		}
			
		return null;
	}
}
