/*
 * Debounced click binding on the event result screen: each click that passes the debounce calls
 * onClickShowAll on the target activity.
 */
package kr.co.weltalio.amasia.main.membergrid.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResultShowAllClickAction extends DebouncingOnClickListener {
  final EventResultActivity_ViewBinding binding;

  final EventResultActivity target;

  ResultShowAllClickAction(EventResultActivity_ViewBinding binding, EventResultActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onClickShowAll();
  }
}
