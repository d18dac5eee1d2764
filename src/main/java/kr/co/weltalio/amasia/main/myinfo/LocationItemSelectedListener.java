/*
 * Keeps the city spinner in step with the province spinner by logging each newly selected position
 * and passing it to updateCityAdapter.
 */
package kr.co.weltalio.amasia.main.myinfo;

import android.view.View;
import android.widget.AdapterView;

/**
 * MyInfoChangeLocationActivity - 지역을 선택하기 위한 스피너를 돌려서 지역을 변경할때 그에 따른 동작을 구현한 클래스
 */

class LocationItemSelectedListener implements AdapterView.OnItemSelectedListener {
  final MyInfoChangeLocationActivity activity;

  LocationItemSelectedListener(MyInfoChangeLocationActivity activity) {
    this.activity = activity;
  }

  @Override // android.widget.AdapterView.OnItemSelectedListener
  public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
    activity.logDebug(Integer.toString(position));
    // An Android Spinner also reports its initial selection, so this runs once when the screen is
    // laid out, not only on user changes.
    activity.updateCityAdapter(position);
  }

  @Override // android.widget.AdapterView.OnItemSelectedListener
  public void onNothingSelected(AdapterView<?> adapterView) {
    activity.logDebug("Spinner Do Nothing");
  }
}
