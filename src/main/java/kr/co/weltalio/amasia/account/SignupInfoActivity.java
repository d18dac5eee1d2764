/*
 * Collects the signup user's gender, age and place of residence, writing each answer into the
 * shared UserSession signupUser before moving on to SignupProfileActivity. onCreate detects a
 * country code from the SIM, the network or the default locale, stores it, and uses it to decide
 * whether the province and city rows are shown. Age comes back from SignupInfoAgeActivity through
 * onActivityResult, and gender comes from onBtnMaleClicked or onBtnFemaleClicked; checkNextEnabled
 * enables the next button once both are chosen. onInfoNextClicked then fills province and city
 * either from the two spinners or, when the oversea box is checked, from the device locale.
 */
package kr.co.weltalio.amasia.account;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Locale;
import java.util.Random;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.Country;

public class SignupInfoActivity extends AMActivity {

    //spinner
    Spinner citySpinner, provinceSpinner;
    ArrayAdapter<CharSequence> cityAdapter, provinceAdapter;
    //button
    Button ageTen, ageAn, infoNextBtn;  //나이 버튼 2개, 다음 버튼
    ImageButton maleBtn, femaleBtn;
    /**
     * Both flags start false and are only ever set true, by the gender handlers and
     * onActivityResult; checkNextEnabled needs both before it enables the next button.
     */
    boolean isSelectedGender = false;
    boolean isSelectedAge = false;
    //country
    CheckBox overseaCb;
    TextView genderInfo, ageInfo;

