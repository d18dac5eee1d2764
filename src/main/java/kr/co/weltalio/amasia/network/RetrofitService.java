/*
 * Builds Retrofit clients for the app's REST API and declares each endpoint as a method of the
 * nested API interface. The base URLs are fixed once, when the class initialises, from system
 * properties whose defaults depend on the session's autoLogin flag. Every getApi variant calls
 * createService. It assembles a fresh OkHttp client with timeouts and two interceptors, wraps it
 * in Retrofit with a Gson converter and returns a proxy for API. The activity and fragment
 * variants also show the host's loading dialog before returning, and nothing in this class
 * dismisses that dialog.
 */
package kr.co.weltalio.amasia.network;

import android.os.Build;

import app.session.UserSession;
import com.google.gson.JsonElement;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kr.co.weltalio.amasia.model.AlbumModel;
import kr.co.weltalio.amasia.model.BankExchangeModel;
import kr.co.weltalio.amasia.model.BlockModel;
import kr.co.weltalio.amasia.model.CertifiedUserModel;
import kr.co.weltalio.amasia.model.ChatListModel;
import kr.co.weltalio.amasia.model.CoufunProductModel;
import kr.co.weltalio.amasia.model.FanModel;
import kr.co.weltalio.amasia.model.FaqModel;
import kr.co.weltalio.amasia.model.FeedbackModel;
import kr.co.weltalio.amasia.model.FollowingModel;
import kr.co.weltalio.amasia.model.InumberList;
import kr.co.weltalio.amasia.model.MainEventModel;
import kr.co.weltalio.amasia.model.MainEventResultModel;
import kr.co.weltalio.amasia.model.MainInfoModel;
import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.model.NoticeModel;
import kr.co.weltalio.amasia.model.PaymentModel;
import kr.co.weltalio.amasia.model.PopupNoticeModel;
import kr.co.weltalio.amasia.model.PublishMessageModel;
import kr.co.weltalio.amasia.model.PublishModel;
import kr.co.weltalio.amasia.model.PublishPostModel;
import kr.co.weltalio.amasia.model.PurchasedAlbumModel;
import kr.co.weltalio.amasia.model.PushModel;
import kr.co.weltalio.amasia.model.RecommendCode;
import kr.co.weltalio.amasia.model.RecommendUserListModel;
import kr.co.weltalio.amasia.model.SearchModel;
import kr.co.weltalio.amasia.model.SignupUserModel;
import kr.co.weltalio.amasia.model.StartupModel;
import kr.co.weltalio.amasia.model.SubscribeModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.AMFragment;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

public class RetrofitService {

    // Primary or secondary servers, chosen by the session flag
    public static final String CHAT_SERVER_URL = System.getProperty("amasia.chatServerUrl", UserSession.getInstance().autoLogin ? "https://msg.server.example:3001/" : "https://msg2.server.example:3001/");

    /**
     * These constants are static final, so the property and the autoLogin flag are read once, when
     * the class first initialises. A later change to the flag does not move requests to the other
     * server. Java evaluates the default argument before calling getProperty, so
     * UserSession.getInstance() runs even when the property is set. An override must end with '/',
     * because Retrofit rejects a base URL whose path lacks the trailing slash.
     */
    public static final String API_BASE_URL = System.getProperty("amasia.apiBaseUrl", UserSession.getInstance().autoLogin ? "https://api.server.example:3000/" : "https://api2.server.example:3000/");

    /**
     * Holds a host name only, with no scheme, port or path, unlike the two URLs above. When
     * neither property is set it matches the host in API_BASE_URL's default. The two properties
     * are independent, though, so overriding one does not change the other.
     */
    public static final String API_HOST = System.getProperty("amasia.apiHost", UserSession.getInstance().autoLogin ? "api.server.example":"api2.server.example");

    /**
     * Builds a new OkHttpClient and a new Retrofit instance on every call, with no caching, so
     * each getApi call gets its own connection pool and dispatcher. The result is typed Object, so
     * callers cast it to the interface they passed as cls; pairing a cast with a different class
     * fails with ClassCastException.
     */
    private static Object createService(String baseUrl, Class<?> cls) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BASIC logs only the request method and URL plus the response code, timing and body size.
        // Headers such as x-access-token and request or response bodies are not written at this
        // level.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // A connect that takes longer than 10 seconds fails the call with an IOException. So does
        // a gap of more than 20 seconds between reads of the response. The failure reaches the
        // Callback's onFailure, or is thrown from execute().
        httpClient.readTimeout(20, TimeUnit.SECONDS);
        httpClient.connectTimeout(10, TimeUnit.SECONDS);
        // Application interceptors run in the order they are added. The logging interceptor
        // therefore sees each request before AppHeaderInterceptor runs and sees the response after
        // it.
        httpClient.addInterceptor(loggingInterceptor);
        httpClient.addInterceptor(new AppHeaderInterceptor());

