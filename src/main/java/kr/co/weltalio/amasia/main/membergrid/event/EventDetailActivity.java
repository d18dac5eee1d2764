/*
 * Shows one event's HTML content and lets the user join it with pins. onCreate renders the content
 * and reports a view, onResume asks the server for the user's existing result, and
 * MainEventResultCallback then sets selectBtn, submitBtn, selectedOptionId and alreadyPaid.
 * Submitting checks that state and the user's pin balance, asks for confirmation when the event
 * costs pins, and posts the choice. SubmitResultCallback then deducts the pins and opens
 * EventResultActivity. The listeners and callbacks in this package write these package-visible
 * fields directly.
 */
package kr.co.weltalio.amasia.main.membergrid.event;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Toast;

import app.session.UserSession;

import butterknife.BindView;
import butterknife.OnClick;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.MainEventModel;
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.Gender;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

public class EventDetailActivity extends AMActivity {

	@BindView(R.id.webView)
	WebView webView;
	@BindView(R.id.selectBtn)
	Button selectBtn;
	@BindView(R.id.showAllBtn)
	Button showAllBtn;
	@BindView(R.id.submitBtn)
	Button submitBtn;

	/**
	 * Deserialized from the "event" extra in onCreate, and every other method assumes it is set.
	 */
	MainEventModel event;
	/**
	 * Holds an option id, set either by SelectOptionListener or by MainEventResultCallback from
	 * the random option or the existing result, and null until one of them runs.
	 */
	String selectedOptionId;
	/**
	 * Becomes true once the server reports or accepts a result, after which onClickSubmit only
	 * reopens the result screen.
	 */
	boolean alreadyPaid = false;

	@OnClick(R.id.selectBtn)
	void onClickSelect() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// SelectOptionListener maps the tapped index into event.getOptions(), so this array must
		// list the options in the same order.
		String[] options = event.getOptionsStringArray();

		// Passing -1 leaves no item checked when the dialog opens.
		builder.setSingleChoiceItems(options, -1, new SelectOptionListener(this));

		AlertDialog dialog = builder.create();
		dialog.show();
	}

	@OnClick(R.id.showAllBtn)
	void onClickShowAll() {
		startActivity(new Intent(this, EventsActivity.class));
	}

	@OnClick(R.id.submitBtn)
	void onClickSubmit() {
		if (alreadyPaid) {
			openResultScreen();
			return;
		}
		// A selectable event needs a choice first, while non-selectable ones get their option from
		// the random option in MainEventResultCallback.
		if (event.isSelectable() && selectedOptionId == null) {
			String message = getString(R.string.main_event_detail_select_no_opt);
			BasicDialogFactory.createMessageDialog(this, message).show();
			return;
		}

		int eventPrice = event.getPin();
		int myPin = UserSession.getInstance().user.getPin();

		// For example, an event costing 30 pins with 20 in the session stops here, while a balance
		// of exactly 30 goes on. Male users are offered a pin purchase and other users only get a
		// toast.
		if (eventPrice > myPin) {
			if (UserSession.getInstance().user.getGender() == Gender.MALE) {
				showPurchasePinDialog();
			} else {
				Toast.makeText(this,getString(R.string.multimsg_edit_dialog_hint),Toast.LENGTH_SHORT).show();
			}
			return;
		}
		confirmPinSubmit();
	}

	private void confirmPinSubmit() {
		// A price of zero skips the confirmation dialog and submits directly, and the dialog's
		// right button submits through SubmitClickListener.
		if (event.getPin() > 0) {
			BasicDialog dialog = BasicDialogFactory.createTitledOkCancelDialog(this,
					getString(R.string.main_event_detail_submit_title),
					String.format(getString(R.string.main_event_detail_submit_info), event.getPin()));
			dialog.setRightListener(new SubmitClickListener(this));
			dialog.show();
		} else {
			submitEventResult();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_banner_detail);
		event = (MainEventModel) getIntent().getSerializableExtra("event");
		// Every '+' in the content becomes a space before rendering, and both the base URL and the
		// history URL are empty.
		webView.loadDataWithBaseURL("", event.getContent().replaceAll("\\+", " "), "text/html", "UTF-8", "");
		setActionBarTitle(event.getTitle());

		// EventViewCountCallback ignores the reply to this request.
		RetrofitService.getApi().updateEventViewCount(UserSession.getInstance().getToken(), event.getId())
				.enqueue(new EventViewCountCallback(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the button state is refreshed after coming back from the result
		// screen or a pin purchase.
		loadEventResult();
	}

	private void loadEventResult() {
		String token = UserSession.getInstance().getToken();
		String userId = UserSession.getInstance().user.getUserId();
		int eventId = event.getId();

		RetrofitService.getApiWithActivity(this)
				.getMainEventResult(token, userId, eventId)
				.enqueue(new MainEventResultCallback(this, this));
	}

	final void openResultScreen() {
		Intent intent = new Intent(this, EventResultActivity.class);
		// The option is looked up by getOptionByName with selectedOptionId and passed as "result",
		// which EventResultActivity reads back as a MainEventOptionModel.
		intent.putExtra("result", event.getOptionByName(selectedOptionId));
		startActivity(intent);
	}

	final void submitEventResult() {
		String token = UserSession.getInstance().getToken();
		String userId = UserSession.getInstance().user.getUserId();
		int eventId = event.getId();

		JsonParams params = new JsonParams();
		params.put("eventId", eventId);
		params.put("userId", userId);
		// Requires selectedOptionId to resolve to an option through getOptionByName.
		params.put("optionId", event.getOptionByName(selectedOptionId).getOptionId());
		// The price is sent with the request, and the local balance is only lowered once the
		// server reports success.
		params.put("pin", event.getPin());

		RetrofitService.getApi().addMainEventResult(token, params.toRequestBody()).enqueue(new SubmitResultCallback(this));
	}

	private void showPurchasePinDialog() {
		BasicDialog dialog = BasicDialogFactory.createOkCancelDialog(this,
				getString(R.string.more_not_enough_pin));
		// The left button opens the offer wall and the right button opens the pin purchase dialog.
		dialog.setLeftText(getString(R.string.purchase_pin_for_free));
		dialog.setLeftListener(new FreePinClickListener(this,this));
		dialog.setRightText(getString(R.string.purchase_pin_title));
		dialog.setRightListener(new PurchasePinClickListener(this,this));

		dialog.show();
	}

}
