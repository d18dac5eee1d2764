/*
 * Shows the offer wall through OfferWallLauncher, passing the recommend activity, whenever the
 * bound view is clicked.
 */
package kr.co.weltalio.amasia.main.membergrid.recommend;

import android.view.View;

import kr.co.weltalio.amasia.util.OfferWallLauncher;

class UtilClickListener implements View.OnClickListener {

    private final MemberRecommendActivity activity;

    UtilClickListener(MemberRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OfferWallLauncher.showOfferWall(activity);
    }
}
