/*
 * Holds one member's profile and turns its fields into display values, many of them relative to
 * the signed-in member held by UserSession. Several fields keep JSON text: background images,
 * styles, preferences, background video and greeting. The getters parse that text on every call,
 * so setters store raw strings or serialized forms. Distance, age difference, style overlap,
 * language and nickname choices read the session user, so that user must be set before those
 * getters run. Withdrawn members get a substituted nickname, image and grade, and notification
 * entries decide suspension.
 */
package kr.co.weltalio.amasia.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.support.v4.content.ContextCompat;

import app.session.UserSession;

import com.google.gson.JsonElement;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONException;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.preference.IPreference;
import kr.co.weltalio.amasia.model.preference.Preference;
import kr.co.weltalio.amasia.model.preference.PreferenceGroup;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.Gender;
import kr.co.weltalio.amasia.util.Grade;
import kr.co.weltalio.amasia.util.DateFormats;
import kr.co.weltalio.amasia.util.Country;

import retrofit2.Response;

public class UserModel implements Serializable
{
	private String userId = null;
	private String password = null;
	private String gender = null;
	private int age = 0;
	private String province = null;
	private String city = null;
	private String countryCode = null;
	private String phone = null;
	private String nickname = null;
	private String email = null;
	/**
	 * JSON array of style strings; getStyleCount compares it against the session user's styles.
	 */
	private String styles = null;
	private String imageUrl = null;

	private String statusMessage = null;

	private String coordinates = null;

	/**
	 * JSON array of image URLs; null, empty or "[]" mean there are no images.
	 */
	private String bgImages = null;
	/**
	 * Either a JSON object with "text" and/or "voice" keys or plain text; anything shorter than
	 * five characters counts as absent.
	 */
	private String greetingMessage = null;
	private int pin = 0;
	private int chatPin = 0;

	private String lastLoggedInTime;
	/**
	 * Minutes since the last login, -1 until getLastLoggedInTimeMins first computes it; once set
	 * it is reused, so later changes to lastLoggedInTime or the clock are not reflected.
	 */
	private long lastLoggedInTimeMins = -1;

	private boolean isWithdraw = false;
	private boolean isReward = false;
	private boolean isForcedWithdraw = false;
	private String lang = "ko";
	private String country = "KR";
	/**
	 * JSON object text written by VideoModel.toJSONString and read back by getBgVideo.
	 */
	private String bgVideo;
	private boolean isPublisher = false;
	/**
	 * JSON array of raw preference values, decoded one by one through Preference.byRawValue.
	 */
	private String preferences = "[]";
	public String deviceToken = null;
	public boolean marketingAgreement;
	private int ranking = 0;
	private int grade = 1;
	private String createdAt;
	private int star = 0;

	private double longitude, latitude;

	private String token;

	private boolean hasNewAlbum = false;
	private boolean selfie;
	private int follower = 0;
	private List<AlbumModel> albums;

	private List<NotificationModel> notifications;

	public boolean isSelfie()
	{
		return selfie;
	}

	/**
	 * Example: a login five hours ago gives (now - login) / 1000 / 60 = 300 minutes; integer
	 * division drops partial minutes.
	 */
	private long getLastLoggedInTimeMins()
	{
		if (lastLoggedInTimeMins == -1)
		{
			if (lastLoggedInTime == null)
				return -1;
			else
			{
				long timeMill = DateFormats.parseUtcToLocalMillis(lastLoggedInTime);
				lastLoggedInTimeMins = (System.currentTimeMillis() - timeMill) / 1000 / 60;
			}
		}

		return lastLoggedInTimeMins;
	}

	/**
	 * Adds without bounds, so a negative value subtracts.
	 */
	public void addPin(int value)
	{
		pin += value;
	}

	public void addStar(int value)
	{
		star += value;
	}

	public int getAge()
	{
		return age;
	}

	/**
	 * Absolute gap to the session user's age, e.g. 25 against 31 gives 6.
	 */
	public int getAgeDiff()
	{
		return Math.abs(UserSession.getInstance().user.getAge() - age);
	}

	public String getAgeString(Context context)
	{
		return String.format(context.getString(R.string.age_d), age);
	}

