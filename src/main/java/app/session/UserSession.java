/*
 * Keeps one shared session object that holds the logged-in user, the signup data being built,
 * startup and publisher info, the billing helper, and lists that screens read and write directly
 * through public fields. getInstance creates the object on first use, and reset swaps in a fresh
 * one, so references taken before reset still point at the old data. resolveCount reads the
 * day-pin table stored by the String overload of setKoreanValue. When that lookup fails, it falls
 * back to the numbers given to the int setters. refreshPublisherInfo fetches the current user's
 * publisher info asynchronously, stores it, then runs the caller's callback.
 */
package app.session;

import java.util.ArrayList;
import java.util.List;

import kr.co.weltalio.amasia.model.PublishModel;
import kr.co.weltalio.amasia.model.PurchasePinModel;
import kr.co.weltalio.amasia.model.PurchaseStarModel;
import kr.co.weltalio.amasia.model.SignupUserModel;
import kr.co.weltalio.amasia.model.StartupModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.payment.iab.IabHelper;
import kr.co.weltalio.amasia.util.Gender;
import kr.co.weltalio.amasia.util.Grade;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * The session singleton: the logged-in user, the startup settings and the lists shared by the screens.
 */
public class UserSession {
    public static String appName = "amasia";

    /**
     * Stays null until the first getInstance call; reset replaces it with a new object.
     */
    private static UserSession instance;

    public final String maleCode = "M";
    public final String femaleCode = "F";
    public final String userIdKey = "userId";
    public final String userPwdKey = "userPwd";
    /** Pins that one multi-message costs for each receiver. */
    public final int pageSize = 10;
    public boolean autoLogin;

    public UserModel user;
    public SignupUserModel signupUser = new SignupUserModel();
    public StartupModel startup;
    public PublishModel publishInfo;
    public IabHelper billingHelper;

    public List<PurchasePinModel> pinPurchases = new ArrayList<>();
    public List<PurchaseStarModel> starPurchases = new ArrayList<>();
    public List<String> recentIds = new ArrayList<>();
    public List<String> blockedUserIds = new ArrayList<>();
    public List<String> mutedUserIds = new ArrayList<>();
    public List<String> selectedIds = new ArrayList<>();
    public List<UserModel> userList = new ArrayList<>();

    public String locale;
    public String deviceId;
    public String pushToken;
    public String agreementDate;
    public String pendingEmail;
    public String pendingPassword;
    public String pendingNickname;
    public boolean notificationsEnabled;
    public boolean isFirst = true;

    private int koreanDayPin;
    private int englishDayPin;
    private String dayPinTable;
    private String dayOfMonth;

    /**
     * The method is synchronized, so two threads calling it at once cannot create two instances.
     */
    public static synchronized UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        return instance;
    }

    public String getToken() {
        // Returns null when no user is logged in, so callers get null rather than an exception.
        return user == null ? null : user.getToken();
    }

    /** The push token this device registered, sent as "deviceToken". */
    public String getPushToken() {
        return pushToken;
    }

    /**
     * Fallback value that resolveCount uses for users whose country is "KR". It stays 0 if never
     * set.
     */
    public void setKoreanValue(int dayPin) {
        koreanDayPin = dayPin;
    }

    /** Takes the day-pin table, a JSON object of gender code to grade value to pins. */
    public void setKoreanValue(String dayPinTable) {
        // Kept as a raw string and parsed again on every resolveCount call.
        this.dayPinTable = dayPinTable;
    }

    public void setEnglishValue(int dayPin) {
        englishDayPin = dayPin;
    }

    /** The daily login pins for a user of this gender and grade. */
    public int resolveCount(Gender gender, Grade grade) {
        // Any exception falls through to the per-country fallback. That covers a table never set,
        // text that is not JSON, a missing gender or grade key, and a non-integer value.
        try {
            // The outer key is gender.toString() and the inner key is grade.name(). For example,
            // if those give "M" and "A", the table {"M":{"A":5}} yields 5.
            JSONObject byGrade = new JSONObject(dayPinTable).getJSONObject(gender.toString());
            return byGrade.getInt(grade.name());
        } catch (Exception e) {
            // Users whose country is "KR" get koreanDayPin. Any other country, or no user at all,
            // gets englishDayPin.
            return "KR".equals(user == null ? null : user.getCountry()) ? koreanDayPin : englishDayPin;
        }
    }

    public void updateDayOfMonth() {
        // Needs a logged-in user, since it reads user directly without a null check.
        dayOfMonth = user.getLastLoggedInDay();
    }

    public void refreshPublisherInfo(final Runnable done) {
        // With no user nothing is requested, and done is not run either.
        if (user == null) {
            return;
        }
        RetrofitService.getApi().getMyPublisherInfo(getToken(), user.getUserId()).enqueue(new AMCallback<AMResponse<PublishModel>>() {
            @Override
            public void onResponse(Response<AMResponse<PublishModel>> response) {
                // An unsuccessful body keeps the previous publishInfo, but done still runs.
                if (response.body().success) {
                    publishInfo = response.body().data;
                }
                if (done != null) {
                    done.run();
                }
            }

            // On a network failure publishInfo is left as it was and done is never called.
            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    public void reset() {
        // Only the static reference changes, so any object already obtained from getInstance keeps
        // its fields.
        instance = new UserSession();
    }
}
