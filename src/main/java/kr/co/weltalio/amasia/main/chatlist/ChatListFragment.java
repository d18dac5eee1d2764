/*
 * Shows the user's chat rooms in a RecyclerView and keeps the app icon badge, the main tab badge
 * and the empty view in step with ChatListManager. Row taps and long presses go to listener
 * objects that hold this fragment and call its package-level actions; each action shows a dialog
 * or sends a Retrofit request whose reply goes to a callback class. Setup runs in
 * onActivityCreated only when a user is logged in, and refreshChatList needs that setup because it
 * uses the adapter without a null check.
 */
package kr.co.weltalio.amasia.main.chatlist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.session.UserSession;

import butterknife.BindView;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.MainActivity;
import kr.co.weltalio.amasia.main.followinglist.FollowingManager;
import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;
import kr.co.weltalio.amasia.model.BlockModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.AMFragment;
import kr.co.weltalio.amasia.util.AmasiaPrefs;
import kr.co.weltalio.amasia.util.ChatSession;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

import me.leolin.shortcutbadger.ShortcutBadger;

public class ChatListFragment extends AMFragment{

    @BindView(R.id.recyclerview) RecyclerView recyclerView;
    @BindView(R.id.empty_view) LinearLayout emptyView;

    /**
     * Created in onActivityCreated, and only when the session has a user; stays null otherwise.
     */
    ChatListAdapter adapter;
    int selectedPosition = -1;

    //OnClickListener 구현하여 사용
    private View.OnClickListener itemClickListener = new ChatItemClickListener(this);
    /**
     * Each listener keeps this fragment so it can call the actions below; menuCallback has the
     * handler type ChatListLongClickMenuDialog declares.
     */
    private View.OnLongClickListener itemLongClickListener = new ChatItemLongClickListener(this);
    ChatListLongClickMenuDialog.MenuSelectListener menuCallback = new MenuSelectHandler(this);

    /**
     * Three cases, checked in order: a publisher block shows a confirm dialog and returns, a user
     * in the session's recentIds only gets a toast, and anyone else is blocked after a confirm
     * dialog unless already blocked.
     */
    void blockUser(UserModel clickedUser){
        String victimId = null;
        String victimNickname = null;

        //퍼블리셔 차단 안내
        if(BlockModel.isPublisherBlock(clickedUser.getUserId())){
            BasicDialog dialog = BasicDialogFactory.createOkCancelDialog(getActivity(), getString(R.string.pub_block_info));
            dialog.setRightListener(new PublishClickListener(this, clickedUser));
            dialog.show();
            return;
        }
        else if(UserSession.getInstance().recentIds.contains(clickedUser.getUserId())){    // 마스터 아이디에 대해서는 차단 기능 없음
            Toast.makeText(getActivity(), getString(R.string.masterid_block), Toast.LENGTH_SHORT).show();
        }
        else {  // 일반 유저에 대해서만 차단
            victimId = clickedUser.getUserId();
            // An existing block only shows a message; no request is sent.
            if(BlockManager.getInstance().isBlocked(victimId)){
                String message = getActivity().getString(R.string.block_already_blocked);
                final BasicDialog dialog = BasicDialogFactory.createMessageDialog(getActivity(), message);
                dialog.show();
            } else {
                String token = UserSession.getInstance().getToken();
                String blockerId = UserSession.getInstance().user.getUserId();
                String blockerGender = UserSession.getInstance().user.getGender().toString();
                victimNickname = clickedUser.getNickname();
                String message = String.format(getString(R.string.block_check), victimNickname);
                final BasicDialog dialog = BasicDialogFactory.createOkCancelDialog(getActivity(), message);

                // The block request runs in BlockClickListener when the right button is pressed;
                // every value it needs is captured here.
                dialog.setRightListener(new BlockClickListener(this, token, blockerId, victimId, blockerGender, clickedUser));
                dialog.show();
            }
        }
    }

    void followUser(UserModel clickedUser){
        // Adds a follow from the current user to the clicked user; FollowCallback receives this
        // fragment twice and the clicked user.
        RetrofitService.getApiWithHolder(this).addFollowee(UserSession.getInstance().getToken(),
                UserSession.getInstance().user.getUserId(),
                clickedUser.getUserId()).enqueue(new FollowCallback(this, this, clickedUser));
    }

