/*
 * Lists members for one recommend method, which is read from the launching intent. A horizontal
 * tab row for the method's sub-options sits above a vertical member list. onCreate checks the
 * user's location for distance mode, then setupRecyclerViews wires both adapters and starts the
 * first load through loadMembers. The listener objects call back into this activity's
 * package-level methods to block, follow, unfollow, extend the visible list or remove members.
 * selectedCategory is the state shared by member loads and pin payments.
 */
package kr.co.weltalio.amasia.main.membergrid.recommend;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import java.util.Comparator;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.followinglist.FollowingManager;
import kr.co.weltalio.amasia.main.memberlist.MemberLongClickMenuDialog;
import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;
import kr.co.weltalio.amasia.model.BlockModel;
import kr.co.weltalio.amasia.model.PaymentModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.ChatSession;
import kr.co.weltalio.amasia.util.Gender;
import kr.co.weltalio.amasia.util.Grade;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

public class MemberRecommendActivity extends AMActivity {
  /**
   * Intent extra key whose value must be a RecommendMethod; onCreate casts it directly.
   */
  static final String INTENT_RECOMMEND_METHOD = "INTENT_RECOMMEND_METHOD";
  RecyclerView tabRecyclerView;
  RecyclerView listRecyclerView;

  MemberCateTabAdapter tabAdapter;
  MemberGridAdapter memberAdapter;
  RecommendMethod recommendMethod;
  /**
   * Null means the request carries no sub-option. At startup it is set to the first sub-option for
   * every method except HOT, NEW and ONLINE.
   */
  RecommendOptionItem selectedCategory = null;

