/*
 * Shows a list of recommended members, with a row of category tabs that choose which list to load
 * and a pull or button refresh that reloads it. onActivityCreated builds both adapters and starts
 * the first load, and it stops early when no user is in the session. loadMembers then fills the
 * member adapter, either from the session's cached user list or through a recommendation utility
 * whose listener delivers results back here. The Korean or global utility and tab set are chosen
 * by the current user's locale. Item taps, long-press menu actions, block confirmation, follow and
 * unfollow calls and chat opening all come back to this fragment through listener objects that
 * hold it.
 */
package kr.co.weltalio.amasia.main.memberlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.followinglist.FollowingManager;
import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;
import kr.co.weltalio.amasia.model.BlockModel;
import kr.co.weltalio.amasia.model.GlobalRecommendUserListUtil;
import kr.co.weltalio.amasia.model.GlobalUserPool;
import kr.co.weltalio.amasia.model.RecommendUserListUtil;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.AMFragment;
import kr.co.weltalio.amasia.util.AmasiaPrefs;
import kr.co.weltalio.amasia.util.ChatSession;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;
import app.session.UserSession;

public class MemberListFragment extends AMFragment {

    /**
     * Static, so it is shared by every instance: when true, the fragment shows the session's user
     * list with no refresh button, hint or tabs, and makes no network load.
     */
    public static boolean showCachedList = false;

    /**
     * Filled in and cleared by MemberListFragment_ViewBinding, so these view fields must stay
     * non-private.
     */
    RecyclerView recyclerView;
    RecyclerView tabRecyclerView;
    ImageButton refreshBtn;
    TextView refreshHintTextView;
    View tabContainer;
    SwipyRefreshLayout refreshLayout;

    private boolean fromRegister = false;

    MemberListAdapter adapter;

    /**
     * Tab whose list loadMembers requests; the title passed to the result listeners is read from
     * this value when the request starts.
     */
    MemberListTab listType = MemberListTab.HOT;

    MemberTabAdapter tabAdapter;

    void onClickRefresh() {
        hideRefreshHint();
        loadMembers(true);
    }

    /**
     * The preference flag stays set, so onActivityCreated will not show the hint again on later
     * launches.
     */
    final void hideRefreshHint() {
        refreshHintTextView.setVisibility(View.GONE);
        AmasiaPrefs.getInstance().putBoolean("REFRESH_BTN_CLICKED", true);
    }

