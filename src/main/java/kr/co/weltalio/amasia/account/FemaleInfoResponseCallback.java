/*
 * Receives the profile image upload result on the female signup screen, writes the outcome into
 * the activity's imageUrl, then redraws the profile image.
 */
package kr.co.weltalio.amasia.account;

import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import retrofit2.Response;

/**
 * Profile image upload during female signup: the returned url becomes the profile image, and a
 * failure leaves none.
 */
class FemaleInfoResponseCallback extends AMCallback<AMResponse<String>> {
    final SignupFemaleInfoActivity activity;

    FemaleInfoResponseCallback(SignupFemaleInfoActivity activity, AMActivity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t) {
        // Clearing before the redraw makes showProfileImage show no uploaded image rather than an
        // older url.
        activity.imageUrl = null;
        activity.showProfileImage();
    }

    @Override
    public void onResponse(Response<AMResponse<String>> response) {
        // A rejected upload is handled like a failure; both paths end in showProfileImage.
        if (response.body().success) {
            activity.imageUrl = response.body().data;
        } else {
            activity.imageUrl = null;
        }

        activity.showProfileImage();
    }
}
