/*
 * Sets up EventDetailActivity's buttons from the server's record of the user's result for this
 * event. A null data field means the user has not joined yet. Otherwise the existing option is
 * stored and the submit button becomes a way back to the result. It writes the activity's
 * package-visible fields directly, and a failure leaves the layout as it was.
 */
package kr.co.weltalio.amasia.main.membergrid.event;

import android.view.View;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.MainEventResultModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import retrofit2.Response;

class MainEventResultCallback extends AMCallback<AMResponse<MainEventResultModel>> {

	final EventDetailActivity activity;

	MainEventResultCallback(EventDetailActivity activity, AMActivity amActivity) {
		super(amActivity);
		this.activity = activity;
	}

	@Override
	public void onResponse(Response<AMResponse<MainEventResultModel>> response) {
		if (response.body().data == null) {
			// 아직 참여하지 않음. 선택형이면 선택 버튼을 보여주고, 아니면 무작위 옵션을 사용.
			if (activity.event.isSelectable()) {
				activity.selectBtn.setVisibility(View.VISIBLE);
			} else {
				activity.selectBtn.setVisibility(View.GONE);
				if (activity.event.getRandomOption() == null) {
					// 무작위 옵션이 없으면 제출 버튼을 숨김
					activity.submitBtn.setVisibility(View.GONE);
					return;
				}
				// For example, a non-selectable event whose random option has id "A" gets
				// selectedOptionId "A", so submitting needs no choice.
				activity.selectedOptionId = activity.event.getRandomOption().getOptionId();
			}
			activity.submitBtn.setVisibility(View.VISIBLE);

		} else {
			// 유저가 이미 결과를 전송함
			activity.alreadyPaid = true;
			// With alreadyPaid set just above, onClickSubmit skips the price check and only opens
			// the result screen.
			activity.selectBtn.setVisibility(View.GONE);
			activity.selectedOptionId = response.body().data.getOption().getOptionId();
			activity.submitBtn.setVisibility(View.VISIBLE);
			activity.submitBtn.setText(activity.getString(R.string.main_event_detail_paid));
		}
	}

	@Override
	public void onFailure(Throwable t) {
	}

}
