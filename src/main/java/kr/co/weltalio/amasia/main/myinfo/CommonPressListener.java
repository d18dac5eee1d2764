/*
 * Click listener whose clicks all end in the fragment's onClickCommon, with the clicked view
 * passed through.
 */
package kr.co.weltalio.amasia.main.myinfo;

import android.view.View;

class CommonPressListener extends butterknife.internal.DebouncingOnClickListener {
    final MyInfoFragment_ViewBinding binding;
    final MyInfoFragment fragment;

    CommonPressListener(MyInfoFragment_ViewBinding binding, MyInfoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * The butterknife base class drops clicks that come before it re-enables itself, so only the
     * remaining ones arrive here.
     */
    public void doClick(View view) {
        this.fragment.onClickCommon(view);
    }
}
