package kr.co.weltalio.amasia.account;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.AMActivity;

/**
 * Explains how to get a lost password back: the user writes to customer support by email.
 */
public class FindPwdActivity extends AMActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pwd);
        setActionBarTitleRes(R.string.find_pwd_title);
    }

    void onSendEmailBtnClick() {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:support@helpdesk.example"));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.find_pwd_email_subject));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No mail app is available to handle the request.
        }
    }
}
