/*
 * onCreate fetches FAQs filtered by the session user's gender and locale code and hands the reply
 * to FaqListCallback, which passes the list to showFaqs. showFaqs makes each FAQ a group holding
 * its title, with a one-item child list holding its content. It then sets an adapter over those
 * two parallel lists.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.faq;

import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.FaqModel;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.AMActivity;

/**
 * FAQs for the user's gender and country: questions in a list, a tapped question opens its answer.
 */
public class FaqActivity extends AMActivity {

    ExpandableListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq_list);
        setActionBarTitleRes(R.string.setting_faq);
        listView = (ExpandableListView) findViewById(R.id.faq_listview);

        showLoadingDialog();
        RetrofitService.getApiWithActivity(this)
                .getFaqs(UserSession.getInstance().getToken(), UserSession.getInstance().user.getGender().toString(),
                        UserSession.getInstance().user.getLocale().getCode())
                .enqueue(new FaqListCallback(this));
    }

    void showFaqs(List<FaqModel> faqs) {
        List<Map<String, String>> groups = new ArrayList<>();
        List<List<Map<String, String>>> children = new ArrayList<>();
        // Groups and children are filled together, so index i of both lists is the same FAQ. Four
        // FAQs give four groups of one child each, and an empty list gives an empty view.
        for (FaqModel faq : faqs) {
            Map<String, String> group = new HashMap<>();
            group.put("title", faq.getTitle());
            groups.add(group);
            Map<String, String> child = new HashMap<>();
            child.put("content", faq.getContent());
            children.add(Collections.singletonList(child));
        }
        // The map keys title and content must match the from arrays, because the adapter reads
        // each map by those keys into text1.
        listView.setAdapter(new SimpleExpandableListAdapter(this,
                groups, android.R.layout.simple_expandable_list_item_1, new String[]{"title"}, new int[]{android.R.id.text1},
                children, android.R.layout.simple_list_item_1, new String[]{"content"}, new int[]{android.R.id.text1}));
    }
}