        // Each relative endpoint path in API is appended after the path of baseUrl, and none of
        // those paths starts with '/'. The Gson converter serialises model @Body arguments such as
        // SignupUserModel. RequestBody and MultipartBody.Part arguments are sent unchanged by
        // Retrofit's built-in handling.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create());

        // create returns a dynamic proxy. Nothing goes over the network until a returned Call is
        // executed or enqueued, and a Call can run only once, so a retry needs clone().
        return builder.build().create(cls);
    }

    public interface API {

        /**
         * No token header is sent. Gson serialises the SignupUserModel as the JSON body.
         */
        @POST("account/auth/signup")
        Call<AMResponse<UserModel>> userSignup(@Body SignupUserModel param);

        /**
         * The first argument fills the single path segment, so a platform string p gives the path
         * startup/p, and the raw RequestBody goes out as is.
         */
        @POST("startup/{platform}")
        Call<AMResponse<StartupModel>> startupRequest(@Path("platform") String platform, @Body RequestBody param);

        /**
         * The response data is a list of UserModel rather than a single user, so an empty list and
         * a list of several users are both possible results.
         */
        @POST("account/auth/check/duplicate")
        Call<AMResponse<List<UserModel>>> accountCheckDuplicate(@Body SignupUserModel param);

        /**
         * The caller builds the raw RequestBody and chooses its content and media type, and the
         * converter does not touch it.
         */
        @POST("account/auth/check/recommender")
        Call<AMResponse<UserModel>> accountCheckRecommender(@Body RequestBody param);

        @POST("account/auth/check/deviceId")
        Call<AMResponse<UserModel>> accountCheckDeviceId(@Body RequestBody param);

        /**
         * Issuing and verifying a certification code both take SignupUserModel, and neither sends
         * an access token.
         */
        @POST("account/auth/certcode/issue")
        Call<AMResponse<String>> accountRequestCertcode(@Body SignupUserModel param);

        @POST("account/auth/certcode/verify")
        Call<AMResponse<JSONObject>> accountVerifyCertcode(@Body SignupUserModel param);

        @Multipart
        @POST("uploader_for_signup/upload/{type}")
        Call<AMResponse<String>> uploadForSignup(@Path("type") String type, @Part MultipartBody.Part file);

        /**
         * Has the same multipart shape as uploadForSignup, but posts under uploader/ and sends the
         * access token header.
         */
        @Multipart
        @POST("uploader/upload/{type}")
        Call<AMResponse<String>> upload(@Header("x-access-token") String token, @Path("type") String type, @Part MultipartBody.Part file);


        @GET("account/user/info/{userId}")
        Call<AMResponse<UserModel>> userInfo(@Header("x-access-token") String token, @Path("userId") String userId);

        @POST("account/user/check/devicetoken")
        Call<AMResponse<JSONObject>> checkDeviceToken(@Header("x-access-token") String token, @Body RequestBody body);

        /**
         * Sends no token, only the caller-built body.
         */
        @POST("account/auth/login")
        Call<AMResponse<UserModel>> userLogin(@Body RequestBody param);

        @POST("account/user/update/{userId}")
        Call<AMResponse<UserModel>> updateUserInfo(@Header("x-access-token") String token, @Path("userId") String userId, @Body RequestBody param);

        /**
         * gender and method become two path segments, so g and m give account/user_list/g/m.
         * getGlobalUserList inserts global/ before them.
         */
        @POST("account/user_list/{gender}/{method}")
        Call<AMResponse<RecommendUserListModel>> getUserList(@Header("x-access-token") String token, @Path("gender") String gender, @Path("method") String method, @Body RequestBody param);


        @POST("account/user_list/global/{gender}/{method}")
        Call<AMResponse<RecommendUserListModel>> getGlobalUserList(@Header("x-access-token") String token, @Path("gender") String gender, @Path("method") String method, @Body RequestBody param);

        @GET("account/recommend_code/{userId}")
        Call<AMResponse<RecommendCode>> getRecommendCode(@Header("x-access-token") String token, @Path("userId") String userId);

        /**
         * The trailing slash is part of the path, so the request goes to account/recommend_code/
         * and not to account/recommend_code.
         */
        @POST("account/recommend_code/")
        Call<AMResponse<JsonElement>> addRecommendCode(@Header("x-access-token") String token, @Body RequestBody param);


        /**
         * Form-encoded: userId is sent as an application/x-www-form-urlencoded field, not as JSON,
         * and a null userId is left out of the form.
         */
        @FormUrlEncoded
        @POST("account/user/logout")
        Call<AMResponse<JsonElement>> userLogout(@Header("x-access-token") String token, @Field("userId") String userId);

        @POST("account/user/star")
        Call<AMResponse<JsonElement>> updateStarInfo(@Header("x-access-token") String token, @Body RequestBody param);

        /**
         * Withdrawal is a POST that carries its details in a RequestBody, not a DELETE.
         */
        @POST("account/user/withdraw")
        Call<AMResponse<JsonElement>> withdraw(@Header("x-access-token") String token, @Body RequestBody param);

        /**
         * A PUT with no body: userId and lang both travel in the path.
         */
        @PUT("account/user/update/loggedin/{userId}/{lang}")
        Call<AMResponse<JsonElement>> updateLastLoggedInTime(@Header("x-access-token") String token, @Path("userId") String userId, @Path("lang") String lang );

        @PUT("account/user/phone/{userId}")
        Call<AMResponse<JsonElement>> updateFemalePhone(@Header("x-access-token") String token, @Path("userId") String userId, @Body RequestBody body);

        @POST("account/user/email")
        Call<AMResponse<String>> updateUserEmail(@Header("x-access-token") String token, @Body RequestBody param);

        @POST("report/")
        Call<AMResponse<JsonElement>> addReport(@Header("x-access-token") String token, @Body RequestBody param);


        //Channel Api

        @GET("channels/{id}/{gender}")
        Call<AMResponse<List<ChatListModel>>> roomList(@Header("x-access-token") String token, @Path("id") String userId, @Path("gender") String gender);

        /**
         * Declared with Void, so no payload model is expected and the call is used for the
         * AMResponse envelope alone.
         */
        @POST("channels")
        Call<AMResponse<Void>> checkChannel(@Header("x-access-token") String token, @Body RequestBody param);

        /**
         * Retrofit percent-encodes roomName as a path value, so a name with spaces or slashes
         * stays in one segment instead of adding path levels.
         */
        @PUT("channels/{channelId}/roomname/{name}/{gender}")
        Call<AMResponse<JsonElement>> updateRoomName(@Header("x-access-token") String token, @Path("channelId") String channelId, @Path("name") String roomName, @Path("gender") String gender);

        /**
         * Unlike updateRoomName, this sends the colour in a body, so only channelId is in the
         * path.
         */
        @PUT("channels/{channelId}/color")
        Call<AMResponse<JsonElement>> updateChatColor(@Header("x-access-token") String token, @Path("channelId") String channelId, @Body RequestBody body);

        @GET("channels/info/{channelId}/{gender}")
        Call<AMResponse<ChatListModel>> channelInfo(@Header("x-access-token") String token,@Path("channelId") String channelId, @Path("gender") String gender);

        /**
         * channelId, messageId and gender are all path segments, and no body is sent.
         */
        @PUT("channels/{channelId}/lastmessage/{messageId}/{gender}")
        Call<AMResponse<JsonElement>> updateLastMessage(@Header("x-access-token") String token,@Path("channelId") String channelId, @Path("messageId") String messageId, @Path("gender") String gender);

        /**
         * The int pin is converted with toString, so 1 becomes the segment 1. The response is a
         * list of ChatListModel, while updateChatPin returns bare JSON.
         */
        @PUT("channels/allpin/{userId}/{pin}")
        Call<AMResponse<List<ChatListModel>>> updateAllChatPin(@Header("x-access-token") String token,@Path("userId") String userId, @Path("pin") int pin);

        @PUT("channels/{channelId}/pin/{pin}")
        Call<AMResponse<JsonElement>> updateChatPin(@Header("x-access-token") String token, @Path("channelId") String channelId, @Path("pin") int pin);


        //Message Api

        @GET("messages/{channelId}/{gender}/{offset}")
        Call<AMResponse<List<MessageModel>>> messageList(@Header("x-access-token") String token, @Path("channelId") String channelId,@Path("gender") String gender, @Path("offset") int offset);

        /**
         * Although grouped with the message calls, this posts to channels/guide.
         */
        @POST("channels/guide")
        Call<AMResponse<JsonElement>> createGuideMessage(@Header("x-access-token") String token, @Body RequestBody param);

        @PUT("messages/{messageId}/expired")
        Call<AMResponse<JsonElement>> updateIsExpired(@Header("x-access-token") String token, @Path("messageId") String messageId);

        /**
         * Keyed by channelId only, so it targets a whole channel rather than one message, which is
         * what updateIsExpired takes.
         */
        @PUT("messages/{channelId}/read")
        Call<AMResponse<JsonElement>> updateIsRead(@Header("x-access-token") String token,@Path("channelId") String channelId);

        @DELETE("messages/{messageId}/{gender}")
        Call<AMResponse<JsonElement>> deleteMessage(@Header("x-access-token") String token,@Path("messageId") String messageId, @Path("gender") String gender);

        /**
         * Takes a channelId where deleteMessage takes a messageId, and both put gender in the
         * path.
         */
        @DELETE("messages/all/{channelId}/{gender}")
        Call<AMResponse<JsonElement>> deleteAllMessage(@Header("x-access-token") String token,@Path("channelId") String channelId, @Path("gender") String gender);

        /**
         * Posts to preference_relationship. checkPreferencePaid reads back by id with a GET under
         * the same base path.
         */
        @POST("preference_relationship")
        Call<AMResponse<JsonElement>> addPreferencePaid(@Header("x-access-token") String token, @Body RequestBody body);

        @GET("preference_relationship/{id}")
        Call<AMResponse<JsonElement>> checkPreferencePaid(@Header("x-access-token") String token, @Path("id") String id);

        @POST("selfie_certification")
        Call<AMResponse<JsonElement>> addSelfieImage(@Header("x-access-token") String token, @Body RequestBody body);

        @GET("certified_user/{userId}")
        Call<AMResponse<CertifiedUserModel>> getCertifiedInfo(@Header("x-access-token") String token, @Path("userId") String userId);

        @GET("selfie_certification/{userId}")
        Call<AMResponse<CertifiedUserModel>> getSelfieCertifiedInfo(@Header("x-access-token") String token, @Path("userId") String userId);

        @POST("certified_user")
        Call<AMResponse<JsonElement>> addCertification(@Header("x-access-token") String token, @Body RequestBody body);

        @GET("faqs/{gender}/{locale}")
        Call<AMResponse<List<FaqModel>>> getFaqs(@Header("x-access-token") String token, @Path("gender") String gender, @Path("locale") String locale);

        @POST("feedback/")
        Call<AMResponse<JsonElement>> addFeedback(@Header("x-access-token") String token, @Body RequestBody body);

        @GET("feedback/{userId}")
        Call<AMResponse<List<FeedbackModel>>> feedbackList(@Header("x-access-token") String token, @Path("userId") String userId);

        @POST("exchange/")
        Call<AMResponse<JsonElement>> addExchange(@Header("x-access-token") String token, @Body RequestBody body);

        @GET("bank/{userId}")
        Call<AMResponse<BankExchangeModel>> getBankInfo(@Header("x-access-token") String token, @Path("userId") String userId);

        @POST("albums/f/{userId}")
        Call<AMResponse<JsonElement>> addAlbum(@Header("x-access-token") String token, @Path("userId") String userId, @Body RequestBody body);

        /**
         * The list read is under albums/f/v2/, while addAlbum and removeAlbum use albums/f/
         * without v2.
         */
        @GET("albums/f/v2/{userId}")
        Call<AMResponse<List<AlbumModel>>> myAlbumList(@Header("x-access-token") String token, @Path("userId") String userId);

        /**
         * albumId is a long, unlike the String user ids, and the DELETE carries no body.
         */
        @DELETE("albums/f/{albumId}")
        Call<AMResponse<JsonElement>> removeAlbum(@Header("x-access-token") String token, @Path("albumId") long albumId);

        @GET("albums/m/v2/{userId}/{sort}")
        Call<AMResponse<List<AlbumModel>>> femaleAlbumList(@Header("x-access-token") String token, @Path("userId") String userId, @Path("sort") String sort);

        /**
         * A paged variant in which offset and limit are path segments, so offset 20 and limit 10
         * end the path with /20/10.
         */
        @GET("albums/m/list/{userId}/{sort}/{offset}/{limit}")
        Call<AMResponse<List<AlbumModel>>> femaleAlbumListByOffset(@Header("x-access-token") String token, @Path("userId") String userId, @Path("sort") String sort, @Path("offset") int offset, @Path("limit") int limit);

        /**
         * Every identifier of the purchase, pin included, is in the path, and there is no request
         * body.
         */
        @POST("albums/m/buy/{userId}/{femaleId}/{albumId}/{pin}")
        Call<AMResponse<PurchasedAlbumModel>> purchaseAlbum(@Header("x-access-token") String token, @Path("userId") String userId, @Path("femaleId") String femaleId, @Path("albumId") long albumId, @Path("pin") int pin);

        /**
         * Like and unlike are both POSTs keyed by the purchasedId long, not by an albumId.
         */
        @POST("albums/m/like/{purchasedId}")
        Call<AMResponse<JsonElement>> likeAlbum(@Header("x-access-token") String token, @Path("purchasedId") long purchasedId);

        @POST("albums/m/unlike/{purchasedId}")
        Call<AMResponse<JsonElement>> unlikeAlbum(@Header("x-access-token") String token, @Path("purchasedId") long purchasedId);

        @GET("albums/m/v2/my/{userId}")
        Call<AMResponse<List<PurchasedAlbumModel>>> purchasedAlbumList(@Header("x-access-token") String token, @Path("userId") String userId);

        @DELETE("albums/m/my/{userId}")
        Call<AMResponse<JsonElement>> purchaseAlbumsDeleteAll(@Header("x-access-token") String token, @Path("userId") String userId);

        @GET("albums/m/v2/recommendeds/list/{country}/{offset}")
        Call<AMResponse<List<AlbumModel>>> getRecommendedAlbums(@Header("x-access-token") String token, @Path("country") String gender, @Path("offset") int offset);

        @GET("notices/{gender}/{country}")
        Call<AMResponse<List<NoticeModel>>> getNotices(@Header("x-access-token") String token, @Path("gender") String gender, @Path("country") String country);


        /**
         * The three inumber listings differ only in the path prefix: inumber, inumber_tw and
         * inumber_jp. All three return InumberList. The buy calls below follow the same three-way
         * split.
         */
        @GET("marketing/inumber_tw/{sort}/{userId}")
        Call<AMResponse<InumberList>> inumberTWProducts(@Header("x-access-token") String token, @Path("sort") String sort, @Path("userId") String userId);

        @GET("marketing/inumber/{sort}/{userId}")
        Call<AMResponse<InumberList>> inumberProducts(@Header("x-access-token") String token, @Path("sort") String sort, @Path("userId") String userId);

        @GET("marketing/inumber_jp/{sort}/{userId}")
        Call<AMResponse<InumberList>> inumberJPProducts(@Header("x-access-token") String token, @Path("sort") String sort, @Path("userId") String userId);

        @GET("marketing/coufun/{sort}")
        Call<AMResponse<List<CoufunProductModel>>> coufunProducts(@Header("x-access-token") String token, @Path("sort") String sort);


        /**
         * Each buy endpoint parallels one listing path above and returns a String payload inside
         * AMResponse.
         */
        @POST("marketing/coufun/buy")
        Call<AMResponse<String>> buyCoufun(@Header("x-access-token") String token, @Body RequestBody param);

        @POST("marketing/inumber/buy")
        Call<AMResponse<String>> buyInumber(@Header("x-access-token") String token, @Body RequestBody param);

        @POST("marketing/inumber_tw/buy")
        Call<AMResponse<String>> buyInumberTW(@Header("x-access-token") String token, @Body RequestBody param);

        @POST("marketing/inumber_jp/buy")
        Call<AMResponse<String>> buyInumberJP(@Header("x-access-token") String token, @Body RequestBody param);


        /**
         * The body is a typed SearchModel that Gson serialises, unlike most authenticated POSTs
         * here, which take a RequestBody.
         */
        @POST("search")
        Call<AMResponse<List<UserModel>>> searchUsers(@Header("x-access-token") String token, @Body SearchModel param);

        @GET("blocks/{userId}")
        Call<AMResponse<List<BlockModel>>> blockList(@Header("x-access-token") String token, @Path("userId") String userId);

        @POST("blocks/{userId}/{blockedUserId}/{gender}")
        Call<AMResponse<BlockModel>> addBlock(@Header("x-access-token") String token, @Path("userId") String userId, @Path("blockedUserId") String blockedUserId, @Path("gender") String gender);

        /**
         * The path takes the numeric blockId as well as both user ids and gender, which is more
         * than addBlock needs.
         */
        @DELETE("blocks/{blockId}/{userId}/{blockedUserId}/{gender}")
        Call<AMResponse<JsonElement>> removeBlock(@Header("x-access-token") String token, @Path("blockId") long blockId, @Path("userId") String userId, @Path("blockedUserId") String blockedUserId, @Path("gender") String gender);

        @POST("followings/{userId}/{followee}")
        Call<AMResponse<FollowingModel>> addFollowee(@Header("x-access-token") String token, @Path("userId") String userId, @Path("followee") String followee);

        /**
         * Takes a numeric followingId, while addFollowee takes the followee's String user id.
         */
        @DELETE("followings/{followingId}")
        Call<AMResponse<JsonElement>> removeFollowee(@Header("x-access-token") String token, @Path("followingId") long followingId);

        @GET("followings/{userId}")
        Call<AMResponse<List<FollowingModel>>> followingList(@Header("x-access-token") String token, @Path("userId") String userId);

        /**
         * Posting a result and reading one back share the main/event/result prefix. The read adds
         * userId and the int eventId as path segments.
         */
        @POST("main/event/result")
        Call<AMResponse<MainEventResultModel>> addMainEventResult(@Header("x-access-token") String token, @Body RequestBody body);

        @POST("account/new_user_list/v2")
        Call<AMResponse<List<UserModel>>> getMemberList(@Header("x-access-token") String token, @Body RequestBody body);

        @GET("main/{app}/{gender}")
        Call<AMResponse<MainInfoModel>> getMainInfos(@Header("x-access-token") String token, @Path("app") String app, @Path("gender") String gender);

        @GET("main/events/{app}/{gender}")
        Call<AMResponse<List<MainEventModel>>> getMainEvents(@Header("x-access-token") String token, @Path("app") String app, @Path("gender") String gender);

        @GET("main/event/result/{userId}/{eventId}")
        Call<AMResponse<MainEventResultModel>> getMainEventResult(@Header("x-access-token") String token, @Path("userId") String userId, @Path("eventId") int eventId);

        @GET("popups/{gender}/{country}")
        Call<AMResponse<List<PopupNoticeModel>>> getPopupNotices(@Header("x-access-token") String token, @Path("gender") String gender, @Path("country") String country);

        /**
         * A PUT with only the event id in the path and no body.
         */
        @PUT("main/event/viewCount/{eventId}")
        Call<AMResponse<JsonElement>> updateEventViewCount(@Header("x-access-token") String token, @Path("eventId") int eventId);

        @GET("pushes/{userId}")
        Call<AMResponse<List<PushModel>>> getAdminPushes(@Header("x-access-token") String token, @Path("userId") String userId);

        @PUT("notifications/{userId}")
        Call<AMResponse<JsonElement>> changeIsReadNoti(@Header("x-access-token") String token, @Path("userId") String userId);

        @POST("multimsg")
        Call<AMResponse<List<UserModel>>> multiMsgUsers(@Header("x-access-token") String token, @Body RequestBody param);

        @POST("multimsg/pin")
        Call<AMResponse<UserModel>> multiMsgUpdatePin(@Header("x-access-token") String token, @Body RequestBody param);

        /**
         * Gson serialises the PaymentModel body. getLastWeekPayments, getTodayPayments and
         * getLastWeekExpensePayments share the PaymentModel list type and differ only by path.
         */
        @POST("payment")
        Call<AMResponse<JsonElement>> addPaymentRecord(@Header("x-access-token") String token, @Body PaymentModel param);

        @GET("payment/week/{userId}")
        Call<AMResponse<List<PaymentModel>>> getLastWeekPayments(@Header("x-access-token") String token, @Path("userId") String userId);

        @GET("payment/today/{userId}")
        Call<AMResponse<List<PaymentModel>>> getTodayPayments(@Header("x-access-token") String token, @Path("userId") String userId);

        @GET("payment/expense/{userId}")
        Call<AMResponse<List<PaymentModel>>> getLastWeekExpensePayments(@Header("x-access-token") String token, @Path("userId") String userId);

        @POST("publish/messages")
        Call<AMResponse<JsonElement>> addPublishMessage(@Header("x-access-token") String token, @Body RequestBody param);

        @POST("publish/post")
        Call<AMResponse<JsonElement>> addPublishPost(@Header("x-access-token") String token, @Body RequestBody param);

        @GET("publish/publishers/all")
        Call<AMResponse<List<PublishModel>>> getAllPublishers(@Header("x-access-token") String token);

        @GET("publish/{userId}")
        Call<AMResponse<PublishModel>> getPublisherInfo(@Header("x-access-token") String token, @Path("userId") String userId);

        @GET("publish/my/{userId}")
        Call<AMResponse<PublishModel>> getMyPublisherInfo(@Header("x-access-token") String token, @Path("userId") String userId);

        /**
         * Returns only fan user ids as strings. getMyFans returns FanModel records one page at a
         * time, by offset.
         */
        @GET("publish/fans/{userId}")
        Call<AMResponse<List<String>>> getMyFanIds(@Header("x-access-token") String token, @Path("userId") String userId);

        @GET("publish/fans/list/{userId}/{offset}")
        Call<AMResponse<List<FanModel>>> getMyFans(@Header("x-access-token") String token, @Path("userId") String userId, @Path("offset") int offset);

        @GET("publish/messages/{userId}/{offset}")
        Call<AMResponse<List<PublishMessageModel>>> publishMessageList(@Header("x-access-token") String token, @Path("userId") String userId, @Path("offset") int offset);

        @GET("publish/posts/{userId}/{offset}")
        Call<AMResponse<List<PublishPostModel>>> publishPostList(@Header("x-access-token") String token, @Path("userId") String userId, @Path("offset") int offset);

        /**
         * subscribe returns the created SubscribeModel, while unsubscribe returns bare JSON. Both
         * carry their parameters in a RequestBody.
         */
        @POST("publish/subscribe")
        Call<AMResponse<SubscribeModel>> subscribe(@Header("x-access-token") String token, @Body RequestBody body);

        @GET("publish/subscribe/{userId}")
        Call<AMResponse<List<SubscribeModel>>> subscribeList(@Header("x-access-token") String token, @Path("userId") String userId);

        @POST("publish/unsubscribe")
        Call<AMResponse<JsonElement>> unsubscribe(@Header("x-access-token") String token, @Body RequestBody body);

    }

    /**
     * Plain string concatenation with no encoding or slash handling. Path "x" gives API_BASE_URL
     * followed by certification/android/x, and a leading '/' in path would give a double slash. No
     * API method or HTTP call is involved.
     */
    public static String certificationUrl(String path) {
        return API_BASE_URL + "certification/android/" + path;
    }

    /**
     * Shows no UI and needs no context. getApiWithActivity falls back to this for a null activity.
     */
    public static RetrofitService.API getApi() {
        return (RetrofitService.API) RetrofitService.createService(API_BASE_URL, RetrofitService.API.class);
    }

    /**
     * A null activity falls back to getApi with no dialog. Otherwise the loading dialog is shown
     * first and then a client is built the same way getApi builds it. This method never dismisses
     * the dialog.
     */
    public static RetrofitService.API getApiWithActivity(AMActivity activity) {
        if (activity == null) {
            return getApi();
        } else {
            // Activity.isDestroyed exists only from API 17, so below that the check is skipped and
            // the dialog is always shown. On newer devices a destroyed activity gets no dialog but
            // still receives a working API.
            if (Build.VERSION.SDK_INT < 17 || !activity.isDestroyed()) {
                activity.showLoadingDialog();
            }
            return (RetrofitService.API) RetrofitService.createService(API_BASE_URL, RetrofitService.API.class);
        }
    }

    /**
     * There is no null check here, unlike getApiWithActivity. If holder is null or detached,
     * getActivity() fails with NullPointerException. If the dialog branch runs on an activity that
     * is not an AMActivity, the cast throws ClassCastException. Either way the exception comes
     * before any client is built.
     */
    public static RetrofitService.API getApiWithHolder(AMFragment holder) {
        if (Build.VERSION.SDK_INT < 17 || !holder.getActivity().isDestroyed()) {
            ((AMActivity) holder.getActivity()).showLoadingDialog();
        }
        return (RetrofitService.API) RetrofitService.createService(API_BASE_URL, RetrofitService.API.class);
    }
}
