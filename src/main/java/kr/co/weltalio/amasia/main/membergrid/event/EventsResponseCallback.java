/*
 * Takes the loaded event list from the response body's data field, stores it in the activity's
 * events field and only then builds the recycler view. The order matters because setupRecyclerView
 * reads the list that was just assigned.
 */
package kr.co.weltalio.amasia.main.membergrid.event;

import java.util.List;

import kr.co.weltalio.amasia.model.MainEventModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import retrofit2.Response;

class EventsResponseCallback extends AMCallback<AMResponse<List<MainEventModel>>> {
  final EventsActivity eventsActivity;

  EventsResponseCallback(EventsActivity eventsActivity, AMActivity activity) {
    super(activity);
    this.eventsActivity = eventsActivity;
  }

  @Override
  public void onResponse(Response<AMResponse<List<MainEventModel>>> response) {
    eventsActivity.events = response.body().data;
    eventsActivity.setupRecyclerView();
  }

  @Override
  public void onFailure(Throwable e) {
  }
}
