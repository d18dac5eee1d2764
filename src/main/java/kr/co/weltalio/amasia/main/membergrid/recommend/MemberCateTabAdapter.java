/*
 * Adapter for a horizontal row of category tabs. It is built from a recommend method's
 * sub-options, which are copied into its own list when it is constructed. One position is marked
 * as selected: binding gives that tab the main color and shows its indicator, while every other
 * tab gets the grey color and a hidden indicator. A single click listener is attached to each row
 * view, and callers work out the clicked position themselves.
 */
package kr.co.weltalio.amasia.main.membergrid.recommend;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import kr.co.weltalio.amasia.R;

public class MemberCateTabAdapter extends RecyclerView.Adapter<MemberCateTabAdapter.TabViewHolder> {
  List<RecommendOptionItem> items = new ArrayList<>();
  private Context context;
  private View.OnClickListener clickListener;

  /**
   * Starts at 0, so the first tab shows as selected before any click.
   */
  private int selectedPosition = 0;

  public MemberCateTabAdapter(Context context, RecommendMethod method) {
    this.context = context;
    items.addAll(method.getSubOptions());
  }

  public RecommendOptionItem getItem(int position) {
    return items.get(position);
  }

  public void setOnItemClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  public void onBindViewHolder(TabViewHolder holder, int position) {
    if (selectedPosition == position) {
      holder.select();
    }
    else {
      holder.deselect();
    }
    holder.textView.setText(getItem(position).getLabel(context));
  }

  public void setSelectedPosition(int pos) {
    selectedPosition = pos;
    // Rebinds every row, so the tab that was selected before is also redrawn as deselected.
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_cate_tab, parent, false);
    TabViewHolder holder = new TabViewHolder(view);
    // The listener is read only when a row is created, so setOnItemClickListener must be called
    // before the adapter is attached. Rows created earlier keep the old listener.
    view.setOnClickListener(clickListener);
    return holder;
  }

  class TabViewHolder extends RecyclerView.ViewHolder {
    TextView textView;
    View selectTabView;

    public TabViewHolder(View itemView) {
      super(itemView);

      ButterKnife.bind(this, itemView);
    }

    public void select() {
      int color = ContextCompat.getColor(context, R.color.maincolor);
      textView.setTextColor(color);
      selectTabView.setVisibility(View.VISIBLE);
    }

    public void deselect() {
      int color = ContextCompat.getColor(context, R.color.greyish_brown);
      textView.setTextColor(color);
      selectTabView.setVisibility(View.INVISIBLE);
    }
  }
}
