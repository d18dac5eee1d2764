/*
 * Click listener whose clicks all go to the fragment's onClickImage, with the clicked view passed
 * through.
 */
package kr.co.weltalio.amasia.main.myinfo;

import android.view.View;

class ImageTapListener extends butterknife.internal.DebouncingOnClickListener {
    final MyInfoFragment_ViewBinding binding;
    final MyInfoFragment fragment;
    
    ImageTapListener(MyInfoFragment_ViewBinding binding, MyInfoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }
    
    /**
     * Called by the butterknife base class only for clicks it has not dropped as too close to a
     * previous one.
     */
    public void doClick(View view) {
        this.fragment.onClickImage(view);
    }
}
