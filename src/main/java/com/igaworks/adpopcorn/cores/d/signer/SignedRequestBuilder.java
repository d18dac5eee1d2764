package com.igaworks.adpopcorn.cores.d.signer;

import android.content.Context;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.sql.Timestamp;
import java.util.Date;

import com.igaworks.adpopcorn.cores.common.AdUtils;
import com.igaworks.adpopcorn.cores.parser.RequestTimestamp;

import k.b.b_2;
import k.b.d_2;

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

	public d_2 buildSignedRequest(String adId) throws InvalidKeyException, NoSuchAlgorithmException, b_2 {
		
		Date now  = new Date(); 
		String signature = null;

		long timestamp = now.getTime();
		// Round-tripping through Timestamp keeps the same milliseconds, e.g. 1234 ms gives "1234".
		String str_timestamp = Long.toString(new Timestamp(timestamp).getTime());
		
		// Stored even when no secret key is set and null is returned.
		this.setTimestamp(str_timestamp);

		// Without a secret key no payload is built, the global RequestTimestamp is left unchanged,
		// and callers get null.
		if (this.getSecretKey() != null) {
			RequestTimestamp.timestamp = str_timestamp;

			// The message is appKey, userId and the timestamp joined with no separators. The same
			// timestamp goes out as client_verify.
			String msg = this.getAppKey() + this.getUserId()
					+ str_timestamp;
			
			signature = AdUtils.sign(this.getSecretKey(), msg);
			
			d_2 packet = new d_2();
			packet.a("app_key", (Object) this.appKey);
			packet.a("usn", (Object) this.userId);
			packet.a("adid", (Object) adId);
			packet.a("client_verify", (Object) str_timestamp);
			packet.a("signature", (Object) signature);
			return packet;
		}
		else
		{
			return null;
		}
	}

	public String getSecretKey() {
		return secretKey;
	}

}
