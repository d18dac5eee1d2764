package kr.co.weltalio.amasia.account;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import retrofit2.Response;

/**
 * Answer to the recommender check: a known member lets the duplicate check run, an unknown one is
 * flagged on the recommender field.
 */
class SignupRecommenderCallback extends AMCallback<AMResponse<UserModel>> {
    final SignupProfileActivity activity;

    SignupRecommenderCallback(SignupProfileActivity activity, AMActivity ctx) {
        super(ctx);
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t) {

    }

    @Override
    public void onResponse(Response<AMResponse<UserModel>> response) {
        if (response.body().success) {
            activity.checkDuplicate();
        } else {
            activity.proposerEditView.setError(activity.getString(R.string.profile_proposer_warning));
            activity.proposerEditView.requestFocus();
        }
    }
}
