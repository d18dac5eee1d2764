/*
 * Finishes a submission from EventDetailActivity. On a successful reply it shows a toast, lowers
 * the local pin balance by the event price, marks the event as paid and opens the result screen.
 */
package kr.co.weltalio.amasia.main.membergrid.event;

import android.widget.Toast;

import app.session.UserSession;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.MainEventResultModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import retrofit2.Response;

class SubmitResultCallback extends AMCallback<AMResponse<MainEventResultModel>> {

	final EventDetailActivity activity;

	SubmitResultCallback(EventDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Response<AMResponse<MainEventResultModel>> response) {
		// An unsuccessful reply returns silently and leaves the pins and the screen state
		// unchanged.
		if (!response.body().success) { return; }
		String message = activity.getString(R.string.main_event_detail_submit_ok);
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
		// For example, a 30-pin event leaves a 50-pin balance at 20 locally, and a free event
		// subtracts 0.
		UserSession.getInstance().user.addPin(-activity.event.getPin());
		activity.alreadyPaid = true;
		activity.openResultScreen();
	}

	/**
	 * A network failure shows nothing and leaves the state unchanged.
	 */
	@Override
	public void onFailure(Throwable t) {
	}

}
