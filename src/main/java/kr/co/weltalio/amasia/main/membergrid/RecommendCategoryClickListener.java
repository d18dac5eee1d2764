/*
 * Opens the member recommendation screen for the one category this listener was created with.
 * bindCategoryViews gives each grid cell its own instance.
 */
package kr.co.weltalio.amasia.main.membergrid;

import android.content.Intent;
import android.view.View;

import kr.co.weltalio.amasia.main.membergrid.recommend.MemberRecommendActivity;
import kr.co.weltalio.amasia.main.membergrid.recommend.RecommendMethod;

class RecommendCategoryClickListener implements View.OnClickListener {
    @SuppressWarnings("WeakerAccess")
    RecommendCategoryClickListener(MemberGridFragment f, RecommendMethod m) {
        this.fragment = f;
        this.category = m;
    }

    @Override
    public void onClick(View v) {
        // The category is passed under the key INTENT_RECOMMEND_METHOD, and the fragment's
        // activity is used as the context.
        Intent intent = new Intent(fragment.getActivity(), MemberRecommendActivity.class).
                putExtra("INTENT_RECOMMEND_METHOD", category);
        fragment.startActivity(intent);
    }

    final RecommendMethod category;
    final MemberGridFragment fragment;
}
