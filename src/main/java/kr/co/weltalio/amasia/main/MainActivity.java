/*
 * Main screen that hosts four tab fragments on the pager from MainViewPagerActivity and keeps the
 * action bar title and tab badges in step with the selected tab. onCreate sends the user to
 * SplashActivity when UserSession has no user. Otherwise it builds the action bar, fragments and
 * tab views, wires the listeners and a connectivity receiver, reports the login, shows queued
 * notifications and, after registration, sends a guide message. onResume refreshes tabs or acts on
 * GlobalApplication rebuild and clear flags. Server replies return through helper classes that
 * hold this activity. The exiting flag makes later lifecycle callbacks return early.
 */
package kr.co.weltalio.amasia.main;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.igaworks.IgawCommon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import io.fabric.sdk.android.Fabric;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.account.SplashActivity;
import kr.co.weltalio.amasia.common.publish.PublishInfoDialog;
import kr.co.weltalio.amasia.common.publish.SubscribeManager;
import kr.co.weltalio.amasia.main.chatlist.ChatListFragment;
import kr.co.weltalio.amasia.main.chatlist.ChatListManager;
import kr.co.weltalio.amasia.main.chatlist.chatroom.ChatRoomActivity;
import kr.co.weltalio.amasia.main.followinglist.FollowingListFragment;
import kr.co.weltalio.amasia.main.membergrid.MemberGridFragment;
import kr.co.weltalio.amasia.main.myinfo.MyInfoFragment;
import kr.co.weltalio.amasia.model.ChatListModel;
import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.model.NotificationModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMSocketService;
import kr.co.weltalio.amasia.network.ChatSocketManager;
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.network.NetworkStateReceiver;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.AMFragment;
import kr.co.weltalio.amasia.util.Gender;
import kr.co.weltalio.amasia.util.GlobalApplication;
import kr.co.weltalio.amasia.util.Grade;
import kr.co.weltalio.amasia.util.HashUtil;
import kr.co.weltalio.amasia.util.LogoUrlProvider;
import kr.co.weltalio.amasia.util.RewardManager;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;
import kr.co.weltalio.amasia.util.dialog.CommonDialog;

public class MainActivity extends MainViewPagerActivity {

  /**
   * Position 0-3 shared by tabViews and fragments. selectTab sets it, and onResume refreshes the
   * fragment at this index.
   */
  private int currentTab = 0; // 현재 선택 탭 index

  /**
   * Four inflated tab headers, kept in the same order as fragments, because setupTabs, selectTab
   * and setTabBadge index both arrays by the same position.
   */
  private View[] tabViews; // 액션바에 들어갈 View
  Fragment[] fragments; // 탭별 프래그먼트

  private TextView titleTextView;
  private ImageView titleImageView;

  private AMSocketService socketService = null; // 서버 통신

  private boolean initialized = false;

  private NetworkStateReceiver networkReceiver = null;
  private UserSession session;
  /**
   * Set only by onBackPressed. onPause, onResume, onStop and onDestroy check it and return before
   * doing their work.
   */
  private boolean exiting = false;

  /**
   * Created together with the activity instance and added to networkReceiver in onCreate, where it
   * drives the chat socket on connectivity changes.
   */
  private NetworkStateReceiver.NetworkListener networkListener = new SocketNetworkListener(this);

