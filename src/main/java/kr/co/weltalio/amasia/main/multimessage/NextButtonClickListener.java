/*
 * Forwards clicks on the next button to MultiMessageActivity.clickedNextBtn. The Butter Knife
 * debouncing base class drops rapid repeated clicks.
 */
package kr.co.weltalio.amasia.main.multimessage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextButtonClickListener extends DebouncingOnClickListener {
  final MultiMessageActivity_ViewBinding binding;

  final MultiMessageActivity activity;

  NextButtonClickListener(MultiMessageActivity_ViewBinding binding, MultiMessageActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickedNextBtn();
  }
}
