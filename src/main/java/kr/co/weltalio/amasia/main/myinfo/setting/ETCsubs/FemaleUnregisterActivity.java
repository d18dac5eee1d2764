/*
 * Shows the session user's formatted pin with a "P" suffix, and starts UnregisterActivity when the
 * unregister button's handler runs.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.AMActivity;

import app.session.UserSession;

public class FemaleUnregisterActivity extends AMActivity {

    TextView pinText;

    void clickedUnregistterBtn(){
        Intent intent = new Intent(this, UnregisterActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_female_unregister);

        setActionBarTitleRes(R.string.etc_unregister_title);
        // Reads the session user directly, so a UserSession with a non-null user is required here;
        // if getFormattedPin returns "120", the label reads "120P".
        pinText.setText(UserSession.getInstance().user.getFormattedPin() + "P");
    }
}
