/*
 * RecyclerView adapter for a paged grid of member cards. setUsers fills a list of user ids,
 * dropping null, withdrawn and blocked users, and resets to page 1. getItemCount shows the current
 * page window plus one trailing slot, which onBindViewHolder turns into a "more" button wired to
 * the affordance listener. Users are looked up by id in GlobalUserPool at bind time. setPage,
 * removeUser and setUsers rebind the whole list.
 */
package kr.co.weltalio.amasia.main.membergrid.recommend;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.memberlist.holder.MemberBaseViewHolder;
import kr.co.weltalio.amasia.main.memberlist.holder.MemberViewHolder;
import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;
import kr.co.weltalio.amasia.model.BlockModel;
import kr.co.weltalio.amasia.model.GlobalUserPool;
import kr.co.weltalio.amasia.model.UserModel;

/*
 리스트 페이징법

 1페이지: 10명
 이후 페이지마다 20명씩 추가
 각 페이지의 마지막 위치(countForPage)에는 멤버카드 대신 '더보기' 버튼을 출력
 */

public class MemberGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private int page;
    private View.OnClickListener extendClickListener;
    private String headerText;
    /**
     * Only ids are kept; getUser resolves them to models at bind time.
     */
    private List<String> userIds;
    private View.OnClickListener clickListener;
    private View.OnLongClickListener longClickListener;

    public MemberGridAdapter(Activity activity, View.OnClickListener clickListener, View.OnLongClickListener longClickListener, View.OnClickListener affordanceClickListener) {
        this.context = activity;
        page = 1;
        userIds = new ArrayList<>();
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
        this.extendClickListener = affordanceClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return MemberViewHolder.create(parent, clickListener, longClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 0 carries the header title and is the only cell not highlighted. Every other
        // cell gets an empty title, so a recycled holder does not keep the header text.
        if(isHeaderPosition(position)) {
            ((MemberBaseViewHolder) holder).setTitle(headerText);
            ((MemberBaseViewHolder) holder).setHighlighted(false);
        } else {
            ((MemberBaseViewHolder) holder).setTitle("");
            ((MemberBaseViewHolder) holder).setHighlighted(true);
        }

        // With 35 users on page 1, the button sits at position 10 and shows 35 - 10 = 25
        // remaining. When the window already holds every user, the position equals the list size,
        // and the button shows member_extend_none with no listener.
        if(isExtendPosition(position)) {
            if(position < userIds.size()) {
                String extend = String.format(context.getString(R.string.member_extend), userIds.size() - position);
                ((MemberViewHolder) holder).setExtendButton(true, extend, extendClickListener);
            } else {
                ((MemberViewHolder) holder).setExtendButton(true, context.getString(R.string.member_extend_none), null);
            }
        } else {
            ((MemberViewHolder) holder).setExtendButton(false, "", null);
            // A position that is not the button is always below countForPage, so the index is
            // inside userIds.
            UserModel user = getUser(position);
            ((MemberBaseViewHolder) holder).bindUser(user);
        }
    }

    @Override
    public int getItemCount() {
        if(userIds.size() > 0) {
            return countForPage(page) + 1; // +1 더보기 버튼
        } else {
            return 0;
        }
    }

    private boolean isHeaderPosition(int position) {
        return position == 0;
    }

    /**
     * 누적 리스트 크기를 받아옴
     * @param page 1이면 10, 그 외에는 현재 페이지 기준으로 계산
     * @return 10 + 20 * (현재 페이지 - 1) 의 누적 리스트 크기 (리스트 크기를 넘지 않음)
     */
    private int countForPage(int page) {
        int count = 10;
        if(page != 1) {
            // For any page other than 1, the count is computed from the field this.page; the
            // argument only decides whether the result is 10. Page 3 gives 10 + 20 * 2 = 50 before
            // the cap to the list size.
            count = 10 + (20 * (this.page -1));
        }
        if(userIds.size() < count) {
            count = userIds.size();
        }
        return count;
    }

    public int getPage() {
        return this.page;
    }

    /**
     * 해당 위치가 '더보기' 버튼 위치인지 확인
     */
    public boolean isExtendPosition(int position) {
        return countForPage(page) == position;
    }

    public void setPage(int page) {
        if(page <= 0) {
            return;
        }
        // The check compares against the current window. With 35 users on page 2 (30 shown),
        // setPage(3) passes and shows all 35; a further setPage(4) stops because 35 <= 35. An
        // empty list never changes page.
        if(userIds.size() <= countForPage(page)) {
            return;
        }
        this.page = page;
        notifyDataSetChanged();
    }

    public UserModel getUser(int index) {
        String userId = userIds.get(index);
        return GlobalUserPool.getInstance().get(userId);
    }

    public void removeUser(String userId) {
        // Only the first matching id is removed, and the whole list is rebound.
        for(int i = 0; i < userIds.size(); i++) {
            String ui = userIds.get(i);
            if(ui.equals(userId)) {
                userIds.remove(i);
                notifyDataSetChanged();
                break;
            }
        }
    }

    public void setUsers(List<UserModel> list) {
        page = 1;
        userIds.clear();
        for(final UserModel user : list) {
            // Null and withdrawn entries are skipped before any id is read, so later steps see
            // only real ids.
            if(user == null || user.isWithdraw()) continue;
            userIds.add(user.getUserId());
        }
        List<Integer> removes = new ArrayList<>();

        for(String uid: userIds) {
            for(BlockModel bm : BlockManager.getInstance().getBlocks()) {
                if(uid.equals(bm.getUser().getUserId())) {
                    // indexOf gives the first position of the id, and ids are visited in list
                    // order, so the collected indices ascend.
                    removes.add(userIds.indexOf(uid));
                }
            }
        }
        if(removes.size() > 0) {
            // Removing from the highest index down keeps the lower collected indices valid.
            // Unboxing to int makes remove take an index, not an object.
            for(int i = removes.size() - 1; i >= 0; i--) {
                int remove = removes.get(i);
                userIds.remove(remove);
            }
        }
        notifyDataSetChanged();
    }

    public void setHeaderText(String text) {
        this.headerText = text;
        // Only the header cell is rebound.
        notifyItemChanged(0);
    }
}
