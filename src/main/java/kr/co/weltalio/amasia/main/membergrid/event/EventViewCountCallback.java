/*
 * Receives the reply to the view-count request sent from EventDetailActivity.onCreate, and since
 * both handlers are empty, neither a response nor a failure changes the screen.
 */
package kr.co.weltalio.amasia.main.membergrid.event;

import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import com.google.gson.JsonElement;

import retrofit2.Response;

class EventViewCountCallback extends AMCallback<AMResponse<JsonElement>> {

	final EventDetailActivity activity;

	EventViewCountCallback(EventDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Response<AMResponse<JsonElement>> response) {
	}

	@Override
	public void onFailure(Throwable t) {
	}

}
