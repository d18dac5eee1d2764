/*
 * Warns with a toast when a tag is tapped while five styles are already selected.
 */
package kr.co.weltalio.amasia.main.myinfo;

import android.view.View;
import android.widget.Toast;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import kr.co.weltalio.amasia.R;

/**
 * MyInfoChangeStyleActivity - 인기태그를 선택할 수 없을때 띄우는 토스트메시지
 */

class StyleTagClickListener implements TagFlowLayout.OnTagClickListener {
  final MyInfoChangeStyleActivity activity;

  StyleTagClickListener(MyInfoChangeStyleActivity activity) {
    this.activity = activity;
  }

  //선택된 태그가 5개일 때 안내 토스트를 띄움
  @Override
  public boolean onTagClick(View view, int position, FlowLayout parent) {
    // The toast shows only at exactly five selections with changed false; a true changed flag
    // suppresses it for this tap only, since every click resets it to false.
    if (activity.selectedStyles.size() == 5 && !activity.changed) {
      Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.profile_style_max_choices), Toast.LENGTH_SHORT).show();
    }
    activity.changed = false;
    return true;
  }
}