  // 탭 선택 초기화
  final void selectTab(int pos) {
    // 선택한 탭 색깔을 maincolor으로, 그리고 나머지 탭 색깔을 greyish_brown으로 바꿔줌
    ((TextView) tabViews[0].findViewById(R.id.tap_titleview)).setTextColor(ContextCompat.getColor(this, R.color.greyish_brown));
    ((TextView) tabViews[1].findViewById(R.id.tap_titleview)).setTextColor(ContextCompat.getColor(this, R.color.greyish_brown));
    ((TextView) tabViews[2].findViewById(R.id.tap_titleview)).setTextColor(ContextCompat.getColor(this, R.color.greyish_brown));
    ((TextView) tabViews[3].findViewById(R.id.tap_titleview)).setTextColor(ContextCompat.getColor(this, R.color.greyish_brown));
    ((TextView) tabViews[pos].findViewById(R.id.tap_titleview)).setTextColor(ContextCompat.getColor(this, R.color.maincolor));

    // pos must be 0-3, because tabViews[pos] is read above before this switch. Tab 0 shows the
    // logo image and clears the title text. Tabs 1-3 hide the logo and show their own title
    // string.
    switch (pos) {
      case 0:
        titleTextView.setVisibility(View.INVISIBLE);
        titleImageView.setVisibility(View.VISIBLE);
        titleTextView.setText(null);

        break;
      case 1:
        titleImageView.setVisibility(View.INVISIBLE);

        titleTextView.setText(getString(R.string.main_tab_interest_member_list));
        titleTextView.setVisibility(View.VISIBLE);

        break;
      case 2:
        titleImageView.setVisibility(View.INVISIBLE);

        titleTextView.setText(getString(R.string.main_tab_chat_list));
        titleTextView.setVisibility(View.VISIBLE);

        break;
      case 3:
        titleImageView.setVisibility(View.INVISIBLE);

        titleTextView.setText(getString(R.string.main_tab_my_info));
        titleTextView.setVisibility(View.VISIBLE);

        break;
      default:
        break;
    }

    currentTab = pos; // 현재 탭 정보를 파라미터로 전달돤 위치(pos)로 바꿔준다
  }

  // 프로필 정보 입력이 완료되었는지를 체크하는 부분
  final boolean isProfileComplete() {
    // Returns true only when resolveCount for the user's gender and grade is above zero and the
    // profile is filled in. A male user needs a non-default image. A female user needs a
    // non-default image, background images, both greetings and a status message. Any other gender
    // gives false.
    UserModel user = UserSession.getInstance().user;

    // A value of 0 or less sends both branches to the final return false, whatever the profile
    // holds.
    int profileCompletionRewardLevel = UserSession.getInstance().resolveCount(user.getGender(), user.getGrade());

    if (user.getGender() == Gender.MALE && profileCompletionRewardLevel > 0) {
      // default 프로필 image가 사용되었는지 여부 판단
      if (user.getImageUrl().equals("https://images.example/profile-images/default_male.png")) {
        return false;
      }
      return true;
    } else if (user.getGender() == Gender.FEMALE && profileCompletionRewardLevel > 0) {
      // default 프로필 image가 사용되었는지 여부 판단
      if (user.getImageUrl().equals("https://images.example/profile-images/default_female.png")) {
        return false;
      }
      // 배경 이미지를 업로드하지 않았는지 여부 판단
      if (user.getBgImages() == null) {
        return false;
      }
      // 인사말/상태메시지가 사용되었는지 여부 판단
      if ((!user.hasGreetingMsgBoth()) || (!user.hasStatusMessage())) {
        return false;
      }
      return true;
    }
    return false;
  }

  // 공지 받기
  private void loadPopupNotices() {
    // Relies on session, which onCreate assigns before calling this. The user's gender and locale
    // code go with the token, and PopupNoticeCallback handles the reply.
    RetrofitService.getApi().getPopupNotices(session.getToken(), UserSession.getInstance().user.getGender().toString(), UserSession.getInstance().user.getLocale().getCode())
        .enqueue(new PopupNoticeCallback(this));
  }

  // 구독 목록이 있으면 다이얼로그를 띄움
  private void showPublishInfo() {
    // Opens only when at least one subscription exists. The same dialog class receives 1 here, and
    // 2 and 3 for the expired and extended lists in showPendingNotifications.
    if (SubscribeManager.getInstance().getSubscribeList().size() > 0) {
      new PublishInfoDialog(MainActivity.this, 1, SubscribeManager.getInstance().getPublisherIds())
          .show();
    }
  }

  // 회원정보 세팅
  private void setCrashlyticsUser() {
    // 회원정보 가져오는부분
    Crashlytics.setUserIdentifier(session.user.getUserId());
    // The user name field carries the device model and OS codename and release, not the person's
    // name.
    Crashlytics.setUserName(Build.MODEL + ", " + Build.VERSION.CODENAME + ", " + Build.VERSION.RELEASE);
  }

