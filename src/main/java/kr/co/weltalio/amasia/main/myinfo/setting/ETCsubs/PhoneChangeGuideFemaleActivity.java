/*
 * Shows the phone-change guide layout under its title; the matching binding class routes the next
 * button to clickedNextBtn.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import android.os.Bundle;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.AMActivity;

public class PhoneChangeGuideFemaleActivity extends AMActivity {

    void clickedNextBtn(){

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_change_guide);

        setActionBarTitleRes(R.string.etc_change_phone_guide_title);

    }
}
