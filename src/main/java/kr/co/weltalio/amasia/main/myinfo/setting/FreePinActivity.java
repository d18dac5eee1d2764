/*
 * Displays the free pin layout with the setting_free action bar title and adds no other behavior.
 */
package kr.co.weltalio.amasia.main.myinfo.setting;

import android.os.Bundle;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.AMActivity;

public class FreePinActivity extends AMActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_pin);
        setActionBarTitleRes(R.string.setting_free);
    }

}
