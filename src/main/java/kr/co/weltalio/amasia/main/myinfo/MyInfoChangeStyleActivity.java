/*
 * Lets the user pick clothing styles from a tag flow layout and saves the choice to their profile.
 * Styles are held as indexes into Style.getRawValueList(). The user's stored raw values are
 * converted to those indexes on load, and converted back to raw values when saving. onCreate picks
 * a guide text by gender, builds the tag adapter, attaches the click and selection listeners, and
 * then preselects the stored styles. onNextBtnClicked sends the selected raw values as a JSON
 * array string under "styles" and passes that same string to StyleSaveCallback.
 */
package kr.co.weltalio.amasia.main.myinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import app.session.UserSession;

import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.Style;
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.Gender;

public class MyInfoChangeStyleActivity extends AMActivity {

    TagFlowLayout mFlowLayout;

    TagAdapter<String> tagAdapter;
    LayoutInflater layoutInflater;

    TextView textInfo1;


    /**
     * selectedStyles is the working selection, which the listeners can change. initialStyles keeps
     * the loaded baseline, and changed is a flag available to other code.
     */
    Set<Integer> selectedStyles = new HashSet<Integer>();
    boolean changed = false;
    HashSet<Integer> initialStyles = new HashSet<Integer>();



    private void setupFlowLayout(){
        mFlowLayout.setAdapter(tagAdapter);

        mFlowLayout.setOnTagClickListener(new StyleTagClickListener(this));
        mFlowLayout.setOnSelectListener(new StyleSelectionListener(this));
    }


    private void loadSelectedStyles(){
        for (String rawValue : UserSession.getInstance().user.getStyles()){
            // indexOf returns -1 for a raw value that is not in the list, and that -1 is stored as
            // is.
            initialStyles.add(Style.getRawValueList().indexOf(rawValue));
            selectedStyles.add(Style.getRawValueList().indexOf(rawValue));
        }
        // Only the baseline set goes to the adapter, so the adapter's selection and selectedStyles
        // are separate set objects.
        tagAdapter.setSelectedList(initialStyles);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info_change_style);
        setActionBarTitleRes(R.string.profile_style_title);

        layoutInflater = getLayoutInflater();

        // Only the male gender gets desc1; every other gender value gets desc2.
        if (UserSession.getInstance().user.getGender().equals(Gender.fromCode(UserSession.getInstance().maleCode)) ) {
            textInfo1.setText(getResources().getString(R.string.profile_style_man_desc1));
        }
        else {
            textInfo1.setText(getResources().getString(R.string.profile_style_man_desc2));
        }


        List<String> styleList = Style.getStringList();

        // The adapter must exist before setupFlowLayout and loadSelectedStyles, since both use
        // tagAdapter.
        tagAdapter = new StyleTagAdapter(this, styleList);
        setupFlowLayout();

        loadSelectedStyles();
    }


    void onNextBtnClicked(){
        JSONArray arr = new JSONArray();
        // An empty selection still sends "[]". For example, indexes {0, 2} send the raw values at
        // positions 0 and 2, in the set's iteration order.
        if(selectedStyles != null && selectedStyles.size() > 0) {
            for (Integer i : selectedStyles) {
                arr.put(Style.getRawValueList().get(i));
            }
        }

        String jsonStr = arr.toString();

        JsonParams params = new JsonParams();
        params.put("styles", jsonStr);

        RetrofitService.getApiWithActivity(this).updateUserInfo(UserSession.getInstance().getToken(),
                UserSession.getInstance().user.getUserId(), params.toRequestBody())
                .enqueue(new StyleSaveCallback(this, jsonStr));
    }
}
