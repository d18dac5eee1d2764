package kr.co.weltalio.amasia.account;

import android.view.View;
import android.widget.Toast;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import kr.co.weltalio.amasia.R;

/**
 * SignupStyleActivity - tells the user when a tag can no longer be chosen
 */
class StyleTagClickListener implements TagFlowLayout.OnTagClickListener {
    final SignupStyleActivity activity;

    StyleTagClickListener(SignupStyleActivity activity) {
        this.activity = activity;
    }

    // A click that changed nothing while five tags are chosen means the limit was hit.
    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        if (activity.selectedStyles != null && activity.selectedStyles.size() == 5 && !activity.hasSelectedStyle) {
            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.profile_style_max_choices), Toast.LENGTH_SHORT).show();
        }
        activity.hasSelectedStyle = false;
        return true;
    }
}
