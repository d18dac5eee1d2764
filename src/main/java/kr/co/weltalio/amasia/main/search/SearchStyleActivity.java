/*
 * Lets the user pick one profile style from a tag cloud and returns it to the calling screen.
 * loadStyles builds a fixed list of eleven style labels and shares it with StyleTagAdapter, which
 * draws each tag, and with TagClickListener, which copies the tapped label into selectedStyle. The
 * top bar confirm button and okBtn both use StyleConfirmListener, which hands selectedStyle back
 * as the result and finishes.
 */
package kr.co.weltalio.amasia.main.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.AMActivity;

public class SearchStyleActivity extends AMActivity {

    /**
     * Holds the last tapped label, and stays null if no tag was tapped before confirming.
     */
    String selectedStyle;

    TagFlowLayout mFlowLayout;
    Button okBtn;
    LayoutInflater inflater;

    View.OnClickListener confirmListener = new StyleConfirmListener(this);

    private void loadStyles() {
        List<String> styles = new ArrayList<>();

        styles.add(getResources().getString(R.string.profile_style_sexy));
        styles.add(getResources().getString(R.string.profile_style_cute));
        styles.add(getResources().getString(R.string.profile_style_young));
        styles.add(getResources().getString(R.string.profile_style_foreigner));
        styles.add(getResources().getString(R.string.profile_style_outward));
        styles.add(getResources().getString(R.string.profile_style_inward));
        styles.add(getResources().getString(R.string.profile_style_humorous));
        styles.add(getResources().getString(R.string.profile_style_serious));
        styles.add(getResources().getString(R.string.profile_style_charming));
        styles.add(getResources().getString(R.string.profile_style_kid));
        styles.add(getResources().getString(R.string.profile_style_sister));

        // The same list goes to the adapter and to the click listener, so each tag position maps
        // to the label it shows.
        mFlowLayout.setAdapter(new StyleTagAdapter(this, styles));
        mFlowLayout.setOnTagClickListener(new TagClickListener(this, styles));
        mFlowLayout.setOnSelectListener(new TagSelectListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_style);
        setBackActionBarWithTitleRes(R.string.search_activity_title_style, R.string.ok, R.drawable.btn_top_confirm, confirmListener);
        okBtn.setOnClickListener(confirmListener);

        // Must be set before loadStyles, because StyleTagAdapter inflates each tag through this
        // field.
        inflater = getLayoutInflater();
        loadStyles();
    }

}
