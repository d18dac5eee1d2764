/*
 * Handles the reply that loads the user's recommend code. With data, it hides loading and fills
 * the code, count and pin texts; without data, it asks the activity to create a new code.
 */
package kr.co.weltalio.amasia.main.myinfo;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.RecommendCode;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import retrofit2.Response;

class RecommendCodeCallback extends AMCallback<AMResponse<RecommendCode>> {
    final RecommendCodeActivity activity;

    RecommendCodeCallback(RecommendCodeActivity activity) {
        this.activity = activity;
    }

    public void onFailure(Throwable throwable) {
        this.activity.dismissLoading();
    }

    public void onResponse(Response<AMResponse<RecommendCode>> response) {
        // Loading is not dismissed on this path, so it stays shown while the new code is
        // requested.
        if (((AMResponse)response.body()).data == null) {
            this.activity.requestNewCode();
            return;
        }
        this.activity.dismissLoading();
        String codeStr = ((RecommendCode)((AMResponse)response.body()).data).getCode();
        // count and pin are formatted as integers into the recommend_code_count and
        // recommend_code_pin strings.
        String countStr = String.format(this.activity.getString(R.string.recommend_code_count), new Object[]{Integer.valueOf(((RecommendCode)((AMResponse)response.body()).data).getCount())});
        String pinStr = String.format(this.activity.getString(R.string.recommend_code_pin), new Object[]{Integer.valueOf(((RecommendCode)((AMResponse)response.body()).data).getPin())});

        this.activity.codeTextView.setText(codeStr);
        this.activity.countTextView.setText(countStr);
        this.activity.pinTextView.setText(pinStr);
    }
}