  // 회원 가이드 메시지 보내기
  private void sendGuideMessage() {
    // Pairs an admin channel with an admin message. GuideMessageCallback then reloads the chat
    // list, and its listener refreshes tab 2.
    JsonParams params = new JsonParams();
    params.put("channel", ChatListModel.createAdminChannel());
    params.put("message", MessageModel.createAdminMessage(this));

    RetrofitService.getApi().createGuideMessage(UserSession.getInstance().getToken(), params.toRequestBody())
        .enqueue(new GuideMessageCallback(this));
  }

  // 회원정보가 있으면 true 아닐경우 false 리턴
  private boolean ensureLoggedIn() {
    // With no user, the session is reset and SplashActivity starts in a new task that clears the
    // old one. The application context is used, so NEW_TASK is required. Callers must stop their
    // own work when this returns false.
    if (UserSession.getInstance().user == null) {
      // 세션 초기화
      UserSession.getInstance().reset();

      // 처음으로 다시 돌아가는부분
      Intent intent = new Intent(GlobalApplication.getAppContext(), SplashActivity.class);
      // intent Flag를 이용해서 자신과 자신의 부모 액티비티 삭제하고 상위 액티비티를 실행하는부분
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      GlobalApplication.getAppContext().startActivity(intent);

      return false;
    } else {
      return true;
    }
  }

  // 액션바 생성
  private void setupActionBar() {
    // Reads the custom view that setActionBarLayout installed, so it must run after that call. The
    // title views found here are used by selectTab.
    View view = getSupportActionBar().getCustomView();

    titleTextView = (TextView) view.findViewById(R.id.title_textview);
    titleImageView = (ImageView) view.findViewById(R.id.title_imageview);

    // 타이틀 로고 이미지 로드
    GlideDrawableImageViewTarget target = new GlideDrawableImageViewTarget(titleImageView);
    Glide.with(this).load(LogoUrlProvider.getLogoUrl()).into(target);

    // 맞춤검색 버튼은 검색을 지원하는 locale의 유저에게만 제공
    if (!UserSession.getInstance().user.getLocale().isKorea()) {
      findViewById(R.id.search_img_btn).setVisibility(View.GONE);
    } else {
      findViewById(R.id.search_img_btn).setVisibility(View.VISIBLE);
    }

    // The send button stays hidden; nothing in this class shows it again.
    findViewById(R.id.send_img_btn).setVisibility(View.GONE);
  }

  // 탭별 프래그먼트 생성
  private void createFragments() {
    // Order defines tab positions 0-3 and matches the titles in createTabViews. refreshFragment
    // casts each entry to AMFragment, so every fragment here must extend it.
    fragments = new Fragment[]{
        new MemberGridFragment(),
        new FollowingListFragment(),
        new ChatListFragment(),
        new MyInfoFragment()
    };
  }

  // 탭 뷰 생성
  private void createTabViews() {
    // Inflates four copies of the same tab layout with no parent. Only their titles differ, and
    // they are set below in fragment order.
    tabViews = new View[]{
        getLayoutInflater().inflate(R.layout.main_actionbar_tap, null),
        getLayoutInflater().inflate(R.layout.main_actionbar_tap, null),
        getLayoutInflater().inflate(R.layout.main_actionbar_tap, null),
        getLayoutInflater().inflate(R.layout.main_actionbar_tap, null)
    };

    ((TextView) tabViews[0].findViewById(R.id.tap_titleview)).setText(getString(R.string.main_tab_grid_member_list));
    ((TextView) tabViews[1].findViewById(R.id.tap_titleview)).setText(getString(R.string.main_tab_interest_member_list));
    ((TextView) tabViews[2].findViewById(R.id.tap_titleview)).setText(getString(R.string.main_tab_chat_list));
    ((TextView) tabViews[3].findViewById(R.id.tap_titleview)).setText(getString(R.string.main_tab_my_info));

    // Highlights the stored currentTab. This needs setupActionBar to have found titleTextView and
    // titleImageView first, or selectTab fails.
    selectTab(currentTab);
  }

