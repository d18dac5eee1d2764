/*
 * Shows the current user's fans and offers actions on each fan: follow, unfollow, block, unblock
 * and two kinds of chat start. Each action builds its request from UserSession's token and user
 * id, then hands the reply to a small listener or callback class that holds this activity. The
 * fans list also acts as the paging cursor, because loadFans sends its current size with each
 * request. onCreate wires the adapter, the click and long-click listeners and pull-to-refresh,
 * then asks for the first page.
 */
package kr.co.weltalio.amasia.common.publish;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.memberlist.MemberLongClickMenuDialog;
import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;
import kr.co.weltalio.amasia.main.followinglist.FollowingManager;
import kr.co.weltalio.amasia.model.FanModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.ChatSession;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

public class MyFansActivity extends AMActivity {

    /**
     * Fans held so far. Its size is sent with every page request, so whatever is in it decides
     * where the next page starts.
     */
    List<FanModel> fans = new ArrayList<>();
    RecyclerView recyclerView;
    SwipyRefreshLayout refreshLayout;
    MyFansAdapter adapter;

    private View.OnClickListener itemClickListener = new FanClickListener(this);
    private View.OnLongClickListener itemLongClickListener = new MyFansLongClickListener(this);
    /**
     * Receives the choices made in the long-press member menu.
     */
    MemberLongClickMenuDialog.OnMenuActionListener memberMenuListener = new MyFansMenuActionListener(this);

    /**
     * Asks for confirmation before blocking. The block request itself is left to
     * BlockClickListener, which receives the token, both user ids, the caller's gender and the
     * user.
     */
    void showBlockDialog(UserModel user) {
        // Ids in this list cannot be blocked
        if(UserSession.getInstance().recentIds.contains(user.getUserId())) {
            // A protected id only gets a toast, and the method returns before any dialog is built.
            Toast.makeText(this, getString(R.string.masterid_block), Toast.LENGTH_SHORT).show();
            return;
        }

        String targetId = user.getUserId();
        String token = UserSession.getInstance().getToken();
        String myId = UserSession.getInstance().user.getUserId();
        String gender = UserSession.getInstance().user.getGender().toString();
        String nickname = user.getNickname();
        // The confirmation text is block_check formatted with the target's nickname.
        BasicDialog dialog = BasicDialogFactory.createOkCancelDialog(
                this, String.format(getString(R.string.block_check), nickname));
        dialog.setRightListener(new BlockClickListener(
                this, token, myId, targetId, gender, user
        ));
        dialog.show();
    }

    /**
     * Sends an add-followee request from the session user to the given user.
     * FollowResponseCallback receives the reply along with that user.
     */
    void follow(UserModel user) {
        RetrofitService.getApiWithActivity(this).addFollowee(
                UserSession.getInstance().getToken(),
                UserSession.getInstance().user.getUserId(),
                user.getUserId()
        ).enqueue(new FollowResponseCallback(this, this, user));
    }

    /**
     * Removing a block needs the block id stored in BlockManager for this user. It is sent
     * together with both ids and the caller's gender.
     */
    void unblock(UserModel user) {
        String token = UserSession.getInstance().getToken();
        long blockId = BlockManager.getInstance().getBlockId(user.getUserId());
        String myId = UserSession.getInstance().user.getUserId();
        String targetId = user.getUserId();
        String gender = UserSession.getInstance().user.getGender().toString();

        RetrofitService.getApiWithActivity(this).removeBlock(
                token, blockId, myId, targetId, gender
        ).enqueue(new FanFollowCallback(this, user));
    }

    /**
     * Unfollowing needs the following record's id, not the user id. A result of -1 means no record
     * was found, so the method returns without sending anything.
     */
    void unfollow(UserModel user) {
        long followingId = FollowingManager.getInstance().findIdByUserId(user.getUserId());
        if(followingId == -1)
            return;

        RetrofitService.getApiWithActivity(this).removeFollowee(
                UserSession.getInstance().getToken(), followingId
        ).enqueue(new UnfollowResponseCallback(this, this, user));
    }

    /**
     * Shows the loading dialog first, then opens a chat session with the user's id and chat pin
     * and calls sendBlockedMessage(false). BlockUserListener receives the outcome.
     */
    void startChat(UserModel user) {
        showLoadingDialog();
        new ChatSession(user.getUserId(), user.getChatPin(), new BlockUserListener(this, user))
                .sendBlockedMessage(false);
    }

    /**
     * Works like startChat, but passes true to sendBlockedMessage and reports through
     * BlockMessageListener.
     */
    final void startChatAndAlert(UserModel user) {
        showLoadingDialog();
        new ChatSession(user.getUserId(), user.getChatPin(), new BlockMessageListener(this, user))
                .sendBlockedMessage(true);
    }

    /**
     * fans.size() goes as the paging argument. For example, it is 0 on the first call and 20 once
     * twenty fans are held.
     */
    final void loadFans() {
        String token = UserSession.getInstance().getToken();
        String uuid = UserSession.getInstance().user.getUserId();
        RetrofitService.getApiWithActivity(this)
                .getMyFans(token, uuid, fans.size())
                .enqueue(new FanListCallback(this, this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myfans);
        setActionBarTitleRes(R.string.publish_myfans);

        // recyclerView and refreshLayout are never assigned in this class.
        // MyFansActivity_ViewBinding fills them, and that must happen before this point.
        adapter = new MyFansAdapter();
        adapter.setOnClickListener(itemClickListener);
        adapter.setOnLongClickListener(itemLongClickListener);
        recyclerView.setAdapter(adapter);

        // Pull-to-refresh gestures are routed to FanRefreshListener.
        refreshLayout.setOnRefreshListener(new FanRefreshListener(this));

        // fans is still empty here, so the first request is sent with 0.
        loadFans();
    }
}
