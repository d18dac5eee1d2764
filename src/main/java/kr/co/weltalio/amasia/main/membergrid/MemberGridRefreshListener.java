/*
 * Sends a fresh main-info request when the user pulls to refresh from the top. Pulls from any
 * other direction do nothing here.
 */
package kr.co.weltalio.amasia.main.membergrid;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

class MemberGridRefreshListener implements SwipyRefreshLayout.OnRefreshListener {
    MemberGridRefreshListener(MemberGridFragment f) {
        this.fragment = f;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            this.fragment.loadMainInfo();
        }
    }

    final MemberGridFragment fragment;
}
