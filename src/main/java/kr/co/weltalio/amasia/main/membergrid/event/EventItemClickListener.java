/*
 * Opens the detail screen for a tapped event: the clicked view's layout position in the activity's
 * banner list is used as an index into its events list, and that event is passed along as the
 * "event" extra.
 */
package kr.co.weltalio.amasia.main.membergrid.event;

import android.content.Intent;
import android.view.View;

import kr.co.weltalio.amasia.model.MainEventModel;

class EventItemClickListener implements View.OnClickListener {
  final EventsActivity activity;

  EventItemClickListener(EventsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Get selected event and start detail activity.
    int position = activity.bannerRecyclerView.getChildLayoutPosition(view);
    MainEventModel event = activity.events.get(position);
    Intent intent = new Intent(activity, EventDetailActivity.class);
    intent.putExtra("event", event);
    activity.startActivity(intent);
  }
}
