/*
 * Carries a video URL and a thumbnail URL and converts them to and from a JSON object with
 * "videoURL" and "thumbURL" keys, which UserModel uses to store a background video as text.
 */
package kr.co.weltalio.amasia.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoModel implements Serializable
{
	private String videoURL;
	private String thumbURL;

	public VideoModel(String videoURL, String thumbURL)
	{
		this.videoURL = videoURL;
		this.thumbURL = thumbURL;
	}

	/**
	 * If parsing fails, a field read before the failure keeps its value and the rest stay null.
	 */
	public VideoModel(String jsonString)
	{
		try
		{
			JSONObject s = new JSONObject(jsonString);
			videoURL = s.getString("videoURL");
			thumbURL = s.getString("thumbURL");
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	public String getThumbURL()
	{
		return thumbURL;
	}

	public String getVideoURL()
	{
		return videoURL;
	}

	public String toJSONString()
	{
		JSONObject s = new JSONObject();

		try
		{
			s.put("videoURL", videoURL);
			s.put("thumbURL", thumbURL);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		return s.toString();
	}

	@Override
	public String toString()
	{
		return "videoURL:" + videoURL + ", " +
			"thumbURL:" + thumbURL;
	}
}
