/*
 * Adapter for the member list that keeps only user ids and looks up each row's UserModel in the
 * GlobalUserPool singleton when it binds. setUsers rebuilds the ids from models, dropping nulls,
 * withdrawn users and ids found in BlockManager's blocks, then redraws all rows. removeUser and
 * removeWithdrawnUsers remove single rows. Row 0 alone carries the highlight id as its title and
 * is the only row that can be unhighlighted; toggleExpanded and setHighlightUserId rebind just
 * that row.
 */
package kr.co.weltalio.amasia.main.memberlist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import kr.co.weltalio.amasia.main.memberlist.holder.MemberBaseViewHolder;
import kr.co.weltalio.amasia.main.memberlist.holder.MemberViewHolder;
import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;
import kr.co.weltalio.amasia.model.BlockModel;
import kr.co.weltalio.amasia.model.GlobalUserPool;
import kr.co.weltalio.amasia.model.UserModel;

public class MemberListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * If false, row 0 is bound unhighlighted; every other row is always highlighted.
     */
    private boolean firstItemEnabled;
    private View.OnClickListener clickListener;
    private View.OnLongClickListener longClickListener;

    private int selectedPosition = RecyclerView.NO_POSITION;

    private boolean expanded = true;

    private View.OnClickListener toggleListener = new AdapterToggleClickListener(this);

    private String highlightUserId;

    public MemberListAdapter(boolean fEnabled) {
        firstItemEnabled = fEnabled;
    }

    /**
     * Ids in row order; position i here is adapter position i.
     */
    private List<String> userIds = new ArrayList<>();

    public UserModel getUser(int position) {
        String userId = userIds.get(position);
        return GlobalUserPool.getInstance().get(userId);
    }

    public void removeWithdrawnUsers() {
        // Matches are gathered first and removed after the scan, so removeUser's index shifts
        // cannot disturb the loop. The break stops at the first withdrawn user, so one call
        // removes at most one row.
        ArrayList<String> added = new ArrayList<>();
        for (int i = 0; i < userIds.size(); i++) {
            UserModel user = GlobalUserPool.getInstance().get(userIds.get(i));
            if (user.isWithdraw()) {
                added.add(userIds.get(i));
                break;
            }
        }

        for (String m : added) {
            removeUser(m);
        }
    }

    public void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    public void setLongClickListener(View.OnLongClickListener listener) {
        longClickListener = listener;
    }

    public void removeUser(String userId) {
        // Removes only the first matching id and notifies that single position for an animated
        // removal; an id not in the list changes nothing.
        for (int i = 0; i < userIds.size(); i++) {
            if (userIds.get(i).equals(userId)) {
                userIds.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }

    public void setUsers(List<UserModel> users) {
        userIds.clear();

        for (UserModel m : users) {
            if (m != null) {
                if (!m.isWithdraw()) {
                    userIds.add(m.getUserId());
                }
            }
        }

        // remove blocked users from the list
        List<Integer> removedIndex = new ArrayList<>();
        // The outer loop walks userIds from the start, so the gathered indices come out in
        // ascending order.
        for (String uid : userIds) {
            for (BlockModel model : BlockManager.getInstance().getBlocks()) {
                if (uid.equals(model.getUser().getUserId())) {
                    removedIndex.add(userIds.indexOf(uid));
                }
            }
        }

        if (removedIndex.size() > 0) {
            // Removing from the highest index down keeps lower indices valid: with [1, 3] in five
            // ids, removing 3 first leaves index 1 on the same id. Unboxing to int picks
            // List.remove(int), which removes by position.
            for (int i = removedIndex.size() - 1; i >= 0; i--) {
                int index = removedIndex.get(i);
                userIds.remove(index);
            }
        }

        notifyDataSetChanged();
    }

    public void toggleExpanded() {
        expanded = !expanded;
        notifyItemChanged(0);
    }

    public void setHighlightUserId(String userId) {
        highlightUserId = userId;
        notifyItemChanged(0);
    }

    @Override
    public int getItemCount() {
        return userIds == null ? 0 : userIds.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserModel user = getUser(position);

        MemberBaseViewHolder baseViewHolder = (MemberBaseViewHolder) holder;
        baseViewHolder.bindUser(user);

        if (position == 0) {
            baseViewHolder.setTitle(highlightUserId);
        }
        // E.g. with firstItemEnabled false, row 0 gets false and rows 1 and up get true; with it
        // true, every row gets true.
        boolean highlighted = firstItemEnabled || position != 0;
        baseViewHolder.setHighlighted(highlighted);

        bindItemView(holder.itemView, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // Listeners are handed over when a holder is created, so set them before the first rows
        // are laid out.
        holder = MemberViewHolder.create(parent, clickListener, longClickListener);

        return holder;
    }

    private void bindItemView(View itemView, int position) {
    }
}