  // 회원 로그인 정보 업데이트
  private void updateLastLoggedIn() {
    // Only the language part of the default locale, for example "ko", is stored on the user and
    // sent with the last-login update.
    String locale = Locale.getDefault().getLanguage();
    UserSession.getInstance().user.setLang(locale);

    RetrofitService.getApi().updateLastLoggedInTime(UserSession.getInstance().getToken(),
        UserSession.getInstance().user.getUserId(), locale)
        .enqueue(new DayLoginCallback(this));
  }

  /**
   * Counts above 99 show as "99+", so 150 becomes "99+" and 42 stays "42". A count of zero or
   * below clears and hides the text and hides the star. The star appears only when the count is
   * positive and hasSubscriber is true.
   */
  public void setTabBadge(int pos, int count, boolean hasSubscriber) {
    int findviewCount = 0;                  // 화면 표시할 회원 수

    TextView tv = (TextView) tabViews[pos].findViewById(R.id.red_dot_textview);

    if (count > 0) {

      if (count > 99) {

        findviewCount = 99;                              //99+ 표시용

        tv.setText(findviewCount + "+" + "");    //99+로 보여줌
      } else {
        findviewCount = count;                   //100개 안쪽이면 그대로 표시

        tv.setText(findviewCount + "" + "");    //정수값을 문자열로 바꿔서 셋팅
      }

      tv.setVisibility(View.VISIBLE);

      if (hasSubscriber) {
        tabViews[pos].findViewById(R.id.star_imageview).setVisibility(View.VISIBLE);
      } else {
        tabViews[pos].findViewById(R.id.star_imageview).setVisibility(View.INVISIBLE);
      }
    } else {
      tv.setText("");
      tv.setVisibility(View.GONE);

      tabViews[pos].findViewById(R.id.star_imageview).setVisibility(View.INVISIBLE);
    }
  }

  @Override
  protected void onLocationResult(boolean isSuccess, double latitude, double longitude) {
    // A failed lookup does nothing beyond the superclass. On success, the session is checked again
    // first: with no user it restarts at SplashActivity and skips the update. Otherwise the
    // coordinates are stored on the user and sent to the server.
    super.onLocationResult(isSuccess, latitude, longitude);

    if (isSuccess) {

      boolean isSetupFinished = ensureLoggedIn();
      if (!isSetupFinished) {
        return;
      }

      UserSession.getInstance().user.setLatitude(latitude);
      UserSession.getInstance().user.setLongitude(longitude);

      JsonParams params = new JsonParams();
      params.put("latitude", latitude);
      params.put("longitude", longitude);

      RetrofitService.getApi().updateUserInfo(UserSession.getInstance().getToken(), UserSession.getInstance().user.getUserId(), params.toRequestBody())
          .enqueue(new MainUserCallback(this));
    }
  }

  /**
   * Refreshing is done by calling onFragmentHide on the AMFragment at pos. fragments must already
   * exist and pos must be 0-3.
   */
  public void refreshFragment(int pos) {
    ((AMFragment) fragments[pos]).onFragmentHide();
  }

