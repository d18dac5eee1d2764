/*
 * Turns each style label into a tag view for the flow layout by inflating view_tag and setting its
 * text.
 */
package kr.co.weltalio.amasia.main.search;

import android.view.View;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

import kr.co.weltalio.amasia.R;

class StyleTagAdapter extends TagAdapter<String> {
    final SearchStyleActivity activity;
    StyleTagAdapter(SearchStyleActivity activity, List<String> datas) {
        super(datas);
        this.activity = activity;
    }
    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // Passing mFlowLayout with attachToRoot false gives the view its layout params but leaves
        // adding it to the flow layout. activity.inflater must already be set.
        TextView tv = (TextView) activity.inflater.inflate(R.layout.view_tag,
                activity.mFlowLayout, false);
        tv.setText(s);
        return tv;
    }
}
