/*
 * Lists all main events as image rows. onCreate asks the server for events that match the app name
 * and the user's gender, and EventsResponseCallback is handed this activity. setupRecyclerView
 * builds the adapter from the events field, so that field must be filled before it is called. One
 * EventItemClickListener instance handles taps on every row.
 */
package kr.co.weltalio.amasia.main.membergrid.event;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import app.session.UserSession;

import butterknife.BindView;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.MainEventModel;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.AMActivity;

public class EventsActivity extends AMActivity {

	@BindView(R.id.bannerRecyclerView)
	RecyclerView bannerRecyclerView;

	private EventsAdapter adapter;
	List<MainEventModel> events;

	private View.OnClickListener clickListener = new EventItemClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_banner);
		setActionBarTitle(getString(R.string.banner_back_button_title));
		loadEvents();
	}

	private void loadEvents() {
		String token = UserSession.getInstance().getToken();
		// The toString value of the gender enum is sent to the server.
		String gender = UserSession.getInstance().user.getGender().toString();
		String appName = UserSession.appName;

		RetrofitService.getApiWithActivity(this)
				.getMainEvents(token, appName, gender)
				.enqueue(new EventsResponseCallback(this, this));
	}


	final void setupRecyclerView() {
		adapter = new EventsAdapter(this, events, clickListener);
		bannerRecyclerView.setAdapter(adapter);
		// Lays the rows out as a vertical list that is not reversed.
		bannerRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
	}

}