  /**
   * A null notification list does nothing. Deleted album, background or profile image notices each
   * open their own dialog at once, and grade changes open a dialog with an OK listener.
   * Subscription expiry and extension bodies are collected so each kind opens one combined dialog.
   * The list is then reset so the same notices are not shown again.
   */
  public void showPendingNotifications() {

    if (UserSession.getInstance().user.getNotifications() != null) {

      ArrayList<String> scheduledToExpire = new ArrayList<>();
      ArrayList<String> scheduledToExtend = new ArrayList<>();

      for (NotificationModel notification : UserSession.getInstance().user.getNotifications()) {

        String body = notification.getMessage();
        logDebug(body);

        switch (notification.getType()) {
          case DELETED_ALBUM:
            CommonDialog albumDialog = new CommonDialog(this);
            albumDialog.setInfoTexts(this.getString(R.string.commonDialog_one_btn_info3), body);
            albumDialog.show();
            break;
          case DELETED_PROFILE_BG:
            CommonDialog profileBgDialog = new CommonDialog(this);
            profileBgDialog.setInfoTexts(this.getString(R.string.commonDialog_one_btn_info2), body);
            profileBgDialog.show();
            break;
          case DELETED_PROFILE_IMAGE:
            CommonDialog profileImageDialog = new CommonDialog(this);
            profileImageDialog.setInfoTexts(this.getString(R.string.commonDialog_one_btn_info1), body);
            profileImageDialog.show();
            break;
          case GRADE_CHANGED:
            // For grade changes the body carries the numeric grade id. A non-numeric body makes
            // parseInt throw NumberFormatException.
            int gradeId = Integer.parseInt(body);
            Grade userGrade = Grade.fromValue(gradeId);
            String gradeString = userGrade.getDisplayName(this);

            logDebug(gradeString);

            // The grade's display name fills the placeholder in the title string.
            String title = String.format(this.getString(R.string.commonDialog_two_btn_info1), gradeString);
            String message = this.getString(R.string.commonDialog_two_btn_info2);

            CommonDialog gradeChangedDialog = new CommonDialog(this);
            gradeChangedDialog.setInfoTexts(title, message);
            gradeChangedDialog.setOkListener(new GradeDialogOkListener(this));
            gradeChangedDialog.hideInfo2Section();

            gradeChangedDialog.show();
            break;
          case SUBSCRIPTION_EXPIRED:
            scheduledToExpire.add(body);
            break;
          case SUBSCRIPTION_EXTENDED:
            scheduledToExtend.add(body);
            break;
          default:
            break;
        }
      }

      if (scheduledToExpire.size() > 0) {
        // Copies the collected bodies into the String[] that PublishInfoDialog takes, and passes 2
        // for the expired list.
        String[] array = new String[scheduledToExpire.size()];
        for (int i = 0; i < scheduledToExpire.size(); i++) {
          array[i] = scheduledToExpire.get(i);
        }
        new PublishInfoDialog(MainActivity.this, 2, array).show();
      }

      if (scheduledToExtend.size() > 0) {
        // Same copy for extended subscriptions, passed with 3.
        String[] array = new String[scheduledToExtend.size()];
        for (int i = 0; i < scheduledToExtend.size(); i++) {
          array[i] = scheduledToExtend.get(i);
        }
        new PublishInfoDialog(MainActivity.this, 3, array).show();
      }

      // Cleared after all dialogs are created, so a notice stays queued if an exception stops the
      // loop above.
      UserSession.getInstance().user.resetNotifications();
    }
  }

  // 버튼 클릭 리스너
  private View.OnClickListener tabClickListener = new MainButtonClickListener(this);

  /**
   * Listener objects hold this activity. They are created with the instance and registered with
   * the pager and action bar in onCreate.
   */
  private ViewPager.OnPageChangeListener pageChangeListener = new MainPageChangeListener(this);

