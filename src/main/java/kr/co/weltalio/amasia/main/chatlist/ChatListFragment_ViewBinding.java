/*
 * Fills the chat list fragment's recycler view and empty view from an inflated layout by id,
 * failing with an IllegalStateException naming the field if either is missing or of another type.
 */
package kr.co.weltalio.amasia.main.chatlist;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class ChatListFragment_ViewBinding implements Unbinder {
  private ChatListFragment fragment;

  @UiThread
  public ChatListFragment_ViewBinding(ChatListFragment fragment, View view) {
    this.fragment = fragment;
    fragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    fragment.emptyView = Utils.findRequiredViewAsType(view, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Clears only the fragment reference; the two fragment fields stay set.
    this.fragment = null;
  }
}
