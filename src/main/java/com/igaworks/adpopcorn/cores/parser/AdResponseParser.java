package com.igaworks.adpopcorn.cores.parser;

import com.igaworks.adpopcorn.cores.AdPopcornCore;
import com.igaworks.adpopcorn.cores.model.AdInfo;

import java.util.ArrayList;
import java.util.List;

import k.b.a_2;
import k.b.b_2;
import k.b.d_2;

/**
 * Turns server JSON responses into AdInfo objects. When IsTest is present, every parse also
 * overwrites the global AdPopcornCore.isTest.
 */
public class AdResponseParser {
	/**
	 * Never returns null. Any exception is printed and the AdInfo comes back holding whatever was
	 * set before it. Callers must check the result flag rather than rely on an exception.
	 */
	public static AdInfo parseAdInfo(String rsp) {
		AdInfo adInfo = new AdInfo();
		
		boolean result = false;
		
		try {
			// Result starts false, so a response that fails to parse or lacks Result reads as a
			// failure.
			adInfo.setResult(false);
			
			d_2 json = new d_2(rsp);
			
			if (json.i("Result"))
				adInfo.setResult(result = json
						.b("Result"));
			
			if (json.i("IsTest"))
				AdPopcornCore.isTest = json.b("IsTest");
			
			if (json.i("ResultCode"))
				adInfo.setResultCode(json.d("ResultCode"));
			
			if (json.i("ResultMsg"))
				adInfo.setResultMsg(json.h("ResultMsg"));
			
			// Ad details are read only for a successful result; otherwise only the code and
			// message are filled.
			if (result) {
				if (json.i("LandscapeImageURL"))
					adInfo.setLandscapeImageUrl(json
							.h("LandscapeImageURL"));
				
				if (json.i("IconImageURL"))
					adInfo.setIconImageUrl(json
							.h("IconImageURL"));
				
				if (json.i("Name"))
					adInfo.setName(json.h("Name"));
				
				if (json.i("Desc"))
					adInfo.setDesc(json.h("Desc"));
				
				if (json.i("VideoURL"))
					adInfo.setVideoUrl(json.h("VideoURL"));
				
				if (json.i("RedirectURL"))
					adInfo.setRedirectUrl(json
							.h("RedirectURL"));
				
				if (json.i("AverageRating"))
					adInfo.setAverageRating(json
							.c("AverageRating"));
				
				// Unlike the fields above, these keys are read only when both checks on the key
				// pass.
				if (json.i("NumberOfDownloads")
						&& !json.j("NumberOfDownloads"))
					adInfo.setNumberOfDownloads(json
							.h("NumberOfDownloads"));					
				
				if (json.i("ADType"))
					adInfo.setAdType(json.d("ADType"));
				
				if (json.i("ClickAction")
						&& !json.j("ClickAction"))
					adInfo.setClickAction(json
							.h("ClickAction"));
			
				if (json.i("Auth")
						&& !json.j("Auth"))
					adInfo.setAuth(json.h("Auth"));
				
				if (json.i("Key")
						&& !json.j("Key"))
					adInfo.setKey(json.h("Key"));
				
				if (json.i("AutoRedirect")
						&& !json.j("AutoRedirect"))
					adInfo.setAutoRedirect(json
							.b("AutoRedirect"));
				
				if (json.i("SkipAllowSeconds")
						&& !json.j("SkipAllowSeconds"))
					adInfo.setSkipAllowSeconds(json
							.d("SkipAllowSeconds"));
				
				if (json.i("VideoImpressionURL")
						&& !json.j("VideoImpressionURL"))
					adInfo.setVideoImpressionUrl(json
							.h("VideoImpressionURL"));
				
				if (json.i("MoreClickReportURL")
						&& !json.j("MoreClickReportURL"))
					adInfo.setMoreClickReportUrl(json
							.h("MoreClickReportURL"));
					
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return adInfo;
	}
	
	/**
	 * Returns null when Result is false or absent, when Videos holds no entries, or on any
	 * exception while reading. A half-built list is never returned.
	 */
	public static List<AdInfo> parseVideoList(String rsp) throws b_2 {
		// Built outside the try block, so an exception from this parse is not caught below and
		// reaches the caller.
		d_2 json = new d_2(rsp);
		
		boolean result = false;
		
		try {
			if (json.i("Result"))
				result = json.b("Result");
			
			if (json.i("IsTest"))
				AdPopcornCore.isTest = json.b("IsTest");
			
			if (result) {
				
				// The count check and the parsed array come from two separate reads of Videos; the
				// loop uses the re-parsed copy.
				if(json.e("Videos").a() > 0) {
					a_2 jsonArr = new a_2(json.h("Videos"));
				
					List<AdInfo> adInfoList = new ArrayList<AdInfo>();
					for (int i = 0; i < jsonArr.a(); i++) {
						AdInfo adInfo = new AdInfo();
						d_2 video = jsonArr.e(i);							
						
						if (video.i("LandscapeImageURL"))
							adInfo.setLandscapeImageUrl(video
								.h("LandscapeImageURL"));
						
						if (video.i("IconImageURL"))
							adInfo.setIconImageUrl(video
								.h("IconImageURL"));
						
						// List entries take the name from Title, not from Name as parseAdInfo
						// does.
						if (video.i("Title"))
							adInfo.setName(video.h("Title"));
						
						if (video.i("Desc"))
							adInfo.setDesc(video.h("Desc"));
						
						if (video.i("VideoURL"))
							adInfo.setVideoUrl(video.h("VideoURL"));
						
						if (video.i("RedirectURL"))
							adInfo.setRedirectUrl(video.h("RedirectURL"));
						
						if (video.i("AverageRating"))
							adInfo.setAverageRating(video.c("AverageRating"));
						
						if (video.i("NumberOfDownloads")
								&& !video.j("NumberOfDownloads"))
							adInfo.setNumberOfDownloads(video
								.h("NumberOfDownloads"));
							
						if (video.i("ADType"))
							adInfo.setAdType(video.d("ADType"));
						
						if (video.i("ClickAction")
								&& !video.j("ClickAction"))
							adInfo.setClickAction(video
									.h("ClickAction"));
					
						if (video.i("Auth")
								&& !video.j("Auth"))
							adInfo.setAuth(video.h("Auth"));
						
						if (video.i("Key")
								&& !video.j("Key"))
							adInfo.setKey(video.h("Key"));
						
						// Reward, RewardCondition and PartiTypeCode are read only for list
						// entries, while AutoRedirect and the report URLs are read only by
						// parseAdInfo.
						if (video.i("Reward")
								&& !video.j("Reward"))
							adInfo.setReward(video.h("Reward"));
						
						if (video.i("SkipAllowSeconds")
								&& !video.j("SkipAllowSeconds"))
							adInfo.setSkipAllowSeconds(video
									.d("SkipAllowSeconds"));
						
						if (video.i("RewardCondition")
								&& !video.j("RewardCondition"))
							adInfo.setRewardCondition( video.h("RewardCondition"));
						
						if (video.i("PartiTypeCode")
								&& !video.j("PartiTypeCode"))
							adInfo.setPartiTypeCode(video.d("PartiTypeCode"));
						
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
