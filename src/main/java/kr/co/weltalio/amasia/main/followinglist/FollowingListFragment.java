/*
 * Shows the users the current user follows, taken from FollowingManager, and lets that list be
 * loaded, refreshed and acted on per user. Item clicks, long clicks, menu actions and the
 * publisher tab's hide events go to listener objects built around this fragment. The
 * package-private methods here (block confirm, unblock, unfollow, leave or rejoin chat, hide
 * publishers) are the actions those handlers can reach. For male users a PublisherListFragment is
 * added in a separate container behind a tab.
 */
package kr.co.weltalio.amasia.main.followinglist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.memberlist.MemberLongClickMenuDialog;
import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;
import kr.co.weltalio.amasia.model.BlockModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.AMFragment;
import kr.co.weltalio.amasia.util.ChatSession;
import kr.co.weltalio.amasia.util.Gender;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

import app.session.UserSession;

/**
 * Presents list of users followed by current user.
 */
public class FollowingListFragment extends AMFragment {

    /**
     * Created in onActivityCreated only when a user is logged in. updateList feeds it
     * FollowingManager's current list.
     */
    FollowingMemberListAdapter adapter;
    /**
     * Assigned by FollowingListFragment_ViewBinding from R.string.following_empty and shown as
     * HTML when the list is empty.
     */
    String emptyMessage;

    RecyclerView recyclerView;
    LinearLayout emptyView;
    TextView emptyMessageTextView;
    FrameLayout publisherContainer;
    View tabContainer;

    /**
     * Stays null unless onActivityCreated found a male user. onFragmentHide checks for that before
     * use.
     */
    private PublisherListFragment publisherFragment;

    private View.OnClickListener itemClickListener = new FollowingProfileClickListener(this);
    private View.OnLongClickListener itemLongClickListener = new FollowingLongClickListener(this);
    MemberLongClickMenuDialog.OnMenuActionListener menuActionListener = new FollowingMenuActionListener(this);
    private PublisherListFragment.OnHideListener publisherListener = new HideListenerAdapter(this);

    /**
     * Shows confirm dialog.
     *
     * @param followingUser User to block
     */
    void showBlockConfirm(final UserModel followingUser) {
        // There are three cases. A publisher account gets its own notice, with
        // FollowingPublishClickListener on confirm. An id in the session's recentIds gets only a
        // toast and no dialog. Any other user gets a block confirm that names them.
        if (BlockModel.isPublisherBlock(followingUser.getUserId())) {
            String messageStr = getString(R.string.pub_block_info);
            BasicDialog dialog = BasicDialogFactory.createOkCancelDialog(getActivity(), messageStr);
            dialog.setRightListener(new FollowingPublishClickListener(this, followingUser));
            dialog.show();
        } else if (UserSession.getInstance().recentIds.contains(followingUser.getUserId())) {
            Toast.makeText(getActivity(), getString(R.string.masterid_block),
                    Toast.LENGTH_SHORT).show();
        } else {
            // The token, both ids and this user's own gender are captured now for
            // BlockClickListener, which runs only when the right button is pressed.
            String userId = followingUser.getUserId();
            String token = UserSession.getInstance().getToken();
            String myUserId = UserSession.getInstance().user.getUserId();
            String gender = UserSession.getInstance().user.getGender().toString();
            String nickname = followingUser.getNickname();
            String message = String.format(getString(R.string.block_check), nickname);
            BasicDialog dialog = BasicDialogFactory.createOkCancelDialog(getActivity(), message);
            dialog.setRightListener(
                    new BlockClickListener(this, token, myUserId, userId, gender, followingUser));
            dialog.show();
        }
    }

    /**
     * Requests unblocking of user.
     *
     * @param user to unblock.
     */
    void unblockUser(UserModel user) {
        String token = UserSession.getInstance().getToken();
        // The request carries the block id BlockManager holds for this user, plus both user ids
        // and this user's gender. FollowingUserActionCallback receives the reply together with the
        // user.
        long blockId = BlockManager.getInstance().getBlockId(user.getUserId());
        String myUserId = UserSession.getInstance().user.getUserId();
        String targetUserId = user.getUserId();
        String gender = UserSession.getInstance().user.getGender().toString();

        RetrofitService.getApiWithHolder(this)
                .removeBlock(token, blockId, myUserId, targetUserId, gender)
                .enqueue(new FollowingUserActionCallback(this, user));
    }

