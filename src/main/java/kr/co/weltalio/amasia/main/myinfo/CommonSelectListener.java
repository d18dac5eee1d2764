/*
 * Click listener that forwards each click it receives to the fragment's onClickCommon, passing the
 * view that was clicked.
 */
package kr.co.weltalio.amasia.main.myinfo;

import android.view.View;

class CommonSelectListener extends butterknife.internal.DebouncingOnClickListener {
    final MyInfoFragment_ViewBinding binding;
    final MyInfoFragment fragment;

    CommonSelectListener(MyInfoFragment_ViewBinding binding, MyInfoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Called by the butterknife base class only for clicks it does not drop as too soon after the
     * previous one.
     */
    public void doClick(View view) {
        this.fragment.onClickCommon(view);
    }
}
