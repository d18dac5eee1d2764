/*
 * Supplies one TextView per style string for the activity's tag flow layout.
 */
package kr.co.weltalio.amasia.main.myinfo;

import android.view.View;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

import kr.co.weltalio.amasia.R;

/**
 * MyInfoChangeStyleActivity - 스타일 태그를 mFlowLayout에 표시하는 어댑터
 */
class StyleTagAdapter extends TagAdapter<String> {
  final MyInfoChangeStyleActivity activity;
  StyleTagAdapter(MyInfoChangeStyleActivity activity, List<String> list) {
    super(list);
    this.activity = activity;
  }

  @Override // com.zhy.view.flowlayout.TagAdapter
  public View getView(FlowLayout parent, int position, String s) {
    // The root of view_tag must be a TextView for this cast; mFlowLayout is passed only for layout
    // parameters, with attachToRoot false, and the parent argument is not used.
    TextView tv = (TextView) activity.layoutInflater.inflate(R.layout.view_tag, activity.mFlowLayout, false);
    tv.setText(s);
    return tv;
  }
}
