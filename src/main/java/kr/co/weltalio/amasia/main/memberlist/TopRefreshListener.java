/*
 * Pull-to-refresh listener for the member list: a pull from the top calls loadMembers(false), and
 * a pull in any other direction does nothing here.
 */
package kr.co.weltalio.amasia.main.memberlist;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

class TopRefreshListener implements SwipyRefreshLayout.OnRefreshListener {

    final MemberListFragment fragment;

    TopRefreshListener(MemberListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            fragment.loadMembers(false);
        }
    }

}