    /**
     * Requests unfollowing of {@code user}.
     * @param user to unfollow.
     */
    final void unfollowUser(final UserModel user) {
        // A result of -1 is treated as no following record, and the method returns without sending
        // a request.
        long followeeId = FollowingManager.getInstance().findIdByUserId(user.getUserId());
        if (followeeId == -1) {
            return;
        }

        String token = UserSession.getInstance().getToken();
        RetrofitService.getApiWithHolder(this)
                .removeFollowee(token, followeeId)
                .enqueue(new UnfollowCallback2(this, this, user));
    }

    /**
     * Sends a blocked message (false) through a chat session with {@code user}.
     *
     * @param user to leave.
     */
    final void leaveChat(UserModel user) {
        // ChatMessageCallback gets the result of sending the blocked flag false over a session
        // keyed by the user's id and chat pin.
        clearProgress();
        ChatSession chatSession = new ChatSession(
                user.getUserId(),
                user.getChatPin(),
                new ChatMessageCallback(this, user)
        );

        chatSession.sendBlockedMessage(false);
    }

    /**
     * Mirrors leaveChat, but sends the blocked flag true, and BlockCheckCallback receives the
     * result.
     */
    final void rejoinChat(UserModel user) {
        clearProgress();
        ChatSession chatSession = new ChatSession(
                user.getUserId(),
                user.getChatPin(),
                new BlockCheckCallback(this, user)
        );

        chatSession.sendBlockedMessage(true);
    }

    /**
     * Refreshes the list and hides the publisher container.
     */
    final void hidePublishers() {
        updateList();
        publisherContainer.setVisibility(View.GONE);
    }

    private void showEmptyMessage() {
        //string.xml에 선언된 String을 Html에서 처리할 수 있도록하기 위해
        emptyMessageTextView.setText(Html.fromHtml(emptyMessage));
    }

    /**
     * Adds PublisherListFragment to its container and shows it.
     */
    private void addPublisherFragment() {
        publisherFragment = new PublisherListFragment();
        publisherFragment.hideListener = publisherListener;

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.publisher_fragment_container, publisherFragment);
        // commit() schedules the add rather than running it at once, so the fragment may not be
        // attached yet when showPublisherFragment runs next.
        transaction.commit();

        showPublisherFragment();
    }

    /**
     * Shows PublisherListFragment.
     */
    private void showPublisherFragment() {
        // publisherFragment must already be set, and only addPublisherFragment sets it.
        publisherFragment.onFragmentHide();
        publisherContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
    }

    /**
     * Bound to the publish button by the view binding. It only shows the publisher container and
     * does not add the fragment again.
     */
    void changeToPublishers() {
        showPublisherFragment();
    }

    /**
     * Refreshes the list and the publisher fragment, if any.
     */
    @Override
    public void onFragmentHide() {
        super.onFragmentHide();

        // The list is rebuilt from FollowingManager on every hide, and the publisher fragment,
        // when present, gets the same call.
        updateList();
        if (publisherFragment != null) {
            publisherFragment.onFragmentHide();
        }
    }

    /**
     * Requests the logged-in user's followings. FollowingListCallback gets the reply together with
     * this fragment.
     */
    public void loadFollowingList(){
        String token = UserSession.getInstance().getToken();
        String follower = UserSession.getInstance().user.getUserId();

        RetrofitService.getApiWithHolder(this)
                .followingList(token, follower)
                .enqueue(new FollowingListCallback(this, this));
    }

    public void updateList() {
        // The adapter must already exist, so this is for use after onActivityCreated. The empty
        // view with its HTML message shows only when the manager's list has zero items.
        adapter.setItems(FollowingManager.getInstance().getFollowings());

        if (FollowingManager.getInstance().getFollowings().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            showEmptyMessage();
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // With no session user nothing is set up: the adapter stays null and no publisher fragment
        // is added.
        if (UserSession.getInstance().user == null) {
            return;
        }
        //set adapter
        adapter = new FollowingMemberListAdapter();
        adapter.setItemClickListener(itemClickListener);
        adapter.setItemLongClickListener(itemLongClickListener);
        recyclerView.setAdapter(adapter);

        // Male users get the publisher tab; for others it is hidden.
        if (UserSession.getInstance().user.getGender() == Gender.MALE) {
            addPublisherFragment();
            tabContainer.setVisibility(View.VISIBLE);
        } else {
            tabContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        // The view fields are filled from this layout by FollowingListFragment_ViewBinding.
        View view = inflater.inflate(R.layout.fragment_followed_list, container, false);
        return view;
    }
}
