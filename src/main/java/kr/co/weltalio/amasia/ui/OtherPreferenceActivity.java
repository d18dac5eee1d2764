/*
 * Shows another user's preferences, read-only, in a three-column grid. onCreate reads the user id
 * from the launching intent, and every lookup of that user goes through the global user pool by
 * this id, so the id must be set before the title, gender or adapter is needed. The adapter lists
 * a header row followed by every group and entry that PreferenceGroup returns for the user's
 * gender, and highlights the entries found in that user's own preference list. View holders read
 * the activity's adapter and context fields when they bind.
 */
package kr.co.weltalio.amasia.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.GlobalUserPool;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.model.preference.IPreference;
import kr.co.weltalio.amasia.model.preference.Preference;
import kr.co.weltalio.amasia.model.preference.PreferenceGroup;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.Gender;

public class OtherPreferenceActivity extends AMActivity {
    /*
        변수
     */
    private String userId;
    /**
     * Set to the activity in onCreate; view holders use it to resolve strings, colours and
     * drawables.
     */
    private Context context;
    /*
        뷰
     */
    RecyclerView recyclerView;

    /*
        어댑터 및 그 뷰홀더
     */
    class OtherPreferenceAdapter extends RecyclerView.Adapter<OtherBaseViewHolder> {
        /**
         * Row kinds: 0 is the single header at position 0, 1 a group title and 2 a selectable
         * entry.
         */
        private final int viewTypeHeader = 0;
        private final int viewTypeGroup = 1;
        private final int viewTypeItem = 2;

        private List<IPreference> preferences = new ArrayList<>();
        /**
         * Every group and entry to display, in order; adapter position p shows element p - 1
         * because of the header.
         */
        private List<IPreference> preferenceGroups;

        /**
         * Copies the given preferences into a fresh list, so later changes to the caller's list do
         * not change the highlights; getUserGender needs userId to be set already.
         */
        public OtherPreferenceAdapter(List<Preference> prefs) {
            preferenceGroups = PreferenceGroup.getAll(getUserGender());
            preferences = new ArrayList<>();
            preferences.addAll(prefs);
        }

        public IPreference getPreference(int position) {
            // The minus one skips the header row; position 0 must not reach here, since it would
            // index -1.
            return preferenceGroups.get(position - 1);
        }

        public boolean isSelected(IPreference preference) {
            // Membership uses the list's contains, so it depends on how the preference type
            // defines equals.
            return preferences.contains(preference);
        }

        @Override
        public OtherBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            OtherBaseViewHolder holder;
            if (viewType == viewTypeHeader) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pref_header_other, null);
                holder = new OtherHeaderViewHolder(v);
            } else if (viewType == viewTypeGroup) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pref_group, null);
                holder = new OtherPreferenceActivity.OtherGroupViewHolder(v);
            } else {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pref_item, null);
                holder = new OtherPreferenceActivity.OtherItemViewHolder(v);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(OtherBaseViewHolder holder, int position) {
            holder.bind(position);
        }

        @Override
        public int getItemCount() {
            int size = preferenceGroups.size();
            // One header plus one row per group or entry; with 12 entries the count is 13.
            return 1 + size;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return viewTypeHeader;
            // Positions past the header are split by whether the listed element reports itself as
            // a group.
            if (getPreference(position).isGroup()) return viewTypeGroup;
            return viewTypeItem;
        }
    }

    abstract class OtherBaseViewHolder extends RecyclerView.ViewHolder {
        public OtherBaseViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(int position) {
        }
    }

    class OtherHeaderViewHolder extends OtherBaseViewHolder {
        public OtherHeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            TextView titleView = itemView.findViewById(R.id.pref_title_textview);
            // The header title fills the user's nickname into a format string, looking the user up
            // again on each bind.
            titleView.setText(String.format(getString(R.string.preference_other_title), getCurrentUser().getNickname()));
        }
    }

    class OtherGroupViewHolder extends OtherBaseViewHolder {
        public OtherGroupViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            IPreference preference = adapter.getPreference(position);

            ImageView imageView = itemView.findViewById(R.id.image_view);
            TextView textView = itemView.findViewById(R.id.text_view);

            imageView.setImageDrawable(preference.getDrawable(context));
            textView.setText(preference.getUIName(context));
        }
    }


    class OtherItemViewHolder extends OtherBaseViewHolder {
        public OtherItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            IPreference preference = adapter.getPreference(position);

            TextView textView = (TextView)itemView.findViewById(R.id.text_view);
            textView.setText(preference.getUIName(context));

            // Both branches set text colour and background, because a recycled holder may still
            // carry the other state from an earlier row.
            if (adapter.isSelected(preference)) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.white));

                // setBackground exists from API level 16; older devices take the older
                // setBackgroundDrawable call with the same drawable.
                if (Build.VERSION.SDK_INT >= 16) {
                    textView.setBackground(ContextCompat.getDrawable(context, R.drawable.pref_bg_on));
                } else {
                    textView.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.pref_bg_on));
                }

            } else {
                textView.setTextColor(ContextCompat.getColor(context, R.color.greyish_brown));

                if (Build.VERSION.SDK_INT >= 16) {
                    textView.setBackground(ContextCompat.getDrawable(context, R.drawable.pref_bg));
                } else {
                    textView.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.pref_bg));
                }

            }
        }
    }

    /*
        Private method
     */
    private Gender getUserGender() {
        return getCurrentUser().getGender();
    }

    private UserModel getCurrentUser() {
        // Fetched from the shared pool on every call rather than cached, so each caller sees the
        // pool's current entry for userId.
        return GlobalUserPool.getInstance().get(userId);
    }


    OtherPreferenceAdapter adapter;

    /*
        초기화
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preference);

        context = this;
        // Must run before getCurrentUser is first used below, since every user lookup keys on this
        // id.
        userId = getIntent().getStringExtra("INTENT_USER_ID");

        logError(userId);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new OtherPreferenceSpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);

        // Setup title
        String rawTitle = getString(R.string.pref_other_title);
        String title = String.format(rawTitle, getCurrentUser().getNickname());
        setActionBarTitle(title);

        // Built after userId is set, because the adapter's constructor asks for the user's gender
        // to pick the groups.
        adapter = new OtherPreferenceAdapter(getCurrentUser().getPreferences());
        recyclerView.setAdapter(adapter);
    }
}
