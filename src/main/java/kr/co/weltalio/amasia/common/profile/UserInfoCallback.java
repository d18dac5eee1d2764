/*
 * Handles the loaded profile user for ProfileActivity. It stores the user in the shared user pool
 * under the profile id, then rebinds the screen and refreshes its presenter. If the user has
 * withdrawn, it closes the screen with a toast. Failures do nothing.
 */
package kr.co.weltalio.amasia.common.profile;

import android.os.Build;
import android.widget.Toast;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.GlobalUserPool;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import retrofit2.Response;

// 유저 정보 호출 콜백
@SuppressWarnings("ConstantConditions")
class UserInfoCallback extends AMCallback<AMResponse<UserModel>> {

    final ProfileActivity activity;

    UserInfoCallback(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t) {

    }

    @Override
    public void onResponse(Response<AMResponse<UserModel>> response) {
        GlobalUserPool.getInstance().put(activity.profileId, response.body().data);
        // The pool is filled before this check, so the data is cached even when the activity is
        // gone. isDestroyed needs API 17, so older devices skip the check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            return;
        }
        activity.bindProfile();
        activity.refreshPresenter();
        // 탈퇴한 유저
        if (activity.getProfileUser().isWithdraw()) {
            Toast.makeText(activity, activity.getString(R.string.profile_withrawed), Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
}
