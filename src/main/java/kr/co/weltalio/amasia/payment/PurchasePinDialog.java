/*
 * Bottom-anchored dialog that fills up to eight pin package rows from UserSession.pinPurchases. It
 * starts an in-app billing purchase when a row is tapped and posts payment records to the server.
 * The billing helper is stored in UserSession and created once per session. The purchasing flag
 * ties the purchase launch to the close button.
 */
package kr.co.weltalio.amasia.payment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.session.UserSession;

import butterknife.ButterKnife;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.PaymentModel;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.payment.iab.IabHelper;
import kr.co.weltalio.amasia.util.dialog.LoadingDialog;

public class PurchasePinDialog extends Dialog
{
	TextView userPinView;

	List<LinearLayout> purchasePinLayous;

	/**
	 * Set just before the purchase flow launches and cleared if the launch throws; while true,
	 * onClickCloseBtn refuses to dismiss.
	 */
	public boolean purchasing = false;

	private LoadingDialog loadingDialog;
	int selectedPrice = 0;
	private int selectedIndex = 0;
	Context context;
	OnPurchaseListener purchaseListener;

	/**
	 * Each listener is given this dialog; only iabInventoryListener is handed to
	 * launchPurchaseFlow here.
	 */
	IabHelper.QueryInventoryFinishedListener iabPurchaseListener = new QueryInventoryListener(this);

	IabHelper.OnIabPurchaseFinishedListener iabInventoryListener = new PurchaseFinishedListener(this);

	IabHelper.OnConsumeFinishedListener iabSetupListener = new ConsumeFinishedListener(this);

	public interface OnPurchaseListener
	{
		void onPinPurchased(int pin);
	}

	public PurchasePinDialog(Context context)
	{
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		this.context = context;

		// Initialize Facebook Event Logger
		appEventLogger = com.facebook.appevents.AppEventsLogger.newLogger(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_purchase_pin);

		{	// Update dialog gravity and dimming
			Window window = getWindow();
			WindowManager.LayoutParams wlp = window.getAttributes();
			wlp.gravity = Gravity.BOTTOM;
			wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
			window.setAttributes(wlp);
		}

		// Bind butterknife
		ButterKnife.bind(this);

		// Init text
		userPinView.setText(UserSession.getInstance().user.getFormattedPin() + " P ");
		// Row i shows pinPurchases entry i, and rows past the list keep their layout visibility.
		// More than eight entries would overrun the eight bound rows. Each row must contain views
		// tagged pin, bonus and Price.
		for (int i = 0; i < UserSession.getInstance().pinPurchases.size(); i++)
		{
			purchasePinLayous.get(i).setVisibility(View.VISIBLE);

			TextView pin = (TextView) purchasePinLayous.get(i).findViewWithTag("pin");
			TextView bonus = (TextView) purchasePinLayous.get(i).findViewWithTag("bonus");
			TextView price = (TextView) purchasePinLayous.get(i).findViewWithTag("Price");

			pin.setText(NumberFormat.getNumberInstance(Locale.US).format(UserSession.getInstance().pinPurchases.get(i).getPin()));
			// US grouping behind a won sign, e.g. price 35000 shows as ₩35,000.
			price.setText("\u20a9" +
					NumberFormat.getNumberInstance(Locale.US).format(UserSession.getInstance().pinPurchases.get(i).getPrice()));
			// A zero bonus hides the label; otherwise it reads like +1,000.
			if (UserSession.getInstance().pinPurchases.get(i).getBonus() == 0)
			{
				bonus.setVisibility(View.GONE);
			}
			else
			{
				bonus.setText("+" + NumberFormat.getNumberInstance(Locale.US).format(UserSession.getInstance().pinPurchases.get(i).getBonus()));
			}
		}

		// Initiate billing
		initBilling();
	}

	public void setPurchaseListener(OnPurchaseListener listener)
	{
		purchaseListener = listener;
	}

	void pinBtnClick(View v)
	{
		// An id matching no case leaves sku empty and selectedPrice unchanged.
		String sku = "";
		switch (v.getId())
		{
			case R.id.purchase_pin_layout1:
				sku = "amasia_pin_87500";
				selectedPrice = 95600;
				break;
			case R.id.purchase_pin_layout2:
				sku = "amasia_pin_35000";
				selectedPrice = 35000;
				break;
			case R.id.purchase_pin_layout3:
				sku = "amasia_pin_17500";
				selectedPrice = 17500;
				break;
			case R.id.purchase_pin_layout4:
				sku = "amasia_pin_10500";
				selectedPrice = 10500;
				break;
			case R.id.purchase_pin_layout5:
				sku = "amasia_pin_3500";
				selectedPrice = 3500;
				break;
			case R.id.purchase_pin_layout6:
				sku = "amasia_pin_1750";
				selectedPrice = 1750;
				break;
			case R.id.purchase_pin_layout7:
				sku = "amasia_pin_1050";
				selectedPrice = 1050;
				break;
			case R.id.purchase_pin_layout8:
				sku = "amasia_pin_350";
				selectedPrice = 350;
				break;
		}

		try
		{
			purchasing = true;
			// The cast requires an Activity context; a failed cast or launch clears purchasing so
			// the dialog can be closed again.
			UserSession.getInstance().billingHelper.launchPurchaseFlow((Activity) context, sku, 1008, iabInventoryListener);
		}
		catch (Exception e)
		{
			purchasing = false;
			e.printStackTrace();
		}
	}

	void onClickCloseBtn()
	{
		if (!purchasing)
		{
			this.dismiss();
		}
	}

	private void initBilling()
	{
		// Created and set up once, then reused by later dialogs; setup results go to
		// IabSetupListener.
		if (UserSession.getInstance().billingHelper == null)
		{
			UserSession.getInstance().billingHelper = new IabHelper(context, UserSession.getInstance().locale);
			UserSession.getInstance().billingHelper.enableDebugLogging(true);
			UserSession.getInstance().billingHelper.startSetup(new IabSetupListener(this));
		}
	}

	public void showLoading()
	{
		// While a loading dialog exists, further calls do nothing.
		if (loadingDialog == null)
		{
			loadingDialog = new LoadingDialog(context);
			loadingDialog.show();
		}
	}

	public void dismissLoading()
	{
		// Nulling the field lets the next showLoading build a new one; an existing but hidden
		// dialog is left in place.
		if (loadingDialog != null && loadingDialog.isShowing())
		{
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	com.facebook.appevents.AppEventsLogger appEventLogger;

	final void recordPinPayment(int orderId, int pin, String purchaseId, String purchaseToken)
	{
		String logMsg = "Pin added to user account: " + orderId;
		Log.d("PIN", logMsg);

		// Pin 1750, purchase id p1, token t gives the description "1750 (p1)  TOKEN: (t)"; orderId
		// also goes to PinPurchaseCallback.
		PaymentModel paymentModel = new PaymentModel(UserSession.getInstance().user.getUserId(), "iab", orderId,
				Integer.toString(pin) + " (" + purchaseId + ")  TOKEN: (" + purchaseToken + ")");
		RetrofitService.getApi().addPaymentRecord(UserSession.getInstance().getToken(), paymentModel)
				.enqueue(new PinPurchaseCallback(this, orderId));
	}
}