	/**
	 * Returns null, not an empty array, when there are no images or the text is not a JSON array;
	 * if reading an element fails, the remaining slots stay null.
	 */
	public String[] getBgImages()
	{
		String[] data = null;

		if (bgImages == null || bgImages.equals("") || bgImages.equals("[]"))
			return data;

		try
		{
			JSONArray array = new JSONArray(bgImages);
			data = new String[array.length()];
			for (int i = 0; i < array.length(); i++)
				data[i] = array.getString(i);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		return data;
	}

	public VideoModel getBgVideo()
	{
		if (!hasBgVideo())
			return null;

		return new VideoModel(bgVideo);
	}

	public int getChatPin()
	{
		return chatPin;
	}

	public String getCity()
	{
		return city == null ? "" : city;
	}

	public String getCountry()
	{
		return country == null ? "" : country;
	}

	public String getCountryCode()
	{
		return countryCode;
	}

	/**
	 * Needs nonzero coordinates on both this member and the session user. distanceTo gives meters,
	 * which are divided by 1000 and rounded, so 1,499 m gives "1km" and 1,500 m gives "2km".
	 */
	public String getDistance(Context context)
	{
		if (latitude == 0 || longitude == 0)
			return context.getString(R.string.unknown);

		if (UserSession.getInstance().user.getLongitude() == 0 || UserSession.getInstance().user.getLatitude() == 0)
			return context.getString(R.string.unknown);

		Location startPoint = new Location("start");
		startPoint.setLatitude(UserSession.getInstance().user.getLatitude());
		startPoint.setLongitude(UserSession.getInstance().user.getLongitude());

		Location endPoint = new Location("end");
		endPoint.setLatitude(latitude);
		endPoint.setLongitude(longitude);

		float distance = startPoint.distanceTo(endPoint) / 1000;
		long d = Math.round((double) distance);

		return String.valueOf(d) + "km";
	}

	public String getEmail()
	{
		return email;
	}

	public int getFollower()
	{
		return follower;
	}

	/**
	 * Uses US grouping, e.g. 12345 becomes "12,345".
	 */
	public String getFormattedPin()
	{
		return NumberFormat.getNumberInstance(Locale.US).format(getPin());
	}

	public String getFormattedStar()
	{
		return NumberFormat.getNumberInstance(Locale.US).format(getStar());
	}

	/**
	 * A null gender code is treated as male.
	 */
	public Gender getGender()
	{
		return gender == null ? Gender.MALE : Gender.fromCode(gender);
	}

	/**
	 * Withdrawn members report GRADE1 whatever grade is stored.
	 */
	public Grade getGrade()
	{
		return isWithdraw ? Grade.GRADE1 : Grade.fromValue(grade);
	}

	/**
	 * Returns the stored value unparsed, possibly JSON, or null when it is under five characters.
	 */
	public String getGreetingMessage()
	{
		if (greetingMessage == null)
			return null;
		else if (greetingMessage.equals(""))
			return null;
		else if (greetingMessage.length() < 5)
			return null;

		return greetingMessage;
	}

	/**
	 * Withdrawn members get a fixed default image chosen by gender instead of their own URL.
	 */
	public String getImageUrl()
	{
		if (isWithdraw)
		{
			if (getGender() == Gender.MALE)
				return "https://profile-images.example/default_male.png";
			else
				return "https://profile-images.example/default_female.png";
		}

		return imageUrl;

	}

	/**
	 * A viewer in the Korea locale, or any member other than the two admin ids, yields this
	 * member's lowercased language; otherwise the viewer's own language is returned.
	 */
	public String getLang()
	{
		return UserSession.getInstance().user.getLocale().isKorea() || (
			!userId.equals("admin") &&
				!userId.equals("admin3")) ? lang.toLowerCase() : UserSession.getInstance().user.getLang();
	}

	public String getLastLoggedInDay()
	{
		return DateFormats.convertUtcToLocal(lastLoggedInTime, "dd");
	}

	public String getLastLoggedInTime()
	{
		return lastLoggedInTime;
	}

	/**
	 * Buckets in minutes: under 30, under 2,880 (two days), under 5,760, under 8,640, else the
	 * last label; e.g. 3,000 minutes picks member_last_loggedin_time_2, and an unknown time (-1)
	 * gives the unknown string.
	 */
	public String getLastLoggedInTime(Context context)
	{
		long time = getLastLoggedInTimeMins();

		int t;

		if (time == -1)
			t = R.string.unknown;
		else if (time < 30)
			t = R.string.member_last_loggedin_time_0;
		else if (time < 60 * 48)
			t = R.string.member_last_loggedin_time_1;
		else if (time < 60 * 48 * 2)
			t = R.string.member_last_loggedin_time_2;
		else if (time < 60 * 48 * 3)
			t = R.string.member_last_loggedin_time_3;
		else
			t = R.string.member_last_loggedin_time_4;

		return context.getString(t);
	}

	/**
	 * Uses day-sized buckets: under 30 minutes gives a heart dot, then the limits are 1,440, 2,880
	 * and 4,320 minutes, e.g. 2,000 minutes gives access2; an unknown time falls back to the first
	 * access icon.
	 */
	public Drawable getLastLoggedInTimeDrawable(Context context)
	{
		long time = getLastLoggedInTimeMins();

		int t;

		if (time == -1)
			return ContextCompat.getDrawable(context, R.drawable.icon_main_access1);
		else if (time < 30)
			t = R.drawable.heart_dot;
		else if (time < 60 * 24)
			t = R.drawable.icon_main_access1;
		else if (time < 60 * 24 * 2)
			t = R.drawable.icon_main_access2;
		else if (time < 60 * 24 * 3)
			t = R.drawable.icon_main_access3;
		else
			t = R.drawable.icon_main_access4;

		return ContextCompat.getDrawable(context, t);
	}

	public long getLastLoggedInTimeMills()
	{
		return DateFormats.parseUtcToLocalMillis(lastLoggedInTime);
	}

	/**
	 * Colour buckets are under 30 minutes, then under 2, 4 and 6 days (2,880, 5,760 and 8,640
	 * minutes); an unknown time uses logintime1.
	 */
	public int getLastLoggedInTimeTextColor(Context context)
	{
		long time = getLastLoggedInTimeMins();

		int t;

		if (time == -1)
			t = R.color.logintime1;
		else if (time < 30)
			t = R.color.logintime0;
		else if (time < 60 * 24 * 2)
			t = R.color.logintime1;
		else if (time < 60 * 24 * 4)
			t = R.color.logintime2;
		else if (time < 60 * 24 * 6)
			t = R.color.logintime3;
		else
			t = R.color.logintime4;

		return ContextCompat.getColor(context, t);
	}

	public double getLatitude()
	{
		return latitude;
	}

	/**
	 * Missing or unrecognised country codes fall back to Country.ofDefault().
	 */
	public Country getLocale()
	{
		if (Country.ofCode(country) == null)
			return Country.ofDefault();

		return Country.ofCode(country);
	}

	public String getLocation()
	{
		return getProvince() + " " + getCity();
	}

	public double getLongitude()
	{
		return longitude;
	}

	/**
	 * Returns a placeholder image when no background images are stored, otherwise the first parsed
	 * entry.
	 */
	public String getMainBgImage()
	{
		String imgUrl = "https://profile-images.example/profile_no_bg_image.png";

		if (bgImages == null || bgImages.equals("") || bgImages.equals("[]"))
			return imgUrl;

		return getBgImages()[0];
	}

	/**
	 * Raw straight-line meters, e.g. for ordering by distance; 999999999 stands in when this
	 * member lacks coordinates, and only this member's coordinates are tested.
	 */
	public int getMeters()
	{
		if (latitude == 0 || longitude == 0)
			return 999999999;

		Location startPoint = new Location("start");
		startPoint.setLatitude(UserSession.getInstance().user.getLatitude());
		startPoint.setLongitude(UserSession.getInstance().user.getLongitude());

		Location endPoint = new Location("end");
		endPoint.setLatitude(latitude);
		endPoint.setLongitude(longitude);

		return (int) startPoint.distanceTo(endPoint);
	}

	/**
	 * A missing session user returns the stored nickname directly, and the admin substitution for
	 * viewers outside Korea runs before the withdrawn check.
	 */
	public String getNickname()
	{
		if (UserSession.getInstance().user == null)
			return nickname;

		// Outside Korea the support accounts are shown under fixed names
		if (!UserSession.getInstance().user.getLocale().isKorea())
		{
			if (userId.equals("admin"))
			{
				return "chat_helper_john";
			}
			else if (userId.equals("admin3"))
			{
				return "chat_helper_jane";
			}
		}

		if (isWithdraw)
		{
			// For withdrawn members the label follows the device's default language, not the
			// viewer's locale.
			if (Locale.getDefault().getLanguage().toLowerCase().equals("ko"))
			{
				return "알 수 없음";
			}
			else
			{
				return "unknown";
			}
		}
		else
		{
			return nickname;
		}
	}

	public List<NotificationModel> getNotifications()
	{
		return notifications;
	}

	public String getPassword()
	{
		return password;
	}

	public String getPhone()
	{
		return phone;
	}

	public int getPin()
	{
		return pin;
	}

	/**
	 * Membership is tested against the group's list for the session user's gender; returns the
	 * first stored preference found in that list, or null.
	 */
	public Preference getPreferenceByGroup(PreferenceGroup group)
	{
		List<Preference> preferences = getPreferences();

		for (Preference preference : preferences)
		{
			if (group.getPreferences(UserSession.getInstance().user.getGender()).contains(preference))
				return preference;
		}

		return null;
	}

	/**
	 * Takes up to two preferences each from groups A, B and C in stored order, at most six in all.
	 * Each is written as "# name " with a line break before the fourth, and the final trailing
	 * space is cut. E.g. names p, q, r, s give "# p # q # r \n# s".
	 */
	public String getPreferenceInfo(Context context)
	{
		if (getPreferences().size() == 0)
			return null;

		List<String> items = new ArrayList<>();

		int count = 0;
		for (Preference preference : getPreferences())
		{
			if (preference.getGroup(getGender()) == PreferenceGroup.A)
			{
				items.add(preference.getUIName(context));
				++count;
			}
			if (count >= 2)
				break;
		}

		count = 0;
		for (Preference preference : getPreferences())
		{
			if (preference.getGroup(getGender()) == PreferenceGroup.B)
			{
				items.add(preference.getUIName(context));
				++count;
			}
			if (count >= 2)
				break;
		}

		count = 0;
		for (Preference preference : getPreferences())
		{
			if (preference.getGroup(getGender()) == PreferenceGroup.C)
			{
				items.add(preference.getUIName(context));
				++count;
			}
			if (count >= 2)
				break;
		}

		String info = "";

		count = 0;
		for (int i = 0; i < items.size(); i++)
		{
			String item = items.get(i);

			if (i == 6) break;

			if (count == 3) info += "\n";
			info += "# " + item + " ";

			count++;
		}

		return info.substring(0, info.length() - 1);
	}

	/**
	 * Builds a fresh list on every call; a parse failure keeps the entries decoded so far.
	 */
	public List<Preference> getPreferences()
	{
		List<Preference> data = new ArrayList<>();

		try
		{
			JSONArray array = new JSONArray(preferences);
			for (int i = 0; i < array.length(); i++)
			{
				data.add(Preference.byRawValue(array.getString(i)));
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		return data;
	}

	public String getProvince()
	{
		return province == null ? "" : province;
	}

	public int getRanking()
	{
		return ranking;
	}

	public String getRawNickname()
	{
		return nickname;
	}

	public int getStar()
	{
		return star;
	}

	/**
	 * Shows a fixed English support notice for the two admin ids when the viewer's locale is not
	 * Korea.
	 */
	public String getStatusMessage()
	{
		return UserSession.getInstance().user.getLocale().isKorea() || (
			!userId.equals("admin") &&
				!userId.equals("admin3")) ? statusMessage : "Are you experiencing any inconvenience using the service? If you do, please leave an inquiry with the app service center.";
	}

	/**
	 * Adds whole days to the signup time, e.g. days = 30 adds 2,592,000,000 ms, then formats the
	 * result with the Korean date-time pattern.
	 */
	public String getStringByPayPermDate(int days)
	{
		long timeMills = DateFormats.parseUtcToLocalMillis(createdAt) + 1000L * 60 * 60 * 24 * days;
		return DateFormats.formatMillis(timeMills, DateFormats.getKoreanDateTimePattern());
	}

	/**
	 * Counts every matching pair, so duplicates multiply: my styles [a, a] against [a, b] give 2.
	 */
	public int getStyleCount()
	{
		String[] myStyles = UserSession.getInstance().user.getStyles();
		String[] yourStyles = getStyles();

		if (myStyles.length == 0 || yourStyles.length == 0)
			return 0;

		int count = 0;

		for (String myStyle : myStyles)
		{
			for (String yourStyle : yourStyles)
			{
				if (myStyle.equals(yourStyle))
					++count;
			}
		}

		return count;
	}

	/**
	 * Returns an array in every case, empty for null, blank, "[]" or text that fails to parse.
	 */
	public String[] getStyles()
	{
		if (styles == null || styles.equals("") || styles.equals("[]"))
			return new String[]{};

		String[] data = null;

		try
		{
			JSONArray array = new JSONArray(styles);
			data = new String[array.length()];
			for (int i = 0; i < array.length(); i++)
				data[i] = array.getString(i);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			return new String[]{};
		}

		if (data == null)
			data = new String[]{};

		return data;
	}

	/**
	 * Scans notifications from the end and returns the first suspension valid at the given time,
	 * skipping invalid ones; notifications must not be null.
	 */
	public SuspendedModel getSuspendedModel(long timeMills)
	{
		for (int i = notifications.size() - 1; i >= 0; i--)
		{
			if (notifications.get(i).getSuspendedModel() != null)
			{
				if (notifications.get(i).getSuspendedModel().isValid(timeMills))
				{
					return notifications.get(i).getSuspendedModel();
				}
			}
		}

		return null;
	}

	/**
	 * Text that is not a JSON object is treated as a plain greeting and returned whole. A JSON
	 * object without a "text" of five or more characters yields null.
	 */
	public String getTextGreetingMessage()
	{
		if (greetingMessage == null || greetingMessage.equals("") || greetingMessage.length() < 5)
			return null;

		try
		{
			JSONObject s = new JSONObject(greetingMessage);
			if (s.has("text"))
			{
				String text = s.getString("text");
				if (text == null)
					return null;
				else if (text.equals(""))
					return null;
				else if (text.length() < 5)
					return null;

				return text;
			}

			return null;
		}
		catch (JSONException e)
		{
			return greetingMessage;
		}
	}

	public String getToken()
	{
		return token;
	}

	public String getUserId()
	{
		return userId;
	}

	/**
	 * Only a JSON greeting with a "voice" key yields a value; a plain-text greeting yields null.
	 */
	public String getVoiceGreetingMessage()
	{
		if (greetingMessage == null || greetingMessage.equals("") || greetingMessage.length() < 5)
			return null;

		try
		{
			JSONObject s = new JSONObject(greetingMessage);
			if (s.has("voice"))
				return s.getString("voice");
		}
		catch (JSONException e)
		{

		}

		return null;
	}

	public boolean hasAlbum()
	{
		if (albums == null || albums.size() == 0)
			return false;

		return true;
	}

	/**
	 * Null or empty text means there is no video.
	 */
	public boolean hasBgVideo()
	{
		if (bgVideo == null || bgVideo.equals("") || bgVideo.length() < 1)
			return false;

		return true;
	}

	public boolean hasCoordinate()
	{
		return longitude != 0.0 && latitude != 0.0;
	}

	public boolean hasGreetingMsg()
	{
		return getTextGreetingMessage() != null || getVoiceGreetingMessage() != null;
	}

	public boolean hasGreetingMsgBoth()
	{
		return getTextGreetingMessage() != null && getVoiceGreetingMessage() != null;
	}

	/**
	 * Looks only at the first album in the list; the hasNewAlbum field is read separately by
	 * isHasNewAlbum.
	 */
	public boolean hasNewAlbum()
	{
		if (albums == null || albums.size() == 0)
			return false;

		AlbumModel album = albums.get(0);
		return album.isNew();
	}

	public boolean hasPreference(PreferenceGroup group)
	{
		List<Preference> preferences = getPreferences();

		for (Preference preference : preferences)
		{
			if (group.getPreferences(UserSession.getInstance().user.getGender()).contains(preference))
				return true;
		}

		return false;
	}

	/**
	 * Only rankings from 1 to 999 count; the default 0 means no ranking.
	 */
	public boolean hasRanking()
	{
		return ranking >= 1 && ranking <= 999;
	}

	/**
	 * Goes through getStatusMessage, so admin ids seen by a viewer outside Korea have a message.
	 */
	public boolean hasStatusMessage()
	{
		return getStatusMessage() != null && !getStatusMessage().equals("") && getStatusMessage().length() >= 1;
	}

	public boolean isForcedWithdraw()
	{
		return isForcedWithdraw;
	}

	public boolean isHasNewAlbum()
	{
		return hasNewAlbum;
	}

	/**
	 * Ten days is 864,000,000 ms, which still fits in int arithmetic.
	 */
	public boolean isNewUser()
	{
		long timestamp = DateFormats.parseUtcToLocalMillis(createdAt);

		if (System.currentTimeMillis() - timestamp < 1000 * 60 * 60 * 24 * 10)
			return true;

		return false;
	}

	public boolean isPublisher()
	{
		return isPublisher;
	}

	public boolean isReward()
	{
		return isReward;
	}

	/**
	 * Decides on the last notification that carries a suspended model; unlike getSuspendedModel,
	 * it does not consult earlier valid entries.
	 */
	public boolean isSuspended(long timeMills)
	{
		if (notifications == null || notifications.size() == 0)
			return false;

		for (int i = notifications.size() - 1; i >= 0; i--)
		{
			if (notifications.get(i).getSuspendedModel() != null)
			{
				return notifications.get(i).getSuspendedModel().isValid(timeMills);
			}
		}

		return false;
	}

	/**
	 * Long multiplication keeps large day counts in range, e.g. 30 days is 2,592,000,000 ms,
	 * beyond the int limit.
	 */
	public boolean isValidSinceSignupByDays(int signupDays)
	{
		long timestamp = DateFormats.parseUtcToLocalMillis(createdAt);

		if (System.currentTimeMillis() - timestamp >= signupDays * 1000L * 60L * 60L * 24L)
			return true;

		return false;
	}

	public boolean isWithdraw()
	{
		return isWithdraw;
	}

	/**
	 * Expects albums to be non-empty, as hasAlbum checks.
	 */
	public String lastAlbumCreatedAt()
	{
		return albums.get(0).getCreatedAt();
	}

	public void removeBgVideo()
	{
		bgVideo = null;
	}

	/**
	 * Clears the local list first, then asks the server to mark the session user's notifications
	 * read. Both callbacks are empty, so the request's outcome has no local effect.
	 */
	public void resetNotifications()
	{
		if (notifications != null && notifications.size() > 0)
			notifications.clear();

		RetrofitService.getApi().changeIsReadNoti(
			UserSession.getInstance().getToken(),
			UserSession.getInstance().user.getUserId()
		).enqueue(new AMCallback<AMResponse<JsonElement>>()
		{
			@Override
			public void onFailure(Throwable t)
			{

			}

			@Override
			public void onResponse(Response<AMResponse<JsonElement>> response)
			{

			}
		});
	}

	public void setAlbums(List<AlbumModel> albums)
	{
		this.albums = albums;
	}

	public void setBgImages(String bgImages)
	{
		this.bgImages = bgImages;
	}

	/**
	 * Stored as the JSON text that getBgVideo parses back.
	 */
	public void setBgVideo(VideoModel bgVideo)
	{
		this.bgVideo = bgVideo.toJSONString();
	}

	public void setChatPin(int chatPin)
	{
		this.chatPin = chatPin;
	}

	public void setCity(String city)
	{
		this.city = city;
	}

	public void setCountry(String country)
	{
		this.country = country;
	}

	public void setCountryCode(String countryCode)
	{
		this.countryCode = countryCode;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

	public void setGreetingMessage(String greetingMessage)
	{
		this.greetingMessage = greetingMessage;
	}

	public void setImageUrl(String imageUrl)
	{
		this.imageUrl = imageUrl;
	}

	public void setLang(String lang)
	{
		this.lang = lang;
	}

	public void setLastLoggedInTime(String lastLoggedInTime)
	{
		this.lastLoggedInTime = lastLoggedInTime;
	}

	public void setLatitude(double latitude)
	{
		this.latitude = latitude;
	}

	public void setLongitude(double longitude)
	{
		this.longitude = longitude;
	}

	public void setPassword(String password)
	{
		this.password = password;
	}

	public void setPhone(String phone)
	{
		this.phone = phone;
	}

	public void setPin(int pin)
	{
		this.pin = pin;
	}

	/**
	 * Serialized through Preference.toStringArray into the JSON text that getPreferences reads.
	 */
	public void setPreferences(List<IPreference> preferences)
	{
		this.preferences = Preference.toStringArray(preferences);
	}

	public void setProvince(String province)
	{
		this.province = province;
	}

	public void setReward(boolean reward)
	{
		isReward = reward;
	}

	public void setStatusMessage(String statusMessage)
	{
		this.statusMessage = statusMessage;
	}

	public void setStyles(String styles)
	{
		this.styles = styles;
	}

}
