/*
 * Shows the FAQ layout with the setting_faq title in the action bar and adds no other behavior.
 */
package kr.co.weltalio.amasia.main.myinfo.setting;

import android.os.Bundle;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.AMActivity;

public class FAQActivity extends AMActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        setActionBarTitleRes(R.string.setting_faq);
    }

}
