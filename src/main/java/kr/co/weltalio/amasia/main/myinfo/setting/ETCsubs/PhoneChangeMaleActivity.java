/*
 * Edits the user's phone number. The field starts with the session user's phone, and a
 * PhoneTextWatcher follows edits. clickedSendCodeBtn sends the field text as "phone" to
 * updateUserInfo and hands the reply to PhoneChangeCallback.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import android.os.Bundle;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.AMActivity;

import app.session.UserSession;

public class PhoneChangeMaleActivity extends AMActivity {

    EditText phoneEdit;
    Button sendBtn;
    ImageView checkImage;

    String countryCode;
    private TextWatcher phoneTextWatcher = new PhoneTextWatcher(this);

    void clickedSendCodeBtn(){
        JsonParams params = new JsonParams();
        params.put("phone", phoneEdit.getText().toString());

        RetrofitService.getApiWithActivity(this)
                .updateUserInfo(UserSession.getInstance().getToken(), UserSession.getInstance().user.getUserId(), params.toRequestBody())
                .enqueue(new PhoneChangeCallback(this, this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_change);

        setActionBarTitleRes(R.string.etc_change_phone_title);

        // The two-letter country of the current configuration's locale, for example "KR" for a
        // Korean locale.
        countryCode = getResources().getConfiguration().locale.getCountry();
        phoneEdit.addTextChangedListener(phoneTextWatcher);

        // The watcher is added before this call, so filling in the stored phone also triggers it.
        phoneEdit.setText(UserSession.getInstance().user.getPhone());
    }
}
