/*
 * Passes each click that gets through butterknife's debounce to the country dialog's clickedXbtn
 * method, keeping references to both the view binding and the dialog it was built with.
 */
package kr.co.weltalio.amasia.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CountryDialogCloseListener extends DebouncingOnClickListener {
    final CountryDialog_ViewBinding binding;
    final CountryDialog dialog;

    CountryDialogCloseListener(CountryDialog_ViewBinding countryDialog_viewBinding, CountryDialog countryDialog) {
        super();
        binding = countryDialog_viewBinding;
        dialog = countryDialog;
    }

    @Override
    public void doClick(View p) {
        dialog.clickedXbtn();
    }
}
