/*
 * Lists every publisher in a RecyclerView through PublisherListAdapter and runs follow, unfollow,
 * block, unblock and chat actions for a chosen user. Each network action builds its request from
 * the session token and user, and passes the result to a separate callback class that is given
 * this fragment. onActivityCreated creates the adapter, wires the row click listeners into it and
 * starts loading, but only when a session user exists. The hide button, bound by the generated
 * view binding, calls hide(), which forwards to hideListener.
 */
package kr.co.weltalio.amasia.main.followinglist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.List;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.memberlist.MemberLongClickMenuDialog;
import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;
import kr.co.weltalio.amasia.model.BlockModel;
import kr.co.weltalio.amasia.model.PublishModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.AMFragment;
import kr.co.weltalio.amasia.util.ChatSession;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

public class PublisherListFragment extends AMFragment {

    /**
     * Implemented by the parent so that a hide-button press in this list can close it.
     */
    public interface OnHideListener
    {
        void onHideRequested();
    }

    RecyclerView recyclerView;

    /**
     * Reapplied to the adapter each time the fragment is hidden; while null, hiding leaves the
     * adapter as it is.
     */
    List<PublishModel> publishes;

    /**
     * Calls hideListener directly, so the owner must assign it before the hide button can be
     * pressed.
     */
    void hide() {
        hideListener.onHideRequested();
    }

    public OnHideListener hideListener;

    PublisherListAdapter adapter;
    /**
     * Created with the fragment and handed to the adapter before setAdapter, so every row the
     * adapter inflates gets them.
     */
    private View.OnClickListener itemClickListener = new PublisherProfileClickListener(PublisherListFragment.this);
    private View.OnLongClickListener itemLongClickListener = new PublisherLongClickListener(PublisherListFragment.this);
    MemberLongClickMenuDialog.OnMenuActionListener memberMenuListener = new MemberMenuActionListener(PublisherListFragment.this);

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
    }

    @Override
    public void onFragmentHide() {
        super.onFragmentHide();
        if(publishes != null)
            adapter.setPublishes(publishes);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without a logged-in user the adapter is never created and nothing is loaded.
        if (UserSession.getInstance().user == null) {
            return;
        }
        adapter = new PublisherListAdapter();
        adapter.setItemClickListener(itemClickListener);
        adapter.setItemLongClickListener(itemLongClickListener);
        recyclerView.setAdapter(adapter);
        loadPublishers();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the fragment framework adds the returned view to the container.
        return inflater.inflate(R.layout.fragment_publisher_list, container, false);
    }

    void showBlockConfirm(final UserModel model) {

        // Users flagged by BlockModel.isPublisherBlock get their own confirmation dialog whose
        // confirm button is handled by PublishClickListener, and no regular block is offered.
        if (BlockModel.isPublisherBlock(model.getUserId())) {
            BasicDialog dialog = BasicDialogFactory.createOkCancelDialog(getActivity(), getString(R.string.pub_block_info));
            dialog.setRightListener(new PublishClickListener(PublisherListFragment.this, model));
            dialog.show();
            return;
        }

        // Users in the session's recentIds list cannot be blocked; only a toast is shown.
        if (UserSession.getInstance().recentIds.contains(model.getUserId())) {
            Toast.makeText(getActivity(), getString(R.string.masterid_block), Toast.LENGTH_SHORT).show();
            return;
        }

        String targetUserId = model.getUserId();
        String token = UserSession.getInstance().getToken();
        String myUserId = UserSession.getInstance().user.getUserId();
        String gender = UserSession.getInstance().user.getGender().toString();
        String userName = model.getNickname();
        // block_check is a format pattern that takes the target's nickname.
        String blockMsg = String.format(getString(R.string.block_check), userName);
        BasicDialog dialog = BasicDialogFactory.createOkCancelDialog(getActivity(), blockMsg);

        // Token, ids and gender are captured now and used by the listener only when the user
        // confirms the dialog.
        dialog.setRightListener(new BlockUserClickListener(PublisherListFragment.this, token, myUserId, targetUserId, gender, model));
        dialog.show();
    }

    void followUser(final UserModel model) {

        String token = UserSession.getInstance().getToken();
        String myUserId = UserSession.getInstance().user.getUserId();

        RetrofitService.getApiWithHolder(PublisherListFragment.this).addFollowee(token, myUserId, model.getUserId())
                .enqueue(new FollowCallback(this, PublisherListFragment.this, model));
    }

    final void unblockUser(UserModel model) {
        String token = UserSession.getInstance().getToken();
        // The block record id is looked up from BlockManager by the target's user id and sent with
        // the removal request.
        long blockId = BlockManager.getInstance().getBlockId(model.getUserId());
        String myUserId = UserSession.getInstance().user.getUserId();
        String targetUserId = model.getUserId();
        String gender = UserSession.getInstance().user.getGender().toString();
        RetrofitService.getApiWithHolder(PublisherListFragment.this).removeBlock(token, blockId, myUserId, targetUserId, gender).enqueue(new PublisherUnfollowCallback(this, model));
    }

    final void unfollowUser(final UserModel model) {

        // -1 means FollowingManager has no following record for this user, so no request is sent.
        long followingId = FollowingManager.getInstance().findIdByUserId(model.getUserId());
        if (followingId == -1)
            return;

        String token = UserSession.getInstance().getToken();
        RetrofitService.getApiWithHolder(PublisherListFragment.this).removeFollowee(token, followingId).enqueue(new UnfollowCallback(this, PublisherListFragment.this, model));
    }

    final void startChat(UserModel model) {
        // Both chat starters clear progress first; they differ only in the listener given to the
        // session and the flag passed to sendBlockedMessage.
        clearProgress();

        ChatSession session = new ChatSession(model.getUserId(), model.getChatPin(), new PublisherUnblockListener(this, model));
        session.sendBlockedMessage(false);
    }

    final void startSecureChat(UserModel model) {
        clearProgress();

        ChatSession session = new ChatSession(model.getUserId(), model.getChatPin(), new BlockCallback2(this, model));
        session.sendBlockedMessage(true);
    }

    final void loadPublishers() {

        String token = UserSession.getInstance().getToken();

        // Loads the full publisher list; PublisherListCallback receives the response along with
        // this fragment.
        RetrofitService.getApiWithHolder(PublisherListFragment.this).getAllPublishers(token).enqueue(new PublisherListCallback(this, PublisherListFragment.this));
    }
}
