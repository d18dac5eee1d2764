/*
 * Click listener that sends each click it receives to the fragment's onClickCommon with the
 * clicked view.
 */
package kr.co.weltalio.amasia.main.myinfo;

import android.view.View;

class CommonHoldListener extends butterknife.internal.DebouncingOnClickListener {
    final MyInfoFragment_ViewBinding binding;
    final MyInfoFragment fragment;

    CommonHoldListener(MyInfoFragment_ViewBinding binding, MyInfoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Reached only for clicks the butterknife base class lets through; repeat clicks arriving
     * before it re-enables itself are dropped.
     */
    public void doClick(View view) {
        this.fragment.onClickCommon(view);
    }
}
