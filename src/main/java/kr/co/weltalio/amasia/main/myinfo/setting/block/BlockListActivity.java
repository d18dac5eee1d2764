/*
 * Shows the signed-in user's blocked users and lets each one be unblocked. The rows come from the
 * BlockManager singleton's list, which refreshBlockList copies into blocks and the inner adapter
 * draws; row taps go to BlockItemClickListener. Unblocking runs in stages: unblockUser sends a
 * removeBlock request, RemoveBlockCallback then calls verifyChatPin, which sends a chat message
 * through ChatSession, and UnblockRunnable finally drops the user from BlockManager and calls
 * refreshBlockList. Views and gender drawables are filled in by BlockListActivity_ViewBinding.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.block;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.BlockModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.ui.GradeImageView;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.ChatSession;
import kr.co.weltalio.amasia.util.Gender;
import app.session.UserSession;

public class BlockListActivity extends AMActivity {
    /**
     * Filled by BlockListActivity_ViewBinding, and onCreate dereferences these right after
     * setContentView, so they must be bound by then.
     */
    ListView listView;
    LinearLayout defBackground;
    /**
     * Gender icons loaded once by the binding and shared by every row.
     */
    Drawable femaleDrawable;
    Drawable maleDrawable;

    private BlockListAdapter adapter;
    /**
     * Built during field initialization with a reference to this activity, and it reads blocks
     * only when a row is tapped.
     */
    private AdapterView.OnItemClickListener itemClickListener = new BlockItemClickListener(this);
    /**
     * Holds the very list object BlockManager returns, not a copy. The adapter reads this field on
     * every call, so reassigning it and notifying the adapter is enough to redraw.
     */
    List<BlockModel> blocks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blocked_list);
        setActionBarTitleRes(R.string.setting_block);

        // A placeholder list so the adapter has something to count before refreshBlockList
        // replaces it.
        blocks = new ArrayList<>();
        adapter = new BlockListAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        refreshBlockList();
    }

    // 차단 해제
    void unblockUser(final BlockModel model) {
        // The removal request needs the block's server id plus both user ids: the sender's comes
        // from the session user and the target's from the blocked user.
        final String token = UserSession.getInstance().getToken();
        long blockId = model.getId();
        final String senderId = UserSession.getInstance().user.getUserId();
        final String targetId = model.getUser().getUserId();
        final String senderGender = UserSession.getInstance().user.getGender().toString();
        // The result goes to RemoveBlockCallback, which moves on to verifyChatPin on success; the
        // local list is not touched at this stage.
        RetrofitService.getApiWithActivity(this)
                .removeBlock(token, blockId, senderId, targetId, senderGender)
                .enqueue(new RemoveBlockCallback(this, model));
    }

    // 채팅 세션을 이용해서 메시지를 수신하고 UI 업데이트
    void verifyChatPin(final UserModel model) {
        // The loading dialog stays up until UnblockRunnable dismisses it after the chat reply
        // arrives.
        showLoadingDialog();
        // The reply comes back through UnblockCallback, which hands the finishing work to the UI
        // thread.
        new ChatSession(model.getUserId(), model.getChatPin(), new UnblockCallback(this, model))
                .sendBlockedMessage(false);
    }

    final void refreshBlockList() {
        // Rereads the singleton's list each time, so a removeBlock done there shows up after this
        // call.
        blocks = BlockManager.getInstance().getBlocks();
        adapter.notifyDataSetChanged();
        // An empty list shows the defBackground placeholder, and any entry hides it.
        if (blocks.size() == 0) {
            defBackground.setVisibility(View.VISIBLE);
        } else {
            defBackground.setVisibility(View.GONE);
        }
    }

    /**
     * Caches a row's views so a recycled row skips the findViewById lookups.
     */
    class BlockViewHolder {
        GradeImageView userImage;
        TextView nameText;
        TextView ageText;
        TextView locationText;
        ImageView genderImage;

        public void bindViews(View view) {
            userImage = (GradeImageView) view.findViewById(R.id.item_setting_block_user_image);
            nameText = (TextView) view.findViewById(R.id.item_setting_block_user_name);
            ageText = (TextView) view.findViewById(R.id.item_setting_block_age);
            locationText = (TextView) view.findViewById(R.id.item_setting_block_local);
            genderImage = (ImageView) view.findViewById(R.id.item_setting_block_sex_image);
        }
    }

    class BlockListAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public BlockListAdapter(Context context) {
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return BlockListActivity.this.blocks.size();
        }

        @Override
        public Object getItem(int position) {
            return BlockListActivity.this.blocks.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are the blocks' server ids rather than positions.
            return BlockListActivity.this.blocks.get(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BlockViewHolder holder;
            View view;
            // A row is inflated only when no recycled view is offered, and a recycled view already
            // carries its holder in its tag.
            if (convertView == null) {
                holder = new BlockViewHolder();
                view = inflater.inflate(R.layout.item_setting_block, parent, false);
                holder.bindViews(view);
                view.setTag(holder);
            } else {
                holder = (BlockViewHolder) convertView.getTag();
                view = convertView;
            }
            BlockModel model = (BlockModel) getItem(position);
            UserModel userModel = model.getUser();
            holder.userImage.loadImageByGender(userModel.getImageUrl(), userModel.getGrade(), userModel.getGender());
            holder.nameText.setText(userModel.getNickname());
            holder.ageText.setText(userModel.getAgeString(BlockListActivity.this));
            holder.locationText.setText(userModel.getLocation());
            // Every gender other than Gender.MALE, null included, gets the female icon.
            Drawable drawable = (userModel.getGender() == Gender.MALE) ? BlockListActivity.this.maleDrawable : BlockListActivity.this.femaleDrawable;
            holder.genderImage.setImageDrawable(drawable);
            return view;
        }
    }
}
