/*
 * Feeds the horizontal row of member-list tabs, highlighting the selected tab's icon and label
 * colour and adding edge margins to the first and last tab. Every row shares one click listener
 * set from outside, and setSelectedPosition moves the highlight by rebinding the old and new rows.
 * The tab list is held as given and is not copied here.
 */
package kr.co.weltalio.amasia.main.memberlist;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import kr.co.weltalio.amasia.R;

public class MemberTabAdapter extends RecyclerView.Adapter<MemberTabAdapter.TabViewHolder> {
    private Context context;
    private List<MemberListTab> tabs;

    public MemberTabAdapter(Context context, List<MemberListTab> tabs) {
        this.context = context;
        this.tabs = tabs;
    }

    public MemberListTab getTab(int position) {
        return this.tabs.get(position);
    }

    private View.OnClickListener itemClickListener;

    public void setOnItemClickListener(View.OnClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(TabViewHolder holder, int position) {

        // The selected tab gets its "on" icon and the main colour, and all others the plain icon
        // and category colour, so a rebind always resets a recycled row.
        if (selectedPosition == position) {
            holder.imageView.setImageDrawable(getTab(position).getIconOn(context));
            holder.applySelectedColor();
        }
        else {
            holder.imageView.setImageDrawable(getTab(position).getIcon(context));
            holder.applyDefaultColor();
        }
        holder.textView.setText(getTab(position).getTabLabel(context));
        // Margins pad only the row's outer edges; with a single tab both show on the same item.
        if (position == 0) {
            holder.leftView.setVisibility(View.VISIBLE);
        } else {
            holder.leftView.setVisibility(View.GONE);
        }

        if (position == tabs.size() - 1) {
            holder.rightView.setVisibility(View.VISIBLE);
        } else {
            holder.rightView.setVisibility(View.GONE);
        }
    }

    /**
     * Starts at 0, so the first tab is highlighted before any selection is made.
     */
    private int selectedPosition = 0;

    public void setSelectedPosition(int position) {
        // The old row is refreshed before the index changes and the new row after, so exactly
        // those two rows rebind; selecting the current tab rebinds it twice.
        notifyItemChanged(selectedPosition);
        selectedPosition = position;
        notifyItemChanged(selectedPosition);
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_tab, parent, false);

        TabViewHolder holder = new TabViewHolder(v);

        // The same listener serves every row, so it must find the tapped position from the view,
        // not from this call.
        v.setOnClickListener(itemClickListener);

        return holder;
    }

    /**
     * Non-static, so the colour helpers can use the adapter's context.
     */
    class TabViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        TextView textView;

        View leftView;

        View rightView;

        public TabViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void applySelectedColor() {
            textView.setTextColor(ContextCompat.getColor(context, R.color.maincolor));
        }

        public void applyDefaultColor() {
            textView.setTextColor(ContextCompat.getColor(context, R.color.text_category));
        }
    }
}