    View locationView, locationBottomLineView, locationTitleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_info);

        setActionBarTitleRes(R.string.signup_info_title);

        // initCountry must run before updateLocationVisibility, which reads the country code that
        // initCountry stores in signupUser.
        initCountry();
        setupOverseaListener();
        setupSpinners();
        updateLocationVisibility();
    }

    //set the proper city array depending on the state
    void updateCityAdapter(int position) {
        // Each province position from 0 to 16 picks one city array resource; any other position
        // leaves cityArrayId at 0, which the check below treats as no match.
        int cityArrayId = 0;

        if (position == 0)
            cityArrayId = R.array.seoul_array;
        else if (position == 1)
            cityArrayId = R.array.gwangju_array;
        else if (position == 2)
            cityArrayId = R.array.daegu_array;
        else if (position == 3)
            cityArrayId = R.array.daejeon_array;
        else if (position == 4)
            cityArrayId = R.array.busan_array;
        else if (position == 5)
            cityArrayId = R.array.ulsan_array;
        else if (position == 6)
            cityArrayId = R.array.incheon_array;
        else if (position == 7)
            cityArrayId = R.array.kwangwon_array;
        else if (position == 8)
            cityArrayId = R.array.gyeonggido_array;
        else if (position == 9)
            cityArrayId = R.array.gyeongsangnamdo_array;
        else if (position == 10)
            cityArrayId = R.array.gyeongsangbukdo_array;
        else if (position == 11)
            cityArrayId = R.array.jeollanamdo_array;
        else if (position == 12)
            cityArrayId = R.array.jeollabukdo_array;
        else if (position == 13)
            cityArrayId = R.array.chungcheongnamdo_array;
        else if (position == 14)
            cityArrayId = R.array.chungcheongbukdo_array;
        else if (position == 15)
            cityArrayId = R.array.sejong_array;
        else if (position == 16)
            cityArrayId = R.array.jeju_array;

        // 범위 밖의 position이면 기존 어댑터를 그대로 사용
        if (cityArrayId != 0)
            cityAdapter = ArrayAdapter.createFromResource(this, cityArrayId, R.layout.spinner_item);
        // The drop-down style is applied to whichever adapter ends up attached, whether it was
        // just created or reused.
        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        citySpinner.setAdapter(cityAdapter);

        //spinner의 default 지역을 랜덤으로 지정
        Random randWithinRange = new Random();
        // The new adapter must hold at least one item, because nextInt needs a positive bound; for
        // example, an array of 25 cities yields an index from 0 to 24.
        int defaultspinnerItemPosition = randWithinRange.nextInt(cityAdapter.getCount());
        citySpinner.setSelection(defaultspinnerItemPosition);
    }

    /**
     * This method only ever enables the button and nothing in this class disables it again, so the
     * button stays enabled once age and gender are both chosen. The return value says whether both
     * are chosen.
     */
    private boolean checkNextEnabled() {
        if (isSelectedAge && isSelectedGender) {
            infoNextBtn.setEnabled(true);
            return true;
        } else {
            return false;
        }
    }

    public void goToAgePage(View view) {
        Intent i = new Intent(getBaseContext(), SignupInfoAgeActivity.class);
        // Request code 1013 is the code that onActivityResult matches to read the age digits back.
        startActivityForResult(i, 1013);
    }

    //ONACTIVITY RESULT -> UPDATE AGE WHEN SELECTED**********************************************************************
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result, such as backing out of the age screen, leaves the age
        // unselected and the buttons unchanged.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                if (requestCode == 1013) {
                    // T carries the tens digit and S the ones digit, both as strings, as
                    // SignupInfoAgeActivity.submitAge puts them.
                    ageTen.setText(data.getStringExtra("T"));
                    ageAn.setText(data.getStringExtra("S"));

                    //레이아웃 -> 선택되었을 때
                    ageTen.setBackgroundResource(R.drawable.bg_form_on);
                    ageAn.setBackgroundResource(R.drawable.bg_form_on);

                    ageInfo.setVisibility(View.INVISIBLE);
                    isSelectedAge = true;
                    // Rebuilds the numeric age from the two digits; for example, T "2" and S "5"
                    // give 2*10+5 = 25.
                    UserSession.getInstance().signupUser.age = Integer.parseInt(data.getStringExtra("T")) * 10 + Integer.parseInt(data.getStringExtra("S"));
                    checkNextEnabled();
                }
            }
        }
    }

    /**
     * Stores the session's female code and shows the female image in its on state. The male
     * handler below mirrors this with the two images swapped.
     */
    void onBtnFemaleClicked() {
        UserSession.getInstance().signupUser.gender = UserSession.getInstance().femaleCode;
        isSelectedGender = true;
        maleBtn.setImageResource(R.drawable.btn_memberinfo_male);
        femaleBtn.setImageResource(R.drawable.btn_memberinfo_female_on);
        genderInfo.setVisibility(View.INVISIBLE);
        checkNextEnabled();
    }

    void onBtnMaleClicked() {
        UserSession.getInstance().signupUser.gender = UserSession.getInstance().maleCode;
        isSelectedGender = true;
        maleBtn.setImageResource(R.drawable.btn_memberinfo_male_on);
        femaleBtn.setImageResource(R.drawable.btn_memberinfo_female);
        genderInfo.setVisibility(View.INVISIBLE);
        checkNextEnabled();
    }

    void onInfoNextClicked() {
        //해외 거주
        if (overseaCb.isChecked()) {
            // An overseas user gets the oversea string as province. The city ends up as the
            // country display name of the current locale, for example the name shown for a Korean
            // locale.
            UserSession.getInstance().signupUser.province = getString(R.string.oversea);
            UserSession.getInstance().signupUser.city = "";
            Locale current;
            // Configuration.getLocales exists from API 24 (N) onward; older releases only have the
            // single locale field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                current = getResources().getConfiguration().getLocales().get(0);
            } else {
                current = getResources().getConfiguration().locale;
            }

            UserSession.getInstance().signupUser.city = current.getDisplayCountry();
        }
        //한국 거주
        else {
            // A Korean resident takes whatever the two spinners currently show, which may still be
            // the randomly chosen defaults.
            UserSession.getInstance().signupUser.province = provinceSpinner.getSelectedItem().toString();
            UserSession.getInstance().signupUser.city = citySpinner.getSelectedItem().toString();
        }
        Log.i("gender:", UserSession.getInstance().signupUser.gender);
        Log.i("Age:", Integer.toString(UserSession.getInstance().signupUser.age));
        Log.i("Province:", UserSession.getInstance().signupUser.province);
        if (UserSession.getInstance().signupUser.city != null) {
            Log.i("City:", UserSession.getInstance().signupUser.city);
        }
        // Starts the profile step without finishing this screen, so back returns here with the
        // choices intact.
        Intent i = new Intent(getBaseContext(), SignupProfileActivity.class);
        startActivity(i);
    }

    /**
     * Returns a lower-case two-letter ISO code from the SIM, else from the registered network,
     * else the default locale's country.
     */
    public String detectCountryCode() {
        try {
            // SIM에서 추출
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            String countryCode = telephonyManager.getSimCountryIso();
            if (countryCode != null && countryCode.length() == 2)
                return countryCode.toLowerCase(Locale.US);

            // CDMA가 아닐 때 네트워크에서 추출
            if (telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                countryCode = telephonyManager.getNetworkCountryIso();
                if (countryCode != null && countryCode.length() == 2)
                    return countryCode.toLowerCase(Locale.US);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Locale.getCountry keeps the locale's own case, usually upper-case such as "KR" rather
        // than "kr", and gives an empty string when the locale has no country.
        return Locale.getDefault().getCountry();
    }

    private void updateLocationVisibility() {
        Country country = Country.ofCode(UserSession.getInstance().signupUser.country);
        // The location rows, their title and their bottom line are shown only when the stored code
        // is Korean; otherwise they are removed from the layout.
        int visibility = country.isKorea() ? View.VISIBLE : View.GONE;
        locationView.setVisibility(visibility);
        locationBottomLineView.setVisibility(visibility);
        locationTitleView.setVisibility(visibility);
    }

    private void setupOverseaListener() {
        overseaCb.setOnCheckedChangeListener(new ProvinceToggleListener(this));
    }

    private void initCountry() {
        Country country = Country.ofCode(detectCountryCode());
        // Stores the code returned by Country, not the raw detected string, so later reads of
        // signupUser.country go through the same Country lookup.
        UserSession.getInstance().signupUser.country = country.getCode();
    }

    private void setupSpinners() {
        provinceAdapter = ArrayAdapter.createFromResource(this, R.array.province_array, R.layout.spinner_item);
        provinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        provinceSpinner.setAdapter(provinceAdapter);
        Random randWithinRange = new Random();

        //spinner의 default 지역을 랜덤으로 지정
        int defaultspinnerItemPosition = randWithinRange.nextInt(provinceAdapter.getCount());
        provinceSpinner.setSelection(defaultspinnerItemPosition);

        // The city spinner starts with the Seoul array, the same array updateCityAdapter picks for
        // province position 0.
        cityAdapter = ArrayAdapter.createFromResource(this, R.array.seoul_array, R.layout.spinner_item);
        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        citySpinner.setAdapter(cityAdapter);
        // The selection listener is attached last, once both spinners have adapters.
        provinceSpinner.setOnItemSelectedListener(new SignupSpinnerListener(this));
    }
}