    void clearLastMessage(String roomName){
        // Sends "-1" as the room's last message along with the current user's gender;
        // ExitRoomCallback gets the room name.
        RetrofitService.getApi().updateLastMessage(UserSession.getInstance().getToken(),
                roomName, "-1",
                UserSession.getInstance().user.getGender().toString()).enqueue(
                        new ExitRoomCallback(ChatListFragment.this, roomName)
        );
    }

    void unblockUser(UserModel clickedUser){
        String token = UserSession.getInstance().getToken();
        // The block id comes from BlockManager's record for this user and is sent along with both
        // user ids.
        long blockId = BlockManager.getInstance().getBlockId(clickedUser.getUserId());
        String blocker = UserSession.getInstance().user.getUserId();
        String victim = clickedUser.getUserId();
        String gender = UserSession.getInstance().user.getGender().toString();
        RetrofitService.getApiWithHolder(this).removeBlock(token, blockId, blocker, victim,
                gender).enqueue(new BlockStatusCallback(this, clickedUser));
    }

    final void unfollowUser(UserModel clickedUser){
        long followId = FollowingManager.getInstance().findIdByUserId(clickedUser.getUserId());
        // -1 means FollowingManager holds no follow for this user, so no request is sent.
        if(followId == -1){
            return;
        }

        RetrofitService.getApiWithHolder(this).removeFollowee(UserSession.getInstance().getToken(),
                followId).enqueue(new UnfollowCallback(this, this, clickedUser));
    }

    final void enterChatRoom(UserModel clickedUser){
        // Both entry paths clear the progress state first and differ only in the flag given to
        // sendBlockedMessage and the callback class: false with UnblockMessageCallback here, true
        // with BlockMessageCallback below.
        clearProgress();
        new ChatSession(clickedUser.getUserId(), clickedUser.getChatPin(), new UnblockMessageCallback(this,
                clickedUser)).sendBlockedMessage(false);
    }

    final void enterChatRoomWithPin(UserModel clickedUser){
        clearProgress();
        new ChatSession(clickedUser.getUserId(), clickedUser.getChatPin(), new BlockMessageCallback(this,
                clickedUser)).sendBlockedMessage(true);
    }

    @Override
    public void onFragmentHide() {
        // A null adapter means setup was skipped because no user was present, so there is nothing
        // to refresh.
        if(adapter == null){
            return;
        }

        //채팅방 리스트 갱신
        refreshChatList();

        //퍼블리셔 정보 갱신
        UserSession.getInstance().refreshPublisherInfo(new Runnable() {
            @Override
            public void run() {
                //NoOp
            }
        });
    }

    /**
     * 리시버를 받거나 다른 페이지에서 복귀했을 때 채팅리스트를 갱신
     */
    public void refreshChatList() {
        adapter.notifyDataSetChanged();

        int unreadCount = ChatListManager.getInstance().getUnreadCount();

        // 메시지 수신 알림(앱의 아이콘 배지 수정)
        AmasiaPrefs.getInstance().putInt("PREF_NOTI_APP_BADGE", unreadCount);
        ShortcutBadger.applyCount(getContext(), unreadCount);

        //unread message가 없는 경우에도 star만 있으면 배지에 반영시킬 수 있게 함
        boolean hasStar = ChatListManager.getInstance().hasStarredRoom();

        ((MainActivity)getActivity()).setTabBadge(2, unreadCount, hasStar);

        // The empty view is shown only when the adapter has no rows, and hidden otherwise.
        if(adapter.getItemCount() == 0){
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 사용자 정보가 없으면 초기화하지 않음
        if(UserSession.getInstance().user == null) return;

        // The adapter receives the two row listeners, and the list is drawn once right away.
        adapter = new ChatListAdapter(getContext(), itemClickListener, itemLongClickListener);
        recyclerView.setAdapter(adapter);

        refreshChatList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container.
        View rootView = inflater.inflate(R.layout.fragment_chat_list, container, false);
        return rootView;
    }
}
