/*
 * Applies a country chosen in CountryDialog to the SMS screen's name and dial-code labels and its
 * countryCode field, then refreshes the send button. After that it stores the "+"-prefixed dial
 * code and the country code on the session's signupUser.
 */
package kr.co.weltalio.amasia.account;

import app.session.UserSession;
import kr.co.weltalio.amasia.util.Country;

class SignupSmsCountrySelectListener implements CountryDialog.CountrySelectListener {
    final SignupSmsActivity activity;

    SignupSmsCountrySelectListener(SignupSmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCountrySelected(Country country) {
        activity.countryNameText.setText(country.getName());
        activity.countryNumberText.setText("+" + country.getDialCode());
        activity.countryCode = country.getCode();

        activity.updateSendButton();

        UserSession.getInstance().signupUser.countryCode = "+" + country.getDialCode();
        UserSession.getInstance().signupUser.country = country.getCode();
    }
}
