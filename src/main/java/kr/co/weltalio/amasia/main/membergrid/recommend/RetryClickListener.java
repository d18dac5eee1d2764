/*
 * Click handler for a retry control that forwards the click to checkExtendPermission on the
 * activity held by the given MemberExtendClickListener.
 */
package kr.co.weltalio.amasia.main.membergrid.recommend;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final MemberExtendClickListener holder;

    RetryClickListener(MemberExtendClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        holder.activity.checkExtendPermission();
    }
}
