/*
 * Maps a clicked row view to its layout position in the activity's RecyclerView and asks the
 * adapter to rebind just that one item.
 */
package kr.co.weltalio.amasia.common.profile;

import android.view.View;

class AdapterItemClickListener implements View.OnClickListener {
  final ProfileBackgroundImageChangeActivity.Adapter adapter;

  AdapterItemClickListener(ProfileBackgroundImageChangeActivity.Adapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v) {
    int position = adapter.activity.recyclerView.getChildLayoutPosition(v);
    adapter.notifyItemChanged(position);
  }
}
