/*
 * Tag adapter for SignupStyleActivity's style names. It reuses the activity's inflater and flow
 * layout.
 */
package kr.co.weltalio.amasia.account;

import android.view.View;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

import kr.co.weltalio.amasia.R;

/**
 * SignupStyleActivity - shows each style as a tag in mFlowLayout
 */
class StyleTagAdapter extends TagAdapter<String> {
    final SignupStyleActivity activity;

    StyleTagAdapter(SignupStyleActivity activity, List<String> list) {
        super(list);
        this.activity = activity;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // Inflated against mFlowLayout with attachToRoot false, so it gets that parent's layout
        // params while TagFlowLayout adds the view itself.
        TextView tv = (TextView) activity.layoutInflater.inflate(R.layout.view_tag, activity.mFlowLayout, false);
        tv.setText(s);
        return tv;
    }
}
