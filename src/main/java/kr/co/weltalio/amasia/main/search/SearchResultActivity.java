package kr.co.weltalio.amasia.main.search;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.session.UserSession;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.memberlist.MemberListFragment;
import kr.co.weltalio.amasia.util.AMActivity;

public class SearchResultActivity extends AMActivity {
    LinearLayout backLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        setActionBarTitleRes(R.string.search_result_title);

        // SearchUsersCallback filled this list before starting the screen. An empty list shows the
        // back view instead.
        if (UserSession.getInstance().userList.size() > 0) {
            backLayout.setVisibility(View.GONE);
            // 리스트프래그먼트 보여준다.
            MemberListFragment fragment = new MemberListFragment();
            // This static flag is set before the fragment is shown so the fragment reads the
            // cached list. It stays true until the screen finishes. Replacing drops the copy that a
            // recreated screen restores.
            MemberListFragment.showCachedList = true;
            showFragment(fragment, R.id.search_result_container, true);

        } else {
            // 보여줄 결과 없음
            backLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing here stops the next search from appending to old results. A recreated screen
        // keeps them.
        if (!isChangingConfigurations()) {
            MemberListFragment.showCachedList = false; // 캐시 다 보여주면 다시 false로
            UserSession.getInstance().userList.clear();
        }
    }
}
