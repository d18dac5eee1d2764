/*
 * Stores app key, user id and secret key through setCredentials. Each buildSignedRequest call
 * takes the current time in milliseconds and signs app key, user id and that timestamp, joined in
 * that order, with the secret key through AdUtils.sign. It then returns the JSON packet. Every
 * call saves the new timestamp on the instance, and when a secret key is set the timestamp is also
 * copied into the static field RequestTimestamp.timestamp.
 */
package com.igaworks.adpopcorn.cores.d.signer;

import android.content.Context;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.sql.Timestamp;
import java.util.Date;

import com.igaworks.adpopcorn.cores.common.AdUtils;
import com.igaworks.adpopcorn.cores.parser.RequestTimestamp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the signed JSON payload of a request.
 */
public class SignedRequestBuilder {

	private String appKey = null;
	private String userId = null;
	private String timestamp;
	private String secretKey = null;
	private String adId = null;
	private String rewardKey = null;

	public String getAppKey() {
		return appKey;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public void setCredentials(String appKey, String userId, String secretKey, Context context) {
		this.appKey = appKey;
		this.userId = userId;
		this.secretKey = secretKey;
	}
	
	public String getUserId() {
		return userId;
	}

	public JSONObject buildSignedRequest(String adId) throws InvalidKeyException, NoSuchAlgorithmException, JSONException {
		
		Date now  = new Date(); 
		String signature = null;

		long timestamp = now.getTime();
		// Wrapping the milliseconds in Timestamp and calling getTime gives back the same value, so
		// a time of 1234 ms becomes the string "1234".
		String str_timestamp = Long.toString(new Timestamp(timestamp).getTime());
		
		// This runs before the secret-key check, so the stored timestamp changes even when the
		// call then returns null.
		this.setTimestamp(str_timestamp);

		if (this.getSecretKey() != null) {
			RequestTimestamp.timestamp = str_timestamp;

			String msg = this.getAppKey() + this.getUserId()
					+ str_timestamp;
			
			signature = AdUtils.sign(this.getSecretKey(), msg);
			
			JSONObject packet = new JSONObject();
			packet.put("app_key", (Object) this.appKey);
			packet.put("usn", (Object) this.userId);
			packet.put("adid", (Object) adId);
			packet.put("client_verify", (Object) str_timestamp);
			packet.put("signature", (Object) signature);
			return packet;
		}
		else
		{
			// Without a secret key nothing is signed and no packet is built.
			return null;
		}
	}

	public String getSecretKey() {
		return secretKey;
	}

}
