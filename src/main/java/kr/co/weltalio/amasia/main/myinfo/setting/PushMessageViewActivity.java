/*
 * Screen that lists admin push messages for the signed-in user. onCreate sets the title and layout
 * and then requests the pushes with the session token and user id, and the reply goes to
 * PushMessageListCallback. MessageAdapter renders a list of PushModel rows and reuses recycled
 * rows through MessageViewHolder, so each row's two text views are looked up only once.
 */
package kr.co.weltalio.amasia.main.myinfo.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.PushModel;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.AMActivity;

public class PushMessageViewActivity extends AMActivity {
    /**
     * Set by PushMessageViewActivity_ViewBinding, not by this class.
     */
    ListView listView;

    private void loadPushes() {
        RetrofitService.getApiWithActivity(this)
                .getAdminPushes(UserSession.getInstance().getToken(), UserSession.getInstance().user.getUserId())
                .enqueue(new PushMessageListCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitleRes(R.string.setting_push);
        setContentView(R.layout.activity_push_message_view);

        // This runs on every onCreate, including recreation after a configuration change, so the
        // list is fetched again each time.
        loadPushes();
    }

    class MessageAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<PushModel> messages;

        public MessageAdapter(Context context, List<PushModel> messages) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The list is stored by reference, not copied.
            this.messages = messages;
        }

        @Override
        public int getCount() {
            return messages.size();
        }
        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }
        @Override
        public long getItemId(int position) {
            // Positions double as ids, so an id refers to whichever message is at that position at
            // the time.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MessageViewHolder viewHolder;

            // A row is inflated only when no recycled view is offered; its holder is stored as the
            // tag so later reuse skips findViewById.
            if (convertView == null) {
                viewHolder = new MessageViewHolder();

                convertView = inflater.inflate(R.layout.item_admin_push, parent, false);
                viewHolder.bindViews(convertView);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (MessageViewHolder) convertView.getTag();
            }

            // Both texts are set on every call because a recycled row still shows its previous
            // message.
            viewHolder.messageView.setText(messages.get(position).getMessage());
            viewHolder.dateView.setText(messages.get(position).getCreatedAt());

            return convertView;
        }
    }

    class MessageViewHolder {
        private TextView messageView;
        private TextView dateView;

        public void bindViews(View view) {
            messageView = (TextView) view.findViewById(R.id.message_textview);
            dateView = (TextView) view.findViewById(R.id.date_textview);
        }
    }
}
