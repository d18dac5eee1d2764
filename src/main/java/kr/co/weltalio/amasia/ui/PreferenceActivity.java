/*
 * Lets the user pick preferences from groups chosen by gender, either during signup or when
 * editing their own profile, as set by the isFromMyInfo intent extra. A three-column grid shows a
 * header, every group and entry, and a footer button; taps on entries and on the footer go to one
 * shared click listener. The adapter holds the current selection and enforces each group's maximum
 * on toggle, and savePreferences checks that groups A and B each have at least one pick before
 * either storing the list on the pending signup and opening the next step, or sending it to the
 * server.
 */
package kr.co.weltalio.amasia.ui;

import android.content.Context;
import android.content.Intent;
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
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.account.SignupFemaleInfoActivity;
import kr.co.weltalio.amasia.account.SignupMaleInfoActivity;
import kr.co.weltalio.amasia.model.preference.IPreference;
import kr.co.weltalio.amasia.model.preference.Preference;
import kr.co.weltalio.amasia.model.preference.PreferenceGroup;
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.Gender;

public class PreferenceActivity extends AMActivity {
    /*
        변수
     */
    Context context;
    /**
     * Read from the intent in onCreate before the adapter is built, because getUserGender and the
     * footer text depend on it.
     */
    private boolean isFromMyInfo;

    /*
        뷰
     */
    RecyclerView recyclerView;

    /*
        내부 기능 메소드
     */
    private Gender getUserGender() {
        // Profile editing uses the logged-in user's gender; during signup the gender string on the
        // pending signup record decides.
        if (isFromMyInfo) {
            return UserSession.getInstance().user.getGender();
        }
        // Any value that does not equal the text of Gender.MALE, including an unexpected one,
        // yields FEMALE.
        if (UserSession.getInstance().signupUser.gender.equals(Gender.MALE.toString())) {
            return Gender.MALE;
        } else {
            return Gender.FEMALE;
        }
    }

    // A, B 그룹에서 각각 하나 이상 선택했는지 검증한 뒤 저장
    final void savePreferences() {
        int minGoal = 1;
        int minLanguage = 1;
        boolean isOK = false;
        // Fewer than two picks in total cannot satisfy both minimums, so the counting is skipped
        // and isOK stays false.
        if (adapter.selectedPreferences.size() >= minGoal + minLanguage) {
            int goalCount = 0;
            int languageCount = 0;
            for (Preference p : (List<Preference>) (List) adapter.selectedPreferences) {
                // Picks in groups other than A and B count toward neither minimum. For example
                // three picks all in A give goalCount 3 and languageCount 0, so the toast is shown
                // and nothing is saved.
                if (p.getGroup(getUserGender()) == PreferenceGroup.A) {
                    ++goalCount;
                } else if (p.getGroup(getUserGender()) == PreferenceGroup.B) {
                    ++languageCount;
                }
            }
            isOK = (goalCount >= minGoal && languageCount >= minLanguage);
        }
        if (!isOK) {
            Toast.makeText(this, getString(R.string.pref_min_warn), Toast.LENGTH_SHORT).show();
            return;
        }

        // Signup path: the selection and session values are copied onto the pending signup record;
        // nothing is sent to the server in this branch.
        if (!isFromMyInfo) {
            UserSession.getInstance().signupUser.preferences = Preference.toStringArray(adapter.selectedPreferences);

            UserSession.getInstance().signupUser.deviceToken = UserSession.getInstance().getPushToken();
            UserSession.getInstance().signupUser.deviceId = UserSession.getInstance().pendingEmail;
            UserSession.getInstance().signupUser.deviceInfo = UserSession.getInstance().pendingPassword;
            UserSession.getInstance().signupUser.marketingAgreement = UserSession.getInstance().notificationsEnabled;
            UserSession.getInstance().signupUser.app = UserSession.appName;
            UserSession.getInstance().signupUser.platform = "android";
            UserSession.getInstance().signupUser.access = UserSession.getInstance().pendingNickname;

            // Country is compared case-insensitively; for any country other than kr the city is
            // dropped and the country value is reused as the province.
            if (!UserSession.getInstance().signupUser.country.toLowerCase().equals("kr")) {
                UserSession.getInstance().signupUser.city = null;
                UserSession.getInstance().signupUser.province = UserSession.getInstance().signupUser.country;
            }
            // The next screen depends on whether the pending gender equals the session's female
            // code; any other value opens the male form.
            Intent intent = UserSession.getInstance().signupUser.gender.equals(UserSession.getInstance().femaleCode) ?
                    new Intent(this, SignupFemaleInfoActivity.class) :
                    new Intent(this, SignupMaleInfoActivity.class);
            startActivity(intent);

        } else {
            // 서버에 업데이트
            JsonParams params = new JsonParams();
            // Profile path: only the preferences field is sent, converted with
            // Preference.toStringArray, and the response goes to PreferenceSaveCallback.
            params.put("preferences", Preference.toStringArray(adapter.selectedPreferences));
            RetrofitService.getApiWithActivity(this)
                    .updateUserInfo(UserSession.getInstance().getToken(),
                            UserSession.getInstance().user.getUserId(), params.toRequestBody())
                    .enqueue(new PreferenceSaveCallback(this, this));
        }
    }

    // 아이템 클릭 리스너
    private View.OnClickListener itemClickListener = new PreferenceItemClickListener(this);


