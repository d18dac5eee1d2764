/*
 * Shows the HTML content of the option passed in the "result" extra under a fixed title, and its
 * show-all button opens the event list. EventDetailActivity starts it after a result is submitted
 * or when one already exists.
 */
package kr.co.weltalio.amasia.main.membergrid.event;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.MainEventOptionModel;
import kr.co.weltalio.amasia.util.AMActivity;

public class EventResultActivity extends AMActivity {

	@BindView(R.id.webView)
	WebView webView;

	@OnClick(R.id.showAllBtn)
	void onClickShowAll() {
		startActivity(new Intent(this, EventsActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_event_result);
		MainEventOptionModel option = (MainEventOptionModel) getIntent().getSerializableExtra("result");
		// As in EventDetailActivity, every '+' becomes a space before rendering.
		webView.loadDataWithBaseURL("",
				option.getContent().replaceAll("\\+", " "),
				"text/html",
				"UTF-8", "");
		setActionBarTitle(getString(R.string.main_event_detail_result));
	}

}
