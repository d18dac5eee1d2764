/*
 * Decides what a tap on the extend control does. If the time saved under
 * MEMBER_EXTEND_SHOW_DIALOG_CHECKED is unset or over a day old, MemberExtendDialog is shown;
 * otherwise the activity checks extend permission directly.
 */
package kr.co.weltalio.amasia.main.membergrid.recommend;

import android.view.View;

import java.util.Date;

import kr.co.weltalio.amasia.util.AmasiaPrefs;
import kr.co.weltalio.amasia.util.dialog.MemberExtendDialog;

/**
 *
 * 회원 목록 연장 클릭에 대한 리스너
 */
class MemberExtendClickListener implements View.OnClickListener {

    final MemberRecommendActivity activity;

    MemberExtendClickListener(MemberRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int lastShowTime = AmasiaPrefs.getInstance().getInt("MEMBER_EXTEND_SHOW_DIALOG_CHECKED");
        int now = (int) (new Date().getTime() / 1000L);

        // 0 means nothing is stored; with a stored 1000, the dialog returns once now exceeds
        // 87400.
        if (lastShowTime == 0 || lastShowTime + 86400 < now) {
            MemberExtendDialog dialog = new MemberExtendDialog(activity);
            dialog.setOkListener(new RetryClickListener(this));
            dialog.show();
        } else {
            activity.checkExtendPermission();
        }
    }
}
