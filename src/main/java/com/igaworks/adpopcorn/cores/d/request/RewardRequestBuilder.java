/*
 * Stores an app key and a secret key through setCredentials, and buildRewardRequest later uses
 * them. buildRewardRequest joins app key, usn, timestamp and reward key in that order into one
 * string and signs it with the secret key through AdUtils.sign. It returns a JSON packet that
 * holds the inputs and the signature. setCredentials must run first, because both keys start out
 * as null.
 */
package com.igaworks.adpopcorn.cores.d.request;

import android.content.Context;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import com.igaworks.adpopcorn.cores.common.AdUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the signed JSON payload of a reward request.
 */
public class RewardRequestBuilder {

	private String appKey = null;
	private String secretKey = null;

	// ks is accepted but not used.
	public JSONObject buildRewardRequest(String usn, String ks, String timestamp,
			String rewardKey, String adid) throws InvalidKeyException, NoSuchAlgorithmException, JSONException {		
		String signature = null;
		String msg = appKey
				+ usn + timestamp
				+ rewardKey;
	
		signature = AdUtils.sign(secretKey, msg);		
		
		JSONObject packet = new JSONObject();
		packet.put("app_key", (Object) appKey);
		packet.put("usn", (Object) usn);
		packet.put("adid", (Object) adid);
		// The value sent as client_verify is the same timestamp string that went into msg.
		packet.put("client_verify", (Object) timestamp);
		packet.put("signature", (Object) signature);
		packet.put("reward_key", (Object) rewardKey);
		
		return packet;
	}

	public void setCredentials(String appKey, String secretKey, Context context) {
		this.appKey = appKey;
		this.secretKey = secretKey;

	}

}
