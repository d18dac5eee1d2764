/*
 * Lets the user change their stored location, either as a province and city chosen from two linked
 * spinners or as an overseas location taken from the device locale. onCreate sets the layout and
 * title, then initSpinners fills the province list and a default city list before attaching the
 * province selection listener, and initOverseaCheckbox attaches the checkbox listener.
 * clickedOkBtn builds "province" and "city" parameters from whichever path applies and sends them
 * through updateUserInfo with the session token and user id, passing the response to
 * LocationSaveCallback. The spinner and checkbox fields are filled by the binding class and are
 * null until then.
 */
package kr.co.weltalio.amasia.main.myinfo;

import android.os.Build;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;

import java.util.Locale;

import app.session.UserSession;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.AMActivity;

public class MyInfoChangeLocationActivity extends AMActivity {

    Spinner citySpinner;

    Spinner provinceSpinner;

    CheckBox overseaCheckbox;


    ArrayAdapter<CharSequence> provinceAdapter;
    ArrayAdapter<CharSequence> cityAdapter;



    /**
     * Indexes 0 to 16 each pick one city array resource, for example index 4 selects busan_array.
     * Any other index leaves cityId at 0, so the existing cityAdapter is reattached and the city
     * list is unchanged.
     */
    void updateCityAdapter(int index){
        // 0 means no matching province: the current city list is kept
        int cityId = 0;
        if (index == 0){
            cityId = R.array.seoul_array;
        }
        else if (index == 1){
            cityId = R.array.gwangju_array;
        }
        else if (index == 2){
            cityId = R.array.daegu_array;
        }
        else if (index == 3){
            cityId = R.array.daejeon_array;
        }
        else if (index == 4){
            cityId = R.array.busan_array;
        }
        else if (index == 5){
            cityId = R.array.ulsan_array;
        }
        else if (index == 6){
            cityId = R.array.incheon_array;
        }
        else if (index == 7){
            cityId = R.array.kwangwon_array;
        }
        else if (index == 8){
            cityId = R.array.gyeonggido_array;
        }
        else if (index == 9){
            cityId = R.array.gyeongsangnamdo_array;
        }
        else if (index == 10){
            cityId = R.array.gyeongsangbukdo_array;
        }
        else if (index == 11){
            cityId = R.array.jeollanamdo_array;
        }
        else if (index == 12){
            cityId = R.array.jeollabukdo_array;
        }
        else if (index == 13){
            cityId = R.array.chungcheongnamdo_array;
        }
        else if (index == 14){
            cityId = R.array.chungcheongbukdo_array;
        }
        else if (index == 15){
            cityId = R.array.sejong_array;
        }
        else if (index == 16){
            cityId = R.array.jeju_array;
        }

        // The fallback branch depends on cityAdapter already existing, which initSpinners
        // guarantees by creating the Seoul list first.
        if (cityId != 0) {
            cityAdapter = ArrayAdapter.createFromResource(this, cityId, R.layout.spinner_item);
            cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            citySpinner.setAdapter(cityAdapter);
        }
        else {
            cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            citySpinner.setAdapter(cityAdapter);
        }
    }

    private void initOverseaCheckbox(){
        overseaCheckbox.setOnCheckedChangeListener(new OverseaCheckedListener(this));
    }

    private void initSpinners(){
        provinceAdapter = ArrayAdapter.createFromResource(this, R.array.province_array, R.layout.spinner_item);
        provinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        provinceSpinner.setAdapter(provinceAdapter);


        //우선 서울로 초기화 해놓고,
        cityAdapter = ArrayAdapter.createFromResource(this, R.array.seoul_array, R.layout.spinner_item);
        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        citySpinner.setAdapter(cityAdapter);

        // The listener is attached only after both adapters exist, because updateCityAdapter's
        // fallback path reuses cityAdapter.
        provinceSpinner.setOnItemSelectedListener(new LocationItemSelectedListener(this));
    }

    void clickedOkBtn() {
        JsonParams params = new JsonParams();
        String city;

        // When checked, the spinner selections are ignored entirely and the province is sent as
        // the oversea string resource.
        if(overseaCheckbox.isChecked()){
            params.put("province", getString(R.string.oversea));

            // overseas users get the device locale's country as their city
            Locale curLocale;
            // API 24 and later expose a locale list, and its first entry is used; older versions
            // fall back to the single configuration locale.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                curLocale = getResources().getConfiguration().getLocales().get(0);
            }
            else {
                curLocale = getResources().getConfiguration().locale;
            }

            // The country name is rendered in the default locale's language; a locale with no
            // country gives an empty string.
            city = curLocale.getDisplayCountry();
        }
        else {
            // Both spinners must have a selected item here, because toString is called on it
            // directly.
            params.put("province", provinceSpinner.getSelectedItem().toString());
            city = citySpinner.getSelectedItem().toString();
        }
        params.put("city", city);

        // The request is asynchronous; the result is handled only in LocationSaveCallback.
        RetrofitService.getApiWithActivity(this).updateUserInfo(UserSession.getInstance().getToken(),
                UserSession.getInstance().user.getUserId(), params.toRequestBody())
                .enqueue(new LocationSaveCallback(this, this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info_change_location);
        setActionBarTitleRes(R.string.myinfo_change_profile_location_title);

        initSpinners();
        initOverseaCheckbox();
    }
}