    private View.OnClickListener tabClickListener = new TabClickListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are optional; with none the flag stays false.
        if (getArguments() != null) fromRegister = getArguments().getBoolean("fromRegister", false);
        return inflater.inflate(R.layout.fragment_member_list, container, false);
    }

    @Override
    public void onFragmentHide() {
        super.onFragmentHide();
        // The adapter is null when onActivityCreated stopped early for a missing session user.
        if (adapter != null) {
            adapter.removeWithdrawnUsers();
            adapter.notifyDataSetChanged();
            // Each id gathered in the session's selectedIds is passed to addUserToAdapter, which
            // removes that user from the adapter, and the set is then cleared so the same ids are
            // not handled again on the next hide.
            if (UserSession.getInstance().selectedIds.size() > 0) {
                for (String id : UserSession.getInstance().selectedIds) {
                    addUserToAdapter(id);
                }
                UserSession.getInstance().selectedIds.clear();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(UserSession.getInstance().user == null) return;

        // The hint shows until the user has pressed refresh once (see hideRefreshHint).
        if (!AmasiaPrefs.getInstance().getBoolean("REFRESH_BTN_CLICKED")) {
            refreshHintTextView.setVisibility(View.VISIBLE);
        }

        if (showCachedList) {
            refreshBtn.setVisibility(View.GONE);
            refreshHintTextView.setVisibility(View.GONE);
            tabContainer.setVisibility(View.GONE);
        }

        // The adapter is told whether it shows the cached list, and it gets the click and
        // long-click listeners before it is attached.
        adapter = new MemberListAdapter(showCachedList);
        adapter.setClickListener(itemClickListener);
        adapter.setLongClickListener(itemLongClickListener);
        recyclerView.setAdapter(adapter);
        resetList();
        loadMembers(true);

        refreshLayout.setOnRefreshListener(new TopRefreshListener(this));

        // Tab lists come from the same locale split that loadMembers uses, so the tabs match the
        // utility that serves them.
        tabAdapter = isDomesticLocale() ? new MemberTabAdapter(getActivity(), RecommendUserListUtil.getTabList()) : new MemberTabAdapter(getActivity(), GlobalRecommendUserListUtil.getTabList());

        tabAdapter.setOnItemClickListener(tabClickListener);
        tabRecyclerView.setAdapter(tabAdapter);
        // A horizontal manager whose smooth scroll centres the target tab.
        CenteredLayoutManager layoutManager = new CenteredLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        tabRecyclerView.setLayoutManager(layoutManager);
    }

    class CenteredLayoutManager extends LinearLayoutManager {

        public CenteredLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            // A new scroller is made for each call, because a scroller's target position is set
            // once before it starts.
            CenteredSmoothScroller centeredSmoothScroller = new CenteredSmoothScroller(recyclerView.getContext());
            centeredSmoothScroller.setTargetPosition(position);
            startSmoothScroll(centeredSmoothScroller);
        }

        private class CenteredSmoothScroller extends LinearSmoothScroller {

            CenteredSmoothScroller(Context context) {
                super(context);
            }

            // Distance that moves the view's center onto the box's center.
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Example: box 0 to 1000 and view 100 to 300 give 500 minus 200, a shift of 300
                // pixels; integer division rounds odd widths down.
                return (boxStart + ((boxEnd - boxStart) / 2)) - (viewStart + ((viewEnd-viewStart) / 2));
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel: at 480 dpi this is about 0.31 ms, so a 1000 pixel scroll
                // takes roughly 312 ms.
                return 150f / displayMetrics.densityDpi;
            }
        }
    }

    /**
     * Despite the method name, the user with this id is removed from the adapter.
     */
    void addUserToAdapter(String userId) {
        adapter.removeUser(userId);
    }

    void refreshList() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Empties the list and shows the spinner until the next load answers.
     */
    private void resetList() {
        // Setting a fresh empty list means the adapter does not keep a list that may be changed
        // elsewhere.
        clearAdapter();
        refreshLayout.setRefreshing(true);
    }

    private void clearAdapter() {
        adapter.setUsers(new ArrayList<UserModel>());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handled only for request code 1018 with RESULT_OK, and the result must carry a "userId"
        // extra.
        if (requestCode == 1018 && getActivity().RESULT_OK == resultCode) {
            addUserToAdapter(data.getStringExtra("userId"));
        }
    }

    MemberLongClickMenuDialog.OnMenuActionListener menuListener = new MemberLongClickMenuActionListener(this);

    void showBlockDialog(final UserModel user) {
        // Checks run in a fixed order and the first match ends the method: publisher block dialog,
        // then a toast for an id in recentIds, then an already-blocked message, and only then the
        // confirmation dialog.
        if(BlockModel.isPublisherBlock(user.getUserId())) {
            BasicDialog dialog1 = BasicDialogFactory.createOkCancelDialog(getActivity(), getString(R.string.pub_block_info));
            dialog1.setRightListener(new PublishClickListener(this, user));
            dialog1.show();
            return;
        }

        if(UserSession.getInstance().recentIds.contains(user.getUserId())) {
            Toast.makeText(getActivity(), getString(R.string.masterid_block), Toast.LENGTH_SHORT).show();
            return;
        }

        final String blockUserId = user.getUserId();

        if (BlockManager.getInstance().isBlocked(blockUserId)) {
            BasicDialog dialog =
                    BasicDialogFactory.createMessageDialog(getActivity(), getActivity().getString(R.string.block_already_blocked));
            dialog.show();
            return;
        }

        // Token, ids and gender are read now and fixed in the confirm listener, so the block
        // request uses the session state from when the dialog opened.
        final String token = UserSession.getInstance().getToken();
        final String userId = UserSession.getInstance().user.getUserId();
        final String gender = UserSession.getInstance().user.getGender().toString();
        final String blockedNickname = user.getNickname();
        String dialogMsg = String.format(getString(R.string.block_check), blockedNickname);

        final BasicDialog dialog = BasicDialogFactory.createOkCancelDialog(getActivity(), dialogMsg);
        dialog.setRightListener(new BlockClickListener(this, token, userId, blockUserId, gender, user));
        dialog.show();
    }

    private View.OnClickListener itemClickListener = new MemberItemClickListener(this);

    private View.OnLongClickListener itemLongClickListener = new MemberLongClickListener(this);

    void loadMembers(boolean shouldClearAdapter) {
        // A detached fragment has no activity for titles or dialogs, so the spinner is stopped and
        // nothing is loaded.
        if(!isAdded()) {
            refreshLayout.setRefreshing(false);
            return;
        }

        if (showCachedList) {
            refreshLayout.setRefreshing(false);
            clearAdapter();
            // The cached list is also put in the global user pool, so other screens can look these
            // users up by id.
            adapter.setUsers(UserSession.getInstance().userList);
            GlobalUserPool.getInstance().putAll(UserSession.getInstance().userList);
        } else {
            if (shouldClearAdapter) resetList();
            if(isDomesticLocale()) {
                final String currentTitle = listType.getTitle(getActivity());
                // The utility object is not kept; results reach the fragment only through the
                // listener, which is given the tab title as it was when the request started.
                new RecommendUserListUtil(listType, new MemberRecommendListener(this, currentTitle));
            }
            else {
                final String currentTitle = listType.getTitle(getActivity());
                new GlobalRecommendUserListUtil(listType, new GlobalRecommendListener(this, currentTitle));
            }
        }
    }

    void followUser(UserModel targetUser) {
        RetrofitService.getApiWithHolder(this)
                .addFollowee(UserSession.getInstance().getToken(), UserSession.getInstance().user.getUserId(), targetUser.getUserId())
                .enqueue(new FollowUserCallback(this, this, targetUser));
    }

    void unfollowUser(final UserModel targetUser) {
        // A result of -1 means FollowingManager has no followee record for this user, so no
        // request is sent.
        long followeeId = FollowingManager.getInstance().findIdByUserId(targetUser.getUserId());
        if (followeeId == -1) return;

        RetrofitService.getApiWithHolder(this)
                .removeFollowee(UserSession.getInstance().getToken(), followeeId)
                .enqueue(new UnfollowUserCallback(this, this, targetUser));
    }

    final void openChatRoom(final UserModel targetUser) {
        // Any progress display is cleared before the chat session starts, and the session reports
        // back through MessageResultListener for this user.
        clearProgress();
        ChatSession session = new ChatSession(targetUser.getUserId(), targetUser.getChatPin(), new MessageResultListener(this, targetUser));
        session.sendBlockedMessage(true);
    }

    private boolean isDomesticLocale() {
        // The session user must be non-null here, as onActivityCreated ensures before any load
        // starts.
        return UserSession.getInstance().user.getLocale().isKorea();
    }
}
