/*
 * Shows a dialog with no title bar and a transparent window, listing countries from
 * Country.getAllWithDialCode sorted by CountryNameComparator. The sorted list is kept in
 * countries, so a tapped position maps back to the same Country the adapter shows. The close
 * button wired by the view binding calls clickedXbtn, which dismisses the dialog without notifying
 * the listener.
 */
package kr.co.weltalio.amasia.account;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;

import butterknife.ButterKnife;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.Country;

/**
 * Lists every country with its dial code. Picking one hands it to the listener and closes the
 * dialog.
 */
public class CountryDialog extends Dialog implements AdapterView.OnItemClickListener {

    public interface CountrySelectListener {
        void onCountrySelected(Country country);
    }

    ListView listView;

    private CountrySelectListener listener;
    /**
     * Must stay in the order the adapter received it, because onItemClick indexes it by list
     * position.
     */
    private ArrayList<Country> countries;

    public CountryDialog(Context context, CountrySelectListener listener) {
        super(context);
        this.listener = listener;
    }

    void clickedXbtn() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView, since Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_country);
        // Fills listView, which the lines below use.
        ButterKnife.bind(this);

        countries = Country.getAllWithDialCode();
        // The sort happens in place before the adapter is created, so row positions and list
        // indexes match.
        Collections.sort(countries, new CountryNameComparator(this));
        listView.setAdapter(new CountryAdapter(getContext(), countries));
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Requires a non-null listener from the constructor. The listener gets the country before
        // the dialog closes.
        listener.onCountrySelected(countries.get(position));
        dismiss();
    }
}
