/*
 * Lists the user's feedback threads, one row per thread, and opens FeedbackChatActivity for a
 * tapped thread or for a new one. On each onResume, loadFeedbackList queues the list request with
 * a FeedbackListCallback. groupByThread refills the shared feedbackGroups by thread id and sorts
 * each group with FeedbackModelDateComparator. FeedbackListAdapter reads that same structure: a
 * row's type, text and date come from the group's first message, and its status badge comes from
 * the last. A tap passes the whole group to the chat screen as an intent extra.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.FeedbackModel;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.GroupedList;

public class FeedbackActivity extends AMActivity implements AdapterView.OnItemClickListener {

    /**
     * Set by FeedbackActivity_ViewBinding; onCreate needs it set before attaching the adapter.
     */
    ListView listView;

    private Context context;
    FeedbackListAdapter adapter;

    /**
     * Groups of messages keyed by thread id, one group per row. It is created in onCreate, so the
     * adapter must not be used before then.
     */
    private GroupedList<String, FeedbackModel> feedbackGroups;

    /**
     * Caches a row's four text views; getView stores it in the view tag so recycled rows skip the
     * lookups.
     */
    class FeedbackViewHolder {
        private TextView typeTextView, statusTextView, messageTextView, dateTextView;

        public void bindViews(View view) {
            typeTextView = (TextView) view.findViewById(R.id.type_textview);
            statusTextView = (TextView) view.findViewById(R.id.status_textview);
            messageTextView = (TextView) view.findViewById(R.id.message_textview);
            dateTextView = (TextView) view.findViewById(R.id.date_textview);
        }
    }

    class FeedbackListAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        public FeedbackListAdapter() {
            this.inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        }

        /**
         * First message in the group's sorted order; get(0) throws on an empty group.
         */
        public FeedbackModel getFirstModel(int position) {
            ArrayList<FeedbackModel> group = (ArrayList<FeedbackModel>) getItem(position);
            return group.get(0);
        }

        public FeedbackModel getLastModel(int position) {
            ArrayList<FeedbackModel> group = (ArrayList<FeedbackModel>) getItem(position);
            return group.get(group.size() - 1);
        }

        @Override
        public int getCount() {
            return feedbackGroups.size();
        }

        @Override
        public Object getItem(int position) {
            return feedbackGroups.getGroup(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FeedbackViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new FeedbackViewHolder();
                convertView = inflater.inflate(R.layout.item_feedback_title, parent, false);
                viewHolder.bindViews(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (FeedbackViewHolder) convertView.getTag();
            }

            FeedbackModel firstModel = getFirstModel(position);
            FeedbackModel lastModel = getLastModel(position);

            viewHolder.typeTextView.setText(firstModel.getType(context));
            // Photo messages show a fixed label instead of their message field.
            viewHolder.messageTextView.setText(firstModel.isText() ? firstModel.getMessage() :
                    getString(R.string.feedback_photo));
            viewHolder.dateTextView.setText(firstModel.getCreatedDay());

            // The last message in sorted order decides the badge, and its text, color and
            // background are set together.
            FeedbackModel.Status status = lastModel.getStatus();
            viewHolder.statusTextView.setText(status.getText(context));
            viewHolder.statusTextView.setTextColor(status.getTextColor());
            viewHolder.statusTextView.setBackgroundResource(status.getBackgroundDrawableId());

            return convertView;
        }
    }

    /**
     * Clears and rebuilds the groups: each model joins the group of its thread id, then every
     * group is sorted in place. Models with thread ids A, B, A give group A with two models and
     * group B with one.
     */
    void groupByThread(List<FeedbackModel> models) {
        feedbackGroups.clear();
        for (FeedbackModel model : models) {
            feedbackGroups.add(model.getThreadId(), model);
        }

        for (int i = 0; i < feedbackGroups.size(); i++) {
            Collections.sort(feedbackGroups.getGroup(i), new FeedbackModelDateComparator(this));
        }
    }

    private void loadFeedbackList() {
        String token = UserSession.getInstance().getToken();
        // Reading user.getUserId needs a non-null user in the session.
        String userId = UserSession.getInstance().user.getUserId();

        RetrofitService.getApiWithActivity(this).feedbackList(token, userId)
                .enqueue(new FeedbackListCallback(this, this));
    }

    /**
     * Starts the chat without the group extra, which FeedbackChatActivity treats as a new thread.
     */
    void onClickNewBtn() {
        Intent intent = new Intent(this, FeedbackChatActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        setActionBarLayout(R.layout.actionbar_feedback, actionBarListener);
        context = this;

        feedbackGroups = new GroupedList<>();
        adapter = new FeedbackListAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Row i is group i. The group goes under the key that FeedbackChatActivity checks to tell
        // an existing thread from a new one.
        ArrayList<FeedbackModel> group = feedbackGroups.getGroup(i);
        Intent intent = new Intent(this, FeedbackChatActivity.class);
        intent.putExtra("INTENT_CHANGE_ROOMNAME_CURRENT_ROOMNAME", group);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including on return from the chat screen.
        loadFeedbackList();
    }

    private View.OnClickListener actionBarListener = new BackFaqClickListener(this);
}
