/*
 * Lets a signup user pick style tags and then moves to the gender-specific info screen. onCreate
 * picks the guide text by gender and fills a TagFlowLayout from Style.getStringList(), with
 * tag-click and selection listeners that receive this activity. The next button turns the selected
 * indices into a JSON array of Style raw values, copies device, push and consent data from
 * UserSession into signupUser, moves the location to province for non-Korean countries, and opens
 * the female or male info screen.
 */
package kr.co.weltalio.amasia.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.widget.TextView;

import app.session.UserSession;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Set;

import org.json.JSONArray;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.Style;
import kr.co.weltalio.amasia.util.AMActivity;

public class SignupStyleActivity extends AMActivity {

    @BindView(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;
    LayoutInflater layoutInflater;
    /**
     * Tag indices; null until a selection is made, in which case signupUser.styles is left as it
     * was.
     */
    Set<Integer> selectedStyles;
    @BindView(R.id.guide_text_view)
    TextView textInfo1;
    /**
     * Flag for the listeners that get this activity.
     */
    boolean hasSelectedStyle = false;

    private void setupFlowLayout() {

        // The indices the layout reports must line up with Style.getRawValueList(), which the next
        // button reads.
        mFlowLayout.setAdapter(new StyleTagAdapter( this, Style.getStringList() ) );
        mFlowLayout.setOnTagClickListener(new StyleTagClickListener(this));
        mFlowLayout.setOnSelectListener(new StyleSelectListener(this));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_style);

        setActionBarTitleRes( R.string.profile_style_title );

        layoutInflater = getLayoutInflater();

        // signupUser.gender must be set by an earlier step; any value other than maleCode gets the
        // second text.
        if ( UserSession.getInstance().signupUser.gender.equals( UserSession.getInstance().maleCode ) )
            textInfo1.setText(getResources().getString(R.string.profile_style_man_desc1));
        else
            textInfo1.setText(getResources().getString(R.string.profile_style_man_desc2));

        setupFlowLayout();
    }

    @OnClick(R.id.style_next_btn)
    void onNextBtnClicked() {
        JSONArray styleArray = new JSONArray();
        // Selected indices {0, 2} give a JSON array of the raw values at positions 0 and 2, in the
        // set's iteration order.
        if ( selectedStyles != null && selectedStyles.size() > 0) {
            for ( int index : selectedStyles ) {
                styleArray.put( Style.getRawValueList().get( index ));
            }
            UserSession.getInstance().signupUser.styles = styleArray.toString();
        }
        // The push token and the pending session values are copied into signupUser just before the
        // next screen.
        UserSession.getInstance().signupUser.deviceToken = UserSession.getInstance().getPushToken();
        UserSession.getInstance().signupUser.deviceId = UserSession.getInstance().pendingEmail;
        UserSession.getInstance().signupUser.deviceInfo = UserSession.getInstance().pendingPassword;
        UserSession.getInstance().signupUser.marketingAgreement = UserSession.getInstance().notificationsEnabled;
        UserSession.getInstance().signupUser.app = UserSession.appName;
        UserSession.getInstance().signupUser.platform = "android";

        UserSession.getInstance().signupUser.access = UserSession.getInstance().pendingNickname;

        // Case-insensitive, so "KR" and "kr" both keep the city; any other country clears it and
        // uses the country code as province. country must be non-null.
        if( !UserSession.getInstance().signupUser.country.toLowerCase().equals("kr") ) {
            UserSession.getInstance().signupUser.city = null;
            UserSession.getInstance().signupUser.province = UserSession.getInstance().signupUser.country;
        }

        Intent intent;
        // Only femaleCode leads to the female screen; every other gender value goes to the male
        // one.
        if ( UserSession.getInstance().signupUser.gender.equals(UserSession.getInstance().femaleCode) )
            intent = new Intent(this, SignupFemaleInfoActivity.class);
        else
            intent = new Intent(this, SignupMaleInfoActivity.class);
        startActivity(intent);
    }

}
