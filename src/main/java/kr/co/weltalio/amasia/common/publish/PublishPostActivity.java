/*
 * Shows the posts of one publisher the user subscribes to, in a list that grows from the bottom.
 * onCreate reads the publisher id from the intent, resolves the user through GlobalUserPool, sets
 * the title with the remaining subscription days, builds the adapter and loads the first page.
 * Each later page is requested from the adapter's current item count. The star and chat buttons
 * either open dialogs or start a chat room. The activity closes on resume once SubscribeManager no
 * longer reports a subscription.
 */
package kr.co.weltalio.amasia.common.publish;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.chatlist.chatroom.ChatRoomActivity;
import kr.co.weltalio.amasia.main.chatlist.chatroom.VoicePlayerManager;
import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;
import kr.co.weltalio.amasia.model.GlobalUserPool;
import kr.co.weltalio.amasia.model.SubscribeModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.payment.PurchaseStarDialog;
import kr.co.weltalio.amasia.ui.SendStarDialog;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

/**
 * Displays the activity to show all messages published from the publisher.
 */
public class PublishPostActivity extends AMActivity {
    SwipyRefreshLayout refreshLayout;
    /**
     * Handles clicks in the custom action bar set up in onCreate.
     */
    private View.OnClickListener actionBarClickListener = new PublishPostClickListener(this);
    RecyclerView recyclerView;
    protected PublishMessageAdapter adapter;
    /**
     * Resolved in onCreate and used by every request and button handler afterwards.
     */
    UserModel publisher;

    /**
     * The adapter gets this listener in setupRecyclerView.
     */
    private View.OnClickListener adapterClickListener = new PublishPostItemClickListener(this);
    PurchaseStarDialog.PurchaseStarListener starDialogListener = new PublishPostPurchaseStarListener(this);
    VoicePlayerManager chatRoomListener = new ChatRoomUpdateListener(this);

    /**
     * Request publish posts.
     */
    final void loadPosts() {
        String token = UserSession.getInstance().getToken();
        String publisherId = publisher.getUserId();
        // Request posts after the current last index.
        int index = adapter.getItemCount();
        // The start index also goes to the callback, e.g. with 20 loaded items the request asks
        // for posts from index 20 onward.
        RetrofitService.getApiWithActivity(this).publishPostList(token, publisherId, index).enqueue(new
                PublishPostListCallback(this, this, index, publisherId));
    }

    void sendStarBtnCB() {
        logDebug("send star");
        // A blocked publisher gets an info dialog in place of the star dialog.
        if (BlockManager.getInstance().isBlocked(publisher.getUserId())) {
            BasicDialogFactory.createMessageDialog(this, getString(R.string.block_info)).show();
        } else {
            SendStarDialog sendStarDialog = new SendStarDialog(this, new PublishPostSendStarListener(this));
            sendStarDialog.show();
        }
    }

    void chatBtnCB() {
        logDebug("chat");
        ChatRoomActivity.startChatRoom(this, publisher.getUserId());
    }

    private void setupRecyclerView() {
        adapter = new PublishMessageAdapter();
        adapter.setOnClickListener(adapterClickListener);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Stacking from the end keeps the newest items at the bottom of the list.
        llm.setStackFromEnd(true);
        // A pull on the refresh layout goes to PublishPostRefreshListener.
        refreshLayout.setOnRefreshListener(new PublishPostRefreshListener(this));
    }

    /**
     * Update the title button with the remaining subscription days.
     */
    private void setupTitle() {
        // A subscription for this publisher must exist here; the code does not check the model for
        // null.
        SubscribeModel subscribeModel = SubscribeManager.getInstance().getSubscribe(publisher.getUserId());
        // The days string is formatted with the remaining day count, and the result is appended
        // directly to the nickname.
        String postfix = String.format(getString(R.string.publish_chatlist_days), subscribeModel.getRemainDaysInt());
        String title = publisher.getNickname() + postfix;
        ((Button) findViewById(R.id.title_btn)).setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_post);
        setActionBarLayout(R.layout.actionbar_publish_post, actionBarClickListener);
        String publisherId = getIntent().getStringExtra("publisherId");
        publisher = GlobalUserPool.getInstance().get(publisherId);
        // setupRecyclerView must run before loadPosts, which reads the adapter's item count.
        setupTitle();
        setupRecyclerView();
        loadPosts();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so a subscription that ended while the activity was in the
        // background closes the screen.
        if (!SubscribeManager.getInstance().hasSubscribe(publisher.getUserId())) {
            finish();
        }
    }
}
