/*
 * Caches the name and dial-code text views of one country row, so an adapter can fill them without
 * repeated lookups.
 */
package kr.co.weltalio.amasia.account;

import android.view.View;
import android.widget.TextView;

import kr.co.weltalio.amasia.R;

/**
 * Views of one row in the country list.
 */
class CountryItemHolder {
    TextView countryNameView;
    TextView countryNumberView;

    /**
     * Call once per inflated row before using the fields; an id missing from the row leaves its
     * field null.
     */
    void bindViews(View itemView) {
        countryNameView = (TextView) itemView.findViewById(R.id.country_name_text);
        countryNumberView = (TextView) itemView.findViewById(R.id.country_number_text);
    }
}
