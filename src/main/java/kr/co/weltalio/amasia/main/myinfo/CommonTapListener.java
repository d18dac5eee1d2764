/*
 * Click listener that passes each click it receives on to the fragment's onClickCommon, along with
 * the clicked view.
 */
package kr.co.weltalio.amasia.main.myinfo;

import android.view.View;

class CommonTapListener extends butterknife.internal.DebouncingOnClickListener {
    final MyInfoFragment_ViewBinding binding;
    final MyInfoFragment fragment;

    CommonTapListener(MyInfoFragment_ViewBinding binding, MyInfoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * The butterknife base class ignores clicks arriving before it re-enables itself, so only the
     * others reach this call.
     */
    public void doClick(View view) {
        this.fragment.onClickCommon(view);
    }
}
