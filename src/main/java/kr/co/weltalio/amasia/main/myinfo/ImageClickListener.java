/*
 * Click listener that sends each click it receives to the fragment's onClickImage, passing the
 * clicked view.
 */
package kr.co.weltalio.amasia.main.myinfo;

import android.view.View;

class ImageClickListener extends butterknife.internal.DebouncingOnClickListener {
    final MyInfoFragment_ViewBinding binding;
    final MyInfoFragment fragment;
    ImageClickListener(MyInfoFragment_ViewBinding binding, MyInfoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * The butterknife base class drops clicks arriving before it re-enables itself, so only the
     * remaining ones reach here.
     */
    public void doClick(View view) {
        this.fragment.onClickImage(view);
    }
}
