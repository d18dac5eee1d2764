/*
 * Applies a saved location to the session user once the server reports success, then hands it back
 * to the caller. With the overseas box checked, the province becomes the oversea string and the
 * city becomes the device locale's country name; otherwise both come from the spinners' selected
 * items. A failed call or an unsuccessful body leaves the session and the screen unchanged.
 */
package kr.co.weltalio.amasia.main.myinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import java.util.Locale;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import retrofit2.Response;

/**
 * MyInfoChangeLocationActivity - 변경된 지역을 사용자 정보에 반영하기 위한 콜백
 */

class LocationSaveCallback extends AMCallback<AMResponse<UserModel>> {
  final MyInfoChangeLocationActivity activity;

  LocationSaveCallback(MyInfoChangeLocationActivity activity, AMActivity cActivity) {
    super(cActivity);
    this.activity = activity;
  }

  @Override
  public void onResponse(Response<AMResponse<UserModel>> resp) {
    if (resp.body().success) {
      if (activity.overseaCheckbox.isChecked()) {
        UserSession.getInstance().user.setProvince(activity.getString(R.string.oversea));
        Locale locale;
        // API 24 added a locale list, and older versions have only the single deprecated locale
        // field, so the first entry of the list plays that role.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          locale = activity.getResources().getConfiguration().getLocales().get(0);
        } else {
          locale = activity.getResources().getConfiguration().locale;
        }
        // getDisplayCountry names the country in the default locale, e.g. Locale.US under an
        // English default gives "United States".
        UserSession.getInstance().user.setCity(locale.getDisplayCountry());
      } else {
        // Spinner values are stored through toString, so the adapter items' text is what the
        // session holds.
        UserSession.getInstance().user.setProvince(activity.provinceSpinner.getSelectedItem().toString());
        UserSession.getInstance().user.setCity(activity.citySpinner.getSelectedItem().toString());
      }

      // The caller gets province and city read back from the session, with RESULT_OK.
      Intent result = activity.getIntent();
      result.putExtra("province", UserSession.getInstance().user.getProvince());
      result.putExtra("city", UserSession.getInstance().user.getCity());
      activity.setResult(Activity.RESULT_OK, result);
      activity.finish();
    }
  }

  @Override
  public void onFailure(Throwable t) {

  }
}
