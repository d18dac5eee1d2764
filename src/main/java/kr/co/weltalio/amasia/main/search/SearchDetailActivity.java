/*
 * Builds the detailed member search screen: a province spinner, a dependent city spinner, age
 * radio buttons and a highlighted style hint. Picking a province swaps the city list through
 * ProvinceSelectListener and loadCities, and the age buttons write ageMin and ageMax through
 * AgeChoiceListener. search() packs the current choices and the opposite gender of the signed-in
 * user into a SearchModel and sends it with the session token. SearchUsersCallback then fills the
 * session user list and opens the result screen.
 */
package kr.co.weltalio.amasia.main.search;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import app.session.UserSession;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.SearchModel;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.AMActivity;

/**
 * A. API 스펙으로 검색 API를 날린다.
 * B. 검색에 성공하면 SearchResultActivity로 보낸다.
 */
public class SearchDetailActivity extends AMActivity {

    TextView styleText;

    Spinner provinceSpinner;

    Spinner citySpinner;

    RadioGroup ageBtnGroup;

    ArrayAdapter<CharSequence> provinceAdapter;
    ArrayAdapter<CharSequence> cityAdapter;

    private SearchModel searchModel;

    /**
     * These defaults equal the first age band, so a search made without touching the radio group
     * still sends 19 to 29.
     */
    int ageMin = 19;
    int ageMax = 29;
    /**
     * Sent as the style filter of every search.
     */
    private String style = "";

    View.OnClickListener searchClickListener = new SearchClickListener(this);

    RadioGroup.OnCheckedChangeListener ageChangeListener = new AgeChoiceListener(this);

    /**
     * Turns a province spinner position into the matching city string-array resource and rebinds
     * the city spinner. Positions 0 to 16 must follow the order of province_array.
     */
    void loadCities(int province) {
        int arr = 0;

        switch (province) {
            case 0: // seoul
                arr = R.array.seoul_array;
                break;
            case 1:
                arr = R.array.gwangju_array;
                break;
            case 2:
                arr = R.array.daegu_array;
                break;
            case 3:
                arr = R.array.daejeon_array;
                break;
            case 4:
                arr = R.array.busan_array;
                break;
            case 5:
                arr = R.array.ulsan_array;
                break;
            case 6:
                arr = R.array.incheon_array;
                break;
            case 7:
                arr = R.array.kwangwon_array;
                break;
            case 8:
                arr = R.array.gyeonggido_array;
                break;
            case 9:
                arr = R.array.gyeongsangnamdo_array;
                break;
            case 10:
                arr = R.array.gyeongsangbukdo_array;
                break;
            case 11:
                arr = R.array.jeollanamdo_array;
                break;
            case 12:
                arr = R.array.jeollabukdo_array;
                break;
            case 13: // 충청남도
                arr = R.array.chungcheongnamdo_array;
                break;
            case 14:
                arr = R.array.chungcheongbukdo_array;
                break;
            case 15:
                arr = R.array.sejong_array;
                break;
            case 16:
                arr = R.array.jeju_array;
                break;
        }
        // An unmatched position leaves arr at 0. The existing cityAdapter is then re-attached and
        // the city list stays as it was.
        if (arr != 0) {
            cityAdapter = ArrayAdapter.createFromResource(this, arr, R.layout.spinner_item);
            cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // Load Spinner
            citySpinner.setAdapter(cityAdapter);
        } else {
            cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // Load Spinner
            citySpinner.setAdapter(cityAdapter); }
    }

    /**
     * 검색 버튼을 누를때 1번실행된다.
     */

    final void search() {
        // Both spinners need a selected item here, because getSelectedItem returns null on an
        // empty adapter and toString would then throw.
        String province = provinceSpinner.getSelectedItem().toString();
        String city = citySpinner.getSelectedItem().toString();

       // The gender filter is always the opposite of the session user's gender, so it cannot be
       // chosen on this screen.
       searchModel = new SearchModel(
                province, // 시,도
                city, // 시,군,구
                ageMin,
                ageMax,
               style,
                UserSession.getInstance().user.getGender().opposite().toString()
        );

        // SEND API
        RetrofitService.getApiWithActivity(this).searchUsers(UserSession.getInstance().getToken(), searchModel).enqueue(new SearchUsersCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_detail);
        setBackActionBarWithTitleRes(R.string.search_activity_title_member, R.string.search, R.drawable.btn_top_confirm, searchClickListener);

        SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.search_activity_detail_style_info));
        // Colours only the characters from index 12 up to but not including 19 of the hint text.
        // The string must therefore be at least 19 characters long, or setSpan throws.
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.maincolor)), 12, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styleText.setText(builder);


        ageBtnGroup.setOnCheckedChangeListener(ageChangeListener);
        provinceAdapter = ArrayAdapter.createFromResource(this, R.array.province_array, R.layout.spinner_item);

        //DropDown Layout Style
        provinceAdapter.setDropDownViewResource( android.R.layout.simple_spinner_dropdown_item);

        //Load Spinner
        provinceSpinner.setAdapter(provinceAdapter);

        // The city spinner starts on the seoul list to match the first province entry, before any
        // selection event arrives.
        cityAdapter = ArrayAdapter.createFromResource(this, R.array.seoul_array, R.layout.spinner_item);
        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        citySpinner.setAdapter(cityAdapter);
        // Attached only after cityAdapter exists, because loadCities falls back to reusing
        // cityAdapter for an unmatched position.
        provinceSpinner.setOnItemSelectedListener(new ProvinceSelectListener(this));
    }
}
