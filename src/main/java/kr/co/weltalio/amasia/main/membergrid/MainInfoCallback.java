/*
 * Handles the main-info request result. On success it stores the model on the fragment, adds its
 * users to the global user pool, then redraws the notice, recommended user, category grid and
 * banner. On failure it only stops the refresh spinner.
 */
package kr.co.weltalio.amasia.main.membergrid;

import kr.co.weltalio.amasia.model.GlobalUserPool;
import kr.co.weltalio.amasia.model.MainInfoModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMFragment;

import retrofit2.Response;

// main data 를 받아오는 API 콜백
class MainInfoCallback extends AMCallback<AMResponse<MainInfoModel>> {

    MainInfoCallback(MemberGridFragment f, AMFragment b) {
        super(b);
        this.fragment = f;
    }

    @Override
    public void onFailure(Throwable e) {
        this.fragment.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onResponse(Response<AMResponse<MainInfoModel>> response) {

        // Every render call below reads this field, so it must be set before them.
        this.fragment.mainInfo = response.body().data;

        // The recommended user is registered under its own id, separately from the users list
        // added next.
        GlobalUserPool.getInstance().put(this.fragment.mainInfo.getRecommendUser().getUserId(), this.fragment.mainInfo.getRecommendUser());
        GlobalUserPool.getInstance().putAll(this.fragment.mainInfo.getUsers());

        this.fragment.showNotice();
        this.fragment.showRecommendUser();
        this.fragment.bindRecommendCategories();
        this.fragment.setupEventBanner();

        // The spinner is stopped last, after all views are redrawn.
        this.fragment.refreshLayout.setRefreshing(false);
    }

    final MemberGridFragment fragment;
}
