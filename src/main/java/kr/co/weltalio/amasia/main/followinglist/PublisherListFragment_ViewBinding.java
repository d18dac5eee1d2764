package kr.co.weltalio.amasia.main.followinglist;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.a.d_2;

import kr.co.weltalio.amasia.R;

public class PublisherListFragment_ViewBinding implements Unbinder {
  private PublisherListFragment target;

  private View hideButton;

  @UiThread
  public PublisherListFragment_ViewBinding(final PublisherListFragment target, View source) {
    this.target = target;

    target.recyclerView = d_2.b(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // Clicks on followlist_btn go to HideOnClickListener with the fragment. The layout must
    // contain that id.
    hideButton = d_2.a(source, R.id.followlist_btn, "method 'hide'");
    hideButton.setOnClickListener(new HideOnClickListener(this, target));
  }
}
