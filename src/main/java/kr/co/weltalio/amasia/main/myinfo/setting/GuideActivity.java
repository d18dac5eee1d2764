/*
 * Shows a static screen by inflating activity_guide and titling the action bar with setting_info;
 * it has no other behavior or state.
 */
package kr.co.weltalio.amasia.main.myinfo.setting;

import android.os.Bundle;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.AMActivity;

public class GuideActivity extends AMActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        setActionBarTitleRes(R.string.setting_info);
    }
}
