/*
 * Supplies list rows for countries, each showing the country's name and its dial code after a plus
 * sign. The list given to the constructor is held by reference and read on every call, so the
 * count and the rows follow its current contents. getView inflates a row only when no recycled
 * view is passed in, caches its two text views in a holder stored as the view's tag, and reuses
 * both on later calls.
 */
package kr.co.weltalio.amasia.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.Country;

class CountryAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<Country> items;

    public CountryAdapter(Context context, ArrayList<Country> items) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CountryItemHolder holder;
        View itemView;
        if (convertView == null) {
            holder = new CountryItemHolder();
            itemView = inflater.inflate(R.layout.item_country_dialog, parent, false);
            holder.bindViews(itemView);
            itemView.setTag(holder);
        } else {
            itemView = convertView;
            holder = (CountryItemHolder) itemView.getTag();
        }


        holder.countryNameView.setText(items.get(position).getName());
        // A country whose dial code is 82 is shown as +82.
        holder.countryNumberView.setText("+" + items.get(position).getDialCode());

        return itemView;
    }
}
