/*
 * Guides the user into phone certification and records the result. The next button starts
 * PhoneCertActivity with request code 100, and its result returns a gender code and a phone
 * number. Only a female result whose phone equals the session user's phone sends the
 * addCertification request, which AutGuideCallback handles. A non-female result, or a phone that
 * does not match, gets a message dialog instead.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.managePinSub;

import android.content.Intent;
import android.os.Bundle;

import app.session.UserSession;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.Gender;
import kr.co.weltalio.amasia.util.PhoneCertActivity;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

public class AUTGuideActivity extends AMActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_autguide);
        setActionBarTitleRes(R.string.manage_pin_aut_guide_title);
    }

    void nextBtnClicked() {
        // Request code 100 must match the check in onActivityResult, or the result is dropped.
        startActivityForResult(new Intent(this, PhoneCertActivity.class), 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other requests, or with no data, are ignored.
        if (resultCode == RESULT_OK && requestCode == 100 && data != null) {
            Gender gender = Gender.fromCode(data.getStringExtra("gender"));
            String phone = data.getStringExtra("phone");
            int messageRes;
            // Any gender but FEMALE gets the certification_male message, and a female result with
            // a different phone gets certification_phone_err.
            if (gender == Gender.FEMALE) {
                // The returned phone must equal the session user's phone, and the request then
                // sends the session's own phone and gender rather than the returned ones.
                if (UserSession.getInstance().user.getPhone().equals(phone)) {
                    JsonParams params = new JsonParams();
                    params.put("userId", UserSession.getInstance().user.getUserId());
                    params.put("phone", UserSession.getInstance().user.getPhone());
                    params.put("gender", UserSession.getInstance().user.getGender().toString());
                    params.put("isCertified", true);
                    RetrofitService.getApiWithActivity(this)
                            .addCertification(UserSession.getInstance().getToken(), params.toRequestBody())
                            .enqueue(new AutGuideCallback(this, this));
                    // Returning here skips the message dialog, leaving the outcome to
                    // AutGuideCallback.
                    return;
                }
                messageRes = R.string.certification_phone_err;
            } else {
                messageRes = R.string.certification_male;
            }
            BasicDialogFactory.createMessageDialog(this, getString(messageRes)).show();
        }
    }
}