    // 어댑터 및 그 뷰홀더
    class PreferenceAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        private final int viewTypeHeader = 0;
        private final int viewTypeGroup = 1;
        private final int viewTypeItem = 2;
        /**
         * Row kinds: 0 header at position 0, 1 group title, 2 selectable entry, 3 footer after the
         * last entry.
         */
        private final int viewTypeFooter = 3;

        /**
         * The current selection, read directly by savePreferences; starts empty for signup and as
         * a copy of the user's saved list for profile editing.
         */
        List<IPreference> selectedPreferences = new ArrayList<>();
        private List<IPreference> preferenceGroups;

        public PreferenceAdapter() {
            preferenceGroups = PreferenceGroup.getAll(getUserGender());
        }

        public PreferenceAdapter(List<Preference> prefs) {
            preferenceGroups = PreferenceGroup.getAll(getUserGender());
            selectedPreferences = new ArrayList<>();
            selectedPreferences.addAll(prefs);
        }

        public List<IPreference> getSelectedPreferences() {
            return selectedPreferences;
        }

        public IPreference getPreference(int position) {
            // Subtracts one for the header; only valid for positions from 1 up to the number of
            // groups and entries.
            return preferenceGroups.get(position - 1);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            BaseViewHolder holder;
            if (viewType == viewTypeHeader) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pref_header, null);
                holder = new HeaderViewHolder(v);
            } else if (viewType == viewTypeFooter) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pref_footer, null);
                v.setOnClickListener(itemClickListener);
                holder = new PreferenceActivity.FooterViewHolder(v);
            } else if (viewType == viewTypeGroup) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pref_group, null);
                holder = new GroupViewHolder(v);
            } else {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pref_item, null);
                v.setOnClickListener(itemClickListener);
                holder = new ItemViewHolder(v);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            holder.bind(position);
        }

        public boolean isSelected(IPreference preference) {
            return selectedPreferences.contains(preference);
        }

        public boolean canSelect(Preference preference) {
            PreferenceGroup group = preference.getGroup(getUserGender());

            int count = 0;
            // Counts the picks already made in the same group as the candidate, finding each
            // pick's group for the current gender.
            for (Preference p : (List<Preference>) (List) selectedPreferences) {
                if (group == p.getGroup(getUserGender())) {
                    ++count;
                }
            }

            // With a maximum of 3, two existing picks in the group give 2 < 3 and allow another;
            // three picks refuse it.
            return count < group.getMaxCount();
        }

        public void toggle(IPreference preference) {
            // Adapter position is the list index plus one for the header; an entry at index 4
            // redraws position 5.
            int position = preferenceGroups.indexOf(preference) + 1;

            if (selectedPreferences.contains(preference)) {
                selectedPreferences.remove(preference);
            } else {
                Preference p = (Preference)preference;

                if (canSelect(p)) {
                    selectedPreferences.add(preference);
                } else {
                    // When the group is full the selection is left unchanged and a toast shows the
                    // group's maximum.
                    PreferenceGroup group = p.getGroup(getUserGender());
                    String text = String.format(getString(R.string.preference_err), group.getMaxCount());
                    Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                }
            }

            // Redraws only the toggled cell, whether or not the selection changed.
            notifyItemChanged(position);
        }

        @Override
        public int getItemCount() {
            int size = preferenceGroups.size();
            // Header, then one row per group or entry, then the footer; 10 entries give 12 rows
            // with the footer at position 11.
            return 1 + size + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return viewTypeHeader;
            // Checked before getPreference, since the footer position minus one equals the list
            // size and would be out of range.
            if (position == 1 + preferenceGroups.size()) return viewTypeFooter;
            if (getPreference(position).isGroup()) return viewTypeGroup;
            return viewTypeItem;
        }
    }

    abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(int position) {
        }
    }

    class HeaderViewHolder extends BaseViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    class FooterViewHolder extends BaseViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            super.bind(position);

            // When editing the profile the footer button reads OK instead of its layout text.
            if (isFromMyInfo) {
                ((TextView)itemView.findViewById(R.id.next_btn)).setText(getString(R.string.ok));
            }
        }
    }

    class GroupViewHolder extends BaseViewHolder {
        public GroupViewHolder(View itemView) {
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


    class ItemViewHolder extends BaseViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            IPreference preference = adapter.getPreference(position);

            TextView textView = (TextView)itemView.findViewById(R.id.text_view);
            textView.setText(preference.getUIName(context));

            // Both states set colour and background, since a recycled holder may still show the
            // other state from an earlier row.
            if (adapter.isSelected(preference)) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.white));

                // setBackground needs API level 16; older devices use setBackgroundDrawable with
                // the same drawable.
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

    PreferenceAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preference);

        // Assigned before the adapter exists, because the holders and toggle use it for resources
        // and toasts.
        context = this;
        isFromMyInfo = getIntent().getBooleanExtra("isFromMyInfo", false);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new PreferenceSpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);

        // Both paths use the same title; only profile editing preloads the user's saved selection.
        if (isFromMyInfo) {
            setActionBarTitleRes(R.string.pref_title);
            adapter = new PreferenceAdapter(UserSession.getInstance().user.getPreferences());
        } else {
            setActionBarTitleRes(R.string.pref_title);
            adapter = new PreferenceAdapter();
        }

        recyclerView.setAdapter(adapter);
    }
}