  /**
   * Each listener is built during field initialisation and is handed this activity, so it can call
   * back into the methods below.
   */
  View.OnClickListener itemClickListener = new MemberExtendClickListener(this);
  private View.OnClickListener tabClickListener = new TabClickListener(this);
  private View.OnClickListener profileClickListener = new ProfileClickListener(this);
  private View.OnLongClickListener itemLongClickListener = new MemberLongClickListener(this);
  MemberLongClickMenuDialog.OnMenuActionListener menuListener = new MemberMenuActionListener(this);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_member_recommend);

    Bundle bundle = getIntent().getExtras();
    recommendMethod = (RecommendMethod) bundle.get(INTENT_RECOMMEND_METHOD);
    setActionBarTitle(recommendMethod.getLabel(this));

    if (recommendMethod == RecommendMethod.DISTANCE) {
      UserModel me = UserSession.getInstance().user;
      // A latitude and a longitude that are both exactly 0 count as no known position, so distance
      // mode cannot work and the screen closes.
      if (me.getLatitude() == 0 && me.getLongitude() == 0) {
        Toast.makeText(this, getString(R.string.permission_denied_gps), Toast.LENGTH_SHORT).show();
        finish();
        // Returning here after finish keeps setupRecyclerViews from running on a screen that is
        // closing.
        return;
      }
    }

    setupRecyclerViews();
  }

  private void setupRecyclerViews() {
    // Set category tab adapter.
    tabAdapter = new MemberCateTabAdapter(this, recommendMethod);
    // Set before setAdapter, because the tab adapter attaches its listener only when it creates
    // rows.
    tabAdapter.setOnItemClickListener(tabClickListener);
    tabRecyclerView.setAdapter(tabAdapter);
    // This custom manager makes smoothScrollToPosition on the tab row center the target tab.
    MemberRecommendActivity.SmoothScrollLayoutManager manager =
        new MemberRecommendActivity.SmoothScrollLayoutManager(this, LinearLayoutManager.HORIZONTAL,
            false);
    tabRecyclerView.setLayoutManager(manager);

    // Set main list adatper.
    memberAdapter = new MemberGridAdapter(this, profileClickListener, itemLongClickListener, itemClickListener);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    listRecyclerView.setLayoutManager(linearLayoutManager);
    listRecyclerView.setAdapter(memberAdapter);

    // Start loading.
    selectedCategory = (
        (recommendMethod == RecommendMethod.HOT)
        || (recommendMethod == RecommendMethod.NEW)
        || (recommendMethod == RecommendMethod.ONLINE)
    ) ? null : recommendMethod.getSubOptions().get(0);
    loadMembers(selectedCategory);
  }

  public void loadMembers(RecommendOptionItem category) {
    showLoadingDialog();

    // The request always asks for the gender opposite to the signed-in user's gender.
    Gender oppsite = UserSession.getInstance().user.getGender().opposite();
    JsonParams params = new JsonParams();
    params.put("gender", oppsite);
    params.put("type", recommendMethod.getMethod());
    // With a null category only gender and type are sent.
    if (category != null) {
      params.put("data", category.getMethod());
    }

    RetrofitService.getApiWithActivity(this)
        .getMemberList(UserSession.getInstance().getToken(), params.toRequestBody())
        .enqueue(new RecommendListCallback(this, this));
  }

  /**
   * The checks run in this order, and each one returns early. A publisher-blocked id gets a
   * confirm dialog handled by PublishClickListener. An id in the session's recentIds only gets a
   * toast. An id that is already blocked gets a message dialog. Any other member gets a confirm
   * dialog naming them, whose OK passes the token, both ids and the user's gender to
   * BlockClickListener.
   */
  void showBlockDialog(final UserModel member) {
    if (BlockModel.isPublisherBlock(member.getUserId())) {
      BasicDialog dialog = BasicDialogFactory.createOkCancelDialog(this, getString(R.string.pub_block_info));
      dialog.setRightListener(new PublishClickListener(this, member));
      dialog.show();
      return;
    }

    UserModel memberInfo = member;

    if (UserSession.getInstance().recentIds.contains(member.getUserId())) {
      Toast.makeText(this, getString(R.string.masterid_block), Toast.LENGTH_SHORT).show();
      return;
    }

    final String userId = member.getUserId();
    if (BlockManager.getInstance().isBlocked(userId)) {
      BasicDialog dialog = BasicDialogFactory.createMessageDialog(this, getString(R.string.block_already_blocked));
      dialog.show();
      return;
    }

    final String token = UserSession.getInstance().getToken();
    final String myId = UserSession.getInstance().user.getUserId();
    final String myGender = UserSession.getInstance().user.getGender().toString();
    String name = memberInfo.getNickname();

    // String.format inserts the member's nickname into the block_check text.
    BasicDialog dialog = BasicDialogFactory.createOkCancelDialog(this, String.format(getString(R.string.block_check), name));
    dialog.setRightListener(new BlockClickListener(this, token, myId, userId, myGender, member));
    dialog.show();
  }

  void follow(final UserModel info) {
    String token = UserSession.getInstance().getToken();
    String myId = UserSession.getInstance().user.getUserId();
    // FollowRequestCallback receives this activity and the member along with the response.
    RetrofitService.getApiWithActivity(this)
        .addFollowee(token, myId, info.getUserId())
        .enqueue(new FollowRequestCallback(this, this, info));
  }

  void unfollow(UserModel info) {
    final long followId = FollowingManager.getInstance().findIdByUserId(info.getUserId());
    // -1 from findIdByUserId means there is no follow record, so no request is sent.
    if (followId == -1) {
      return;
    }

    RetrofitService.getApiWithActivity(this)
        .removeFollowee(UserSession.getInstance().getToken(), followId)
        .enqueue(new FollowCallback(this, this, info));
  }

  /**
   * Removes the member from the grid adapter by user id; no network call is made.
   */
  final void applyFilter(String userId) {
    memberAdapter.removeUser(userId);
  }

  /**
   * GRADE1 and GRADE2 users must pay 20 pins to extend. Below 20 pins, male users get a dialog
   * offering free or purchased pins, other users get a toast, and nothing is extended. With 20 or
   * more pins the cost is 20, and any other grade extends for 0. For example, a GRADE2 male with
   * 19 pins only sees the dialog.
   */
  final void checkExtendPermission() {
    final UserModel user = UserSession.getInstance().user;

    if (user.getGrade() == Grade.GRADE1 || user.getGrade() == Grade.GRADE2) {
      if (user.getPin() < 20) {
        if (user.getGender() == Gender.MALE) {
          BasicDialog dialog = BasicDialogFactory.createOkCancelDialog(this, getString(R.string.member_extend_not_enough_pin));
          dialog.setLeftText(getString(R.string.purchase_pin_for_free));
          dialog.setLeftListener(new UtilClickListener(this));
          dialog.setRightText(getString(R.string.purchase_pin_title));
          dialog.setRightListener(new PurchasePinClickListener(this));
          dialog.show();
        }
        else {
          Toast.makeText(this, getString(R.string.multimsg_edit_dialog_hint), Toast.LENGTH_SHORT).show();
        }
        return;
      }
      else {
        extendMembership(20);
      }
    }
    else {
      extendMembership(0);
    }
  }

  private void extendMembership(int pinCost) {
    // A cost of 0 just raises the adapter's page by one without any request.
    if (pinCost == 0) {
      int newPageSize = memberAdapter.getPage() + 1;
      memberAdapter.setPage(newPageSize);
      return;
    }

    showLoadingDialog();

    // The payment carries the selected sub-option's method, or the top-level method when none is
    // selected, such as "hot" for HOT.
    String method = selectedCategory == null ? recommendMethod.getMethod() : selectedCategory.getMethod();
    // The amount is negated to record a spend, so a cost of 20 is stored as -20 under "userlist".
    PaymentModel model = new PaymentModel(UserSession.getInstance().user.getUserId(), "userlist", -pinCost, method);
    RetrofitService.getApi()
        .addPaymentRecord(UserSession.getInstance().getToken(), model)
        .enqueue(new PinSpendCallback(this, pinCost));
  }

  void removeUser(UserModel info) {
    showLoadingDialog();

    // Shows the loading dialog, then a ChatSession for this member's chat sends a blocked message;
    // BlockRequestCallback receives this activity and the member.
    BlockRequestCallback callback = new BlockRequestCallback(this, info);
    new ChatSession(info.getUserId(), info.getChatPin(), callback).sendBlockedMessage(true);
  }

  class SmoothScrollLayoutManager extends LinearLayoutManager {

    public SmoothScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
      super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
      // Every smooth scroll on this manager uses the centering scroller, whatever position is
      // requested.
      RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
      smoothScroller.setTargetPosition(position);
      this.startSmoothScroll(smoothScroller);
    }

    private class CenterSmoothScroller extends LinearSmoothScroller {

      CenterSmoothScroller(Context context) {
        super(context);
      }

      // Scrolls so that the target view is centered in the box.
      @Override
      public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Returns the distance that moves the view's center onto the box's center. For example,
        // with a box from 0 to 400 and a view from 300 to 400, it gives 200 - 350 = -150, which
        // moves the view 150 pixels toward the start.
        return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2);
      }

      @Override
      protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Returns milliseconds per pixel, giving 150 ms per inch of travel; at 480 dpi that is
        // about 0.31 ms per pixel.
        return 150f / displayMetrics.densityDpi;
      }
    }

  }

  /**
   * Orders members by ascending getMeters, so 120 comes before 450 and equal distances compare as
   * 0.
   */
  class DistanceComparator implements Comparator<UserModel> {

    @Override
    public int compare(UserModel oldItem, UserModel newItem) {
      return oldItem.getMeters() < newItem.getMeters() ? -1 : (oldItem.getMeters() == newItem.getMeters() ? 0 : 1);
    }
  }
}