  /**
   * Registered for the local CHAT_SOCKET_BROADCASTER_KEY action in onStart and removed in onStop.
   */
  private BroadcastReceiver chatSocketReceiver = new ChatRefreshReceiver(this);

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onBackPressed() {
    // exiting is set before System.exit, so any lifecycle callbacks that still run return early.
    exiting = true;

    System.exit(0);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 회원정보 가져와서 없는지 여부 조사하는부분
    boolean ensured = ensureLoggedIn();
    // With no user, creation stops right after SplashActivity is started, leaving the views,
    // fragments and session field unset.
    if (!ensured) {
      return;
    }

    ((NotificationManager) getSystemService(Activity.NOTIFICATION_SERVICE)).cancelAll();

    // Notifications were cancelled just above. The action bar layout must exist before
    // setupActionBar reads it, and setupActionBar must run before createTabViews, whose selectTab
    // call uses the title views.
    setActionBarLayout(R.layout.actionbar_main, tabClickListener);
    setupActionBar();
    // The result arrives later in onLocationResult, which sends the coordinates to the server.
    requestLocation();

    createFragments();
    createTabViews();

    // Init ChatSocketManager
    ChatSocketManager.getInstance(this);

    UserSession.getInstance();
    // session is assigned only here, after the early return. loadPopupNotices and
    // setCrashlyticsUser below read it.
    session = UserSession.getInstance();

    // setupTabs throws when tabViews and fragments differ in length. The exception is printed and
    // creation continues without the pager set up.
    try {
      // 탭 뷰와 프래그먼트를 ViewPager/TabLayout에 연결
      setupTabs(tabViews, fragments);
    } catch (Exception ignore) {
      ignore.printStackTrace();
    }

    // Setup tab
    getTabLayout().setBackgroundColor(Color.WHITE);

    getTabLayout().setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.maincolor));

    setTabHeight((int) this.getResources().getDimension(R.dimen.tab_height));

    addPageChangeListener(pageChangeListener);        // 각각의 리스너를 등록

    // 탭 레드닷 삭제
    setTabBadge(0, 0, false);
    // Together with the call above, starts all four badges hidden: a count of 0 clears the text
    // and hides the star.
    setTabBadge(1, 0, false);
    setTabBadge(2, 0, false);
    setTabBadge(3, 0, false);

    // Listens for connectivity changes until onDestroy unregisters the receiver. Its listener
    // connects or disconnects the chat socket.
    networkReceiver = new NetworkStateReceiver();
    networkReceiver.addListener(networkListener);
    this.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

    // The analytics user id is a base64 form of the user id. Push topics are subscribed by the
    // user's gender string.
    IgawCommon.setUserId(this, HashUtil.base64Encode(UserSession.getInstance().user.getUserId()));
    FirebaseMessaging.getInstance().subscribeToTopic(UserSession.getInstance().user.getGender().toString());
    // Crashlytics is initialized, and the user identified, only for auto-login sessions.
    if (UserSession.getInstance().autoLogin) {
      Fabric.with(this, new Crashlytics());
      setCrashlyticsUser();
    }

    // The same event map goes to the login event and then to a gender-specific sign-in event. Any
    // gender other than FEMALE is reported with the male event.
    Map<String, Object> eventValue = new HashMap<String, Object>();
    eventValue.put("userId", UserSession.getInstance().user.getUserId());
    eventValue.put("gender", UserSession.getInstance().user.getGender());
    eventValue.put("age", UserSession.getInstance().user.getAge());
    eventValue.put("country", UserSession.getInstance().user.getCountry());
    AppsFlyerLib.getInstance().trackEvent(this, "af_login", eventValue);
    if (UserSession.getInstance().user.getGender() == Gender.FEMALE) {
      AppsFlyerLib.getInstance().trackEvent(this, "signin_f", eventValue);
    } else {
      AppsFlyerLib.getInstance().trackEvent(this, "signin_m", eventValue);
    }

    this.showPendingNotifications();

    // Set only when arriving from registration. The dialog text embeds agreementDate, worded by
    // notificationsEnabled.
    if (this.getIntent().getBooleanExtra("fromRegister", false)) {
      // Besides this dialog, the registration path sends the guide message and, for male users,
      // shows the subscription dialog.
      StringBuilder sb = new StringBuilder();

      if (UserSession.getInstance().notificationsEnabled) {
        sb.append(String.format(getString(R.string.etc_unblock_sms_ok), UserSession.getInstance().agreementDate));
      } else {
        sb.append(String.format(getString(R.string.etc_unblock_sms_reject), UserSession.getInstance().agreementDate));
      }

      String title = getString(R.string.etc_unblock_ok_title);
      String message = sb.toString();
      BasicDialogFactory.createTitledDialog(this, title, message).show();

      this.sendGuideMessage();

      if (UserSession.getInstance().user.getGender() == Gender.MALE) {

        this.showPublishInfo();
      }
    }

    // Popup notices and publisher info are requested on every create, whether or not the user just
    // registered.
    this.loadPopupNotices();

    // Refresh publisher info for on (re)create
    UserSession.getInstance().refreshPublisherInfo(null);
  }

  @Override
  protected void onDestroy() {
    // session is cleared before the exiting check, so it is null afterwards even on the exit path.
    this.session = null;

    // On the exit path, this returns before super.onDestroy and before the socket and receiver
    // cleanup below.
    if (exiting) {
      return;
    }

    super.onDestroy();

    // Closes, disconnects and clears the chat socket singleton only when one exists.
    // ChatSocketManager.getInstance in onCreate is what creates it.
    if (ChatSocketManager.getExistingInstance() != null) {

      ChatSocketManager.getExistingInstance().closeRabbitAsync();
      ChatSocketManager.getExistingInstance().disconnect();

      ChatSocketManager.getExistingInstance().clearInstance();
    }

    //네트워크 리스너를 안드로이드 OS에 unregister 시킴
    if (networkReceiver != null) {
      unregisterReceiver(networkReceiver);
    }

    //App Global 인스턴스 reset
    GlobalApplication.mainActivity = null;
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    String type = intent.getStringExtra("type");        // 값을 받아옴
    // Only intents with type "chat" open a chat room, for the senderId extra, and only while the
    // socket is connected. Other intents are ignored.
    if (type != null && type.equals("chat")) {

      boolean isConnected = ChatSocketManager.getExistingInstance().isConnected();
      if (isConnected) {
        String targetUserId = intent.getStringExtra("senderId");
        // ChatRoomActivity 를 시작하는 부분
        ChatRoomActivity.startChatRoom(MainActivity.this, targetUserId);
      }
    }
  }

  @Override
  protected void onPause() {
    if (exiting) {
      return;
    }

    super.onPause();

    IgawCommon.endSession();

    // Removing the listener stops chat list loads from refreshing tabs while paused. onResume
    // installs a new TabRefreshListener.
    ChatListManager.getInstance().setListener(null);
  }

  @Override
  protected void onResume() {
    if (exiting) {
      return;
    }

    super.onResume();

    boolean isSetupFinished = ensureLoggedIn();
    if (!isSetupFinished) {
      return;
    }
    // 아이지에 메인페이지 걸기위해 사용한 부분
    IgawCommon.startSession(this);

    // Each resume runs exactly one of three paths: rebuild, clear data, or the normal refresh.
    // Each flag is reset before its action, so a request runs once.
    if (GlobalApplication.needRebuild) {
      GlobalApplication.needRebuild = false;

      GlobalApplication.rebuildSession();
    } else if (GlobalApplication.needToClearData) {
      GlobalApplication.needToClearData = false;

      GlobalApplication.clearData();
    } else {

      ChatListManager.getInstance().setListener(new TabRefreshListener(this));

      // Refreshes the current tab, and the chat tab only when it is not current, so the chat tab
      // is refreshed once when currentTab is 2.
      refreshFragment(currentTab);
      if (currentTab != 2) {
        refreshFragment(2);
      }

      updateLastLoggedIn();
    }

    // MainActivity 로 들어올때 다이얼로그를 띄움
    RewardManager rewardManager = new RewardManager();
    // Runs on every resume that passes the session check, including the rebuild and clear paths.
    // The reward dialog is shown and then the reward is claimed.
    if (rewardManager.isRewardReadyComplete()) {
      rewardManager.createRewardDialog(MainActivity.this).show();
      rewardManager.claimReward();
    }
  }

  @Override
  protected void onStart() {
    super.onStart();

    // 채팅 가져오기위한 RefreshReceiver
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("CHAT_SOCKET_BROADCASTER_KEY");

    // Pairs with the unregister call in onStop, so ChatRefreshReceiver gets chat socket broadcasts
    // only between start and stop.
    LocalBroadcastManager.getInstance(this).registerReceiver(chatSocketReceiver, intentFilter);
  }

  @Override
  protected void onStop() {
    // On the exit path this returns first, so the local receiver stays registered.
    if (exiting) {
      return;
    }

    super.onStop();
    LocalBroadcastManager.getInstance(this).unregisterReceiver(chatSocketReceiver);
  }
}
