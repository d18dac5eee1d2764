/*
 * Debounced click binding on the event detail screen: a click that passes the debounce calls
 * onClickSubmit on the target, so quick repeat taps are dropped.
 */
package kr.co.weltalio.amasia.main.membergrid.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitClickAction extends DebouncingOnClickListener {
  final EventDetailActivity_ViewBinding binding;

  final EventDetailActivity target;

  SubmitClickAction(EventDetailActivity_ViewBinding binding, EventDetailActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onClickSubmit();
  }
}
