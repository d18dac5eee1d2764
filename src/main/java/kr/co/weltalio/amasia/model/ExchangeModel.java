/*
 * Holds one exchange record (pin, charge, status and creation time) and formats it for display.
 * getCreatedAt passes the stored time through DateFormats.convertUtcToLocal with the Korean date
 * pattern, and getType picks one of two string resources by the quick flag.
 */
package kr.co.weltalio.amasia.model;

import android.content.Context;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.DateFormats;

public class ExchangeModel {

	private int pin;
	private int charge;
	private String status;
	private String createdAt;
	private boolean isQuick;

	public ExchangeModel(boolean isQuick) {
		this.isQuick = isQuick;
	}

	public int getCharge() {
		return charge;
	}

	public String getCreatedAt() {
		return DateFormats.convertUtcToLocal(createdAt, DateFormats.getKoreanDatePattern());
	}

	public int getPin() {
		return pin;
	}

	public String getStatus() {
		return status;
	}

	public String getType(Context context) {
		return context.getString(isQuick ? R.string.manage_pin_exchange_type2 : R.string.manage_pin_exchange_type1);
	}

	public boolean isQuick() {
		return isQuick;
	}

	@Override
	public String toString() {
		// Comma-joined in the order status, pin, charge, isQuick, e.g. "done,3,1000,true".
		return status + "," + pin + "," + charge + "," + isQuick;
	}
}
