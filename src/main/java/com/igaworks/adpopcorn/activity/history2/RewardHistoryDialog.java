/*
 * Shows a dialog that lists the user's completed reward campaigns as a three-column table of date,
 * title and reward, fetched from a remote history endpoint. onCreate sets up the window, resolves
 * the session and the network controller, builds the views with buildLayout and then calls
 * requestHistory. requestHistory shows a loading dialog and posts a JSON body under request code
 * 9. The reply returns through onNetResponseListener into handleHistoryResponse, which refills the
 * rewardItems list that HistoryAdapter reads by reference and sets the footer text. Failed or
 * unusable replies open an error dialog whose retry button calls requestHistory again.
 */
package com.igaworks.adpopcorn.activity.history2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.igaworks.adpopcorn.activity.dialog.PopupDialogs;
import com.igaworks.adpopcorn.cores.AdParameters;
import com.igaworks.adpopcorn.cores.AdPopcornCore;
import com.igaworks.adpopcorn.cores.AssetImageLoader;
import com.igaworks.adpopcorn.cores.SharedPreferenceHelper;
import com.igaworks.adpopcorn.cores.common.DisplayUtil;
import com.igaworks.adpopcorn.cores.common.ResourceStrings;
import com.igaworks.adpopcorn.cores.common.TextStyleUtil;
import com.igaworks.adpopcorn.cores.model.ApiResponse;
import com.igaworks.adpopcorn.cores.model.CampaignHistoryItem;
import com.igaworks.adpopcorn.cores.network.ApNetworkController;
import com.igaworks.adpopcorn.style.APSize;
import com.igaworks.adpopcorn.style.StyleConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own network listener. Its views, list and adapter exist only after onCreate has run
 * buildLayout, so the response path relies on onCreate having run first.
 */
public class RewardHistoryDialog extends Dialog implements ApNetworkController.NetResponseListener {

    private Context context;
    /**
     * Theme handed to the error dialog; the loading dialog looks up its own theme through
     * PopupDialogs.getThemeId.
     */
    private int theme;
    /**
     * Chooses between the wide and the narrow column widths, in both the header and the rows.
     */
    private boolean wideLayout;
    private PopupDialogs.LoadingDialog loadingDialog;
    private PopupDialogs.ErrorDialog errorDialog;
    /**
     * Set by the constructors but replaced in onCreate with ResourceStrings.getInstance(), so the
     * value passed in is not the one the dialog displays.
     */
    private ResourceStrings strings;
    private boolean fullscreen;
    /**
     * Filled in onCreate from the core SDK settings; it supplies the app key, advertising id and
     * user number for the request.
     */
    private AdParameters session;
    private ApNetworkController apiRequester;
    private LinearLayout contentLayout;
    /**
     * Created in createTableLayout and passed to HistoryAdapter as the same list object, so
     * clearing and adding here, followed by notifyDataSetChanged, updates the table.
     */
    private ArrayList<CampaignHistoryItem> rewardItems;
    private HistoryAdapter adapter;
    private ListView listView;
    /**
     * Added to the list as a footer rather than set as the ListView empty view, so it sits below
     * the rows whether or not any exist; handleHistoryResponse chooses its text.
     */
    private TextView emptyView;
    /**
     * When true, requestHistory sends customUserId, or the advertising id if that is empty,
     * instead of the session user number.
     */
    private boolean useCustomUserId = false;
    private String customUserId = "";
    /**
     * A value of 2 makes handleHistoryResponse prefer FeedTitle over Title for row titles.
     */
    private int listType = 0;

    /**
     * Builds a dialog that identifies the user by the session user number; type is stored as
     * listType.
     */
    public RewardHistoryDialog(Context context, int theme, boolean wideLayout, ResourceStrings strings, boolean fullscreen, int type) {
        super(context, theme);
        this.context = context;
        this.theme = theme;
        this.wideLayout = wideLayout;
        this.strings = strings;
        this.fullscreen = fullscreen;
        useCustomUserId = false;
        listType = type;
    }

    /**
     * Builds a dialog that identifies the user by the given id; listType keeps its default of 0,
     * so row titles come from Title alone.
     */
    public RewardHistoryDialog(Context context, int theme, boolean wideLayout, ResourceStrings strings, boolean fullscreen, String userId) {
        super(context, theme);
        this.context = context;
        this.theme = theme;
        this.wideLayout = wideLayout;
        this.strings = strings;
        this.fullscreen = fullscreen;
        customUserId = userId;
        useCustomUserId = true;
    }

    /**
     * Stacks the top bar, an optional 5dp shadow controlled by a style flag, and the table, then
     * installs them as the content view. It must run before requestHistory, because the response
     * handler writes to the views created here.
     */
    private void buildLayout() {
        contentLayout = new LinearLayout(this.context);
        contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.addView(createTopBar());
        if (StyleConfig.getInstance().getBoolean("ENABLE_REWARD_HISTORY_DIALOG_TOP_BAR_SHADOW")) {
            contentLayout.addView(createShadow());
        }
        contentLayout.addView(createTableLayout());
        setContentView(contentLayout);
    }

    private RelativeLayout createTopBar() {
        // In navigation top bar mode the title is pinned left with a 15dp margin; otherwise it is
        // centered horizontally.
        boolean getBoolean = StyleConfig.getInstance().getBoolean("OFFERWALL_NAVIGATION_TOP_BAR_MODE");
        RelativeLayout relativeLayout = new RelativeLayout(this.context);
        // Top bar height in dp, reused below as the height of the close button's touch area.
        int i = StyleConfig.getInstance().getInt("TOP_BAR_HEIGHT");
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, DisplayUtil.dpToPx(this.context, i)));
        relativeLayout.setBackgroundColor(StyleConfig.getInstance().getInt("TOP_BAR_BG_COLOR"));
        TextView textView = new TextView(this.context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int i2 = RelativeLayout.CENTER_HORIZONTAL;
        if (getBoolean) {
            layoutParams.leftMargin = DisplayUtil.dpToPx(this.context, 15);
            i2 = RelativeLayout.ALIGN_PARENT_LEFT;
        }
        layoutParams.addRule(i2);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        textView.setLayoutParams(layoutParams);
        int i3 = StyleConfig.getInstance().getInt("TOP_BAR_TEXT_COLOR");
        int i4 = StyleConfig.getInstance().getInt("TOP_BAR_TEXT_SIZE_DP");
        boolean z = StyleConfig.getInstance().getBoolean("TOP_BAR_TEXT_BOLD");
        TextStyleUtil.applyStyle(textView, this.strings.topBarTitle, i4, i3, null, 0, 1, TextUtils.TruncateAt.END, z);
        textView.setGravity(Gravity.CENTER);
        relativeLayout.addView(textView);
        ImageView imageView = new ImageView(this.context);
        RelativeLayout.LayoutParams layoutParams2;
        // -100 means no custom close button resource was configured
        if (StyleConfig.getInstance().getInt("TOP_BAR_CLOSE_BTN_RESOURCE_ID") == -100) {
            layoutParams2 = new RelativeLayout.LayoutParams(DisplayUtil.dpToPx(this.context, 24), DisplayUtil.dpToPx(this.context, 24));
            AssetImageLoader.load(this.context, "igaw_ap_ic_close.png", imageView, false);
        } else {
            // A configured close button takes its configured width and height in dp; the default
            // is a 24dp square asset.
            APSize size = StyleConfig.getInstance().getSize("TOP_BAR_CLOSE_BTN_RESOURCE_SIZE");
            layoutParams2 = new RelativeLayout.LayoutParams(DisplayUtil.dpToPx(this.context, size.getWidth()), DisplayUtil.dpToPx(this.context, size.getHeight()));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(StyleConfig.getInstance().getInt("TOP_BAR_CLOSE_BTN_RESOURCE_ID"));
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RewardHistoryDialog.this.dismiss();
            }
        });
        // The 8dp right margin keeps the icon inside the 42dp touch area that shares the same
        // right edge.
        layoutParams2.rightMargin = DisplayUtil.dpToPx(this.context, 8);
        layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imageView.setLayoutParams(layoutParams2);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        relativeLayout.addView(imageView);
        // larger invisible touch area over the close button
        LinearLayout linearLayout = new LinearLayout(this.context);
        // The touch area is 42dp wide and as tall as the bar. Because it is added after the image,
        // it sits above the image in the RelativeLayout and receives the taps first, so its
        // listener must dismiss as well.
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(DisplayUtil.dpToPx(this.context, 42), DisplayUtil.dpToPx(this.context, i));
        layoutParams3.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        linearLayout.setLayoutParams(layoutParams3);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RewardHistoryDialog.this.dismiss();
            }
        });
        relativeLayout.addView(linearLayout);
        return relativeLayout;
    }

    /**
     * Builds a 5dp full-width strip with a white background (-1) under the shadow image. A loading
     * failure is printed and the view is still returned, so buildLayout adds it either way.
     */
    private View createShadow() {
        ImageView imageView = new ImageView(this.context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(-1, DisplayUtil.dpToPx(this.context, 5)));
        try {
            AssetImageLoader.load(this.context, "igaw_ap_shadow.png", imageView, false);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setBackgroundColor(-1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imageView;
    }

    /**
     * Builds the white table area, which fills the space below the top bar through a weight of 1
     * and a height of 0. Its header row is 30dp tall. The columns are 158, 278 and 158dp wide in
     * the wide layout (594dp in all) and 108, 149 and 83dp otherwise (340dp). These match the cell
     * widths in HistoryAdapter.getView, so each header sits over its column.
     */
    private LinearLayout createTableLayout() {
        LinearLayout linearLayout = new LinearLayout(this.context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 1.0f));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundColor(-1);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setFocusable(true);
        linearLayout.setFocusableInTouchMode(true);
        int i = StyleConfig.getInstance().getInt("REWARD_HISTORY_DIALOG_LR_PADDING");
        int i2 = StyleConfig.getInstance().getInt("REWARD_HISTORY_DIALOG_TOP_PADDING");
        boolean z = this.wideLayout;
        // The left and right padding share one configured value; the bottom padding is 0 so the
        // list reaches the dialog's lower edge.
        linearLayout.setPadding(DisplayUtil.dpToPx(this.context, i), DisplayUtil.dpToPx(this.context, i2), DisplayUtil.dpToPx(this.context, i), 0);
        LinearLayout linearLayout2 = new LinearLayout(this.context);
        linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(-1, DisplayUtil.dpToPx(this.context, 30)));
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout2.setGravity(Gravity.CENTER_HORIZONTAL);
        int i3 = StyleConfig.getInstance().getInt("REWARD_HISTORY_DIALOG_TABLE_HEAD_BG_COLOR");
        int i4 = StyleConfig.getInstance().getInt("REWARD_HISTORY_DIALOG_TABLE_HEAD_TEXT_COLOR");
        int i5 = StyleConfig.getInstance().getInt("REWARD_HISTORY_DIALOG_TABLE_HEAD_TEXT_SIZE_DP");
        TextView textView = new TextView(this.context);
        LinearLayout.LayoutParams layoutParams;
        if (this.wideLayout) {
            layoutParams = new LinearLayout.LayoutParams(DisplayUtil.dpToPx(this.context, 158), LinearLayout.LayoutParams.MATCH_PARENT);
        } else {
            layoutParams = new LinearLayout.LayoutParams(DisplayUtil.dpToPx(this.context, 108), LinearLayout.LayoutParams.MATCH_PARENT);
        }
        layoutParams.rightMargin = 0;
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        TextStyleUtil.applyStyle(textView, this.strings.headerDate, i5, i4, null, 0, 0, TextUtils.TruncateAt.END, false);
        textView.setBackgroundColor(i3);
        linearLayout2.addView(textView);
        TextView textView2 = new TextView(this.context);
        LinearLayout.LayoutParams layoutParams2;
        if (this.wideLayout) {
            layoutParams2 = new LinearLayout.LayoutParams(DisplayUtil.dpToPx(this.context, 278), LinearLayout.LayoutParams.MATCH_PARENT);
        } else {
            layoutParams2 = new LinearLayout.LayoutParams(DisplayUtil.dpToPx(this.context, 149), LinearLayout.LayoutParams.MATCH_PARENT);
        }
        layoutParams2.rightMargin = 0;
        textView2.setLayoutParams(layoutParams2);
        textView2.setGravity(Gravity.CENTER);
        TextStyleUtil.applyStyle(textView2, this.strings.headerTitle, i5, i4, null, 0, 0, TextUtils.TruncateAt.END, false);
        textView2.setBackgroundColor(i3);
        linearLayout2.addView(textView2);
        TextView textView3 = new TextView(this.context);
        if (this.wideLayout) {
            textView3.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.dpToPx(this.context, 158), LinearLayout.LayoutParams.MATCH_PARENT));
        } else {
            textView3.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.dpToPx(this.context, 83), LinearLayout.LayoutParams.MATCH_PARENT));
        }
        textView3.setGravity(Gravity.CENTER);
        TextStyleUtil.applyStyle(textView3, this.strings.headerReward, i5, i4, null, 0, 0, TextUtils.TruncateAt.END, false);
        textView3.setBackgroundColor(i3);
        linearLayout2.addView(textView3);
        linearLayout.addView(linearLayout2);
        // The list and adapter are created here rather than in a constructor, so they stay null
        // until buildLayout has run.
        this.rewardItems = new ArrayList<>();
        this.listView = new ListView(this.context);
        this.listView.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 1.0f));
        this.adapter = new HistoryAdapter(this.context, this.rewardItems);
        this.listView.setAdapter(this.adapter);
        // Transparent 1dp dividers and a transparent selector leave only the rows' own divider
        // lines visible and suppress tap highlighting.
        this.listView.setDivider(new ColorDrawable(0));
        this.listView.setDividerHeight(DisplayUtil.dpToPx(this.context, 1));
        this.listView.setSelector(new ColorDrawable(0));
        this.emptyView = new TextView(this.context);
        // A view added as a ListView footer needs AbsListView layout params.
        AbsListView.LayoutParams layoutParams3 = new AbsListView.LayoutParams(-1, -2);
        this.emptyView.setPadding(0, DisplayUtil.dpToPx(this.context, 15), 0, DisplayUtil.dpToPx(this.context, 10));
        this.emptyView.setLayoutParams(layoutParams3);
        this.emptyView.setGravity(Gravity.CENTER);
        this.listView.addFooterView(this.emptyView);
        linearLayout.addView(this.listView);
        return linearLayout;
    }

    /**
     * Shows a non-cancelable loading dialog, then posts the app key, advertising id, device
     * language and user number as JSON under request code 9, which onNetResponseListener matches.
     * Test mode selects the staging host. An exception while building or sending only closes the
     * loading dialog; no error dialog is shown.
     */
    private void requestHistory() {
        try {
            showLoading(false);
            // getLanguage gives the bare language code of the default locale, for example "en" for
            // an English locale.
            Locale locale = Locale.getDefault();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("app_key", (Object) this.session.getAppKey());
            jsonObject.put("adid", (Object) this.session.getAdId());
            jsonObject.put("language", (Object) locale.getLanguage());
            // a custom user id falls back to the advertising id when empty
            String usn;
            if (this.useCustomUserId) {
                if (this.customUserId != null && this.customUserId.length() > 0) {
                    usn = this.customUserId;
                } else {
                    usn = this.session.getAdId();
                }
            } else {
                // Without a custom id, the session user number is sent.
                usn = this.session.getUsn();
            }
            jsonObject.put("usn", (Object) usn);
            if (AdPopcornCore.testMode) {
                this.apiRequester.requestWithJsonBody(9, "https://api-staging.reward-service.example/ap/v1/sdk/media/campaignhistory", jsonObject, this);
            } else {
                this.apiRequester.requestWithJsonBody(9, "https://api.reward-service.example/ap/v1/sdk/media/campaignhistory", jsonObject, this);
            }
        } catch (Exception e) {
            dismissLoading();
        }
    }

    /**
     * Nulls the field after dismissing, so repeated calls, such as the two made for each response,
     * do nothing.
     */
    private void dismissLoading() {
        try {
            if (this.loadingDialog != null) {
                this.loadingDialog.dismiss();
                this.loadingDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces any open error dialog with a non-cancelable one built from the current strings. The
     * listener passed with the positive text only closes it. The listener passed with the negative
     * text calls requestHistory, which opens a new loading dialog, and then closes the error
     * dialog. Exceptions are ignored, so a failure here leaves no dialog on screen.
     */
    private void showErrorDialog() {
        try {
            dismissErrorDialog();
            String str = this.strings.errorTitle;
            String str2 = this.strings.errorMessage;
            String str3 = this.strings.errorPositiveText;
            String str4 = this.strings.errorNegativeText;
            this.errorDialog = new PopupDialogs.ErrorDialog(this.context, this.theme, str, str2, -1, str3, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RewardHistoryDialog.this.dismissErrorDialog();
                }
            }, str4, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RewardHistoryDialog.this.requestHistory();
                    RewardHistoryDialog.this.dismissErrorDialog();
                }
            }, this.wideLayout);
            this.errorDialog.setCancelable(false);
            this.errorDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * The reference is cleared only when the dialog was showing; a hidden one stays referenced
     * until a later call finds it showing.
     */
    private void dismissErrorDialog() {
        if (this.errorDialog != null && this.errorDialog.isShowing()) {
            this.errorDialog.dismiss();
            this.errorDialog = null;
        }
    }

    /**
     * z decides whether back can cancel the loading dialog, and requestHistory passes false. A
     * context that is not an Activity makes the cast throw; the exception is caught and no loading
     * dialog appears. A finishing activity also gets none.
     */
    public void showLoading(boolean z) {
        try {
            dismissLoading();
            if (!((Activity) this.context).isFinishing()) {
                this.loadingDialog = new PopupDialogs.LoadingDialog(this.context, PopupDialogs.getThemeId(this.context));
                this.loadingDialog.setCancelable(z);
                this.loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttachedToWindow() {
        // A stored preference decides whether the dialog may appear over the lock screen; the flag
        // is added once the window attaches.
        if (SharedPreferenceHelper.getInstance().getBoolean2(this.context, "adpopcorn_sdk_flag", "use_flag_show_When_locked_sp", false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // DIALOG_BG_OPACITY is a percentage; for example, 60 gives a dim amount of 0.6.
        float i = ((float) StyleConfig.getInstance().getInt("DIALOG_BG_OPACITY")) / 100.0f;
        WindowManager.LayoutParams attributes = new WindowManager.LayoutParams();
        // 2 is FLAG_DIM_BEHIND, which makes dimAmount take effect. The attributes come from a
        // freshly built LayoutParams.
        attributes.flags = 2;
        attributes.dimAmount = i;
        getWindow().setAttributes(attributes);
        this.strings = ResourceStrings.getInstance();
        if (this.fullscreen) {
            // 1024 is FLAG_FULLSCREEN, which hides the status bar when fullscreen was requested.
            getWindow().setFlags(1024, 1024);
        }
        this.session = AdPopcornCore.getInstance(this.context).getSdkSettings();
        this.apiRequester = new ApNetworkController(this.context);
        // buildLayout comes before requestHistory so that the list, adapter and footer exist when
        // the reply arrives.
        buildLayout();
        requestHistory();
    }

    /**
     * Turns the shared rewardItems list into table rows. The style values are read once in the
     * constructor, so style changes made later do not reach an existing adapter.
     */
    private class HistoryAdapter extends BaseAdapter {
        private List<CampaignHistoryItem> items;
        private Context context;
        private int textColor;
        private int rewardTextColor;
        private int dividerColor;
        private int textSizeDp;
        private int rewardTextSizeDp;

        public HistoryAdapter(Context context, List<CampaignHistoryItem> items) {
            this.context = context;
            this.items = items;
            this.textColor = StyleConfig.getInstance().getInt("REWARD_HISTORY_DIALOG_TABLE_ROW_TEXT_COLOR");
            this.rewardTextColor = StyleConfig.getInstance().getInt("REWARD_HISTORY_DIALOG_TABLE_ROW_REWARD_TEXT_COLOR");
            this.dividerColor = StyleConfig.getInstance().getInt("REWARD_HISTORY_DIALOG_TABLE_DIVIDER_COLOR");
            this.textSizeDp = StyleConfig.getInstance().getInt("REWARD_HISTORY_DIALOG_TABLE_ROW_TEXT_SIZE_DP");
            this.rewardTextSizeDp = StyleConfig.getInstance().getInt("REWARD_HISTORY_DIALOG_TABLE_ROW_REWARD_TEXT_SIZE_DP");
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return this.items == null ? 0 : this.items.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout linearLayout2;
            TextView dateTextView;
            TextView titleTextView;
            TextView rewardTextView;
            if (convertView == null) {
                LinearLayout linearLayout = new LinearLayout(this.context);
                linearLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(this.context, 25)));
                linearLayout.setGravity(Gravity.CENTER);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout dateLayout = new LinearLayout(this.context);
                LinearLayout.LayoutParams dateLayoutParams;
                if (wideLayout) {
                    dateLayoutParams = new LinearLayout.LayoutParams(DisplayUtil.dpToPx(this.context, 158), LinearLayout.LayoutParams.MATCH_PARENT);
                } else {
                    dateLayoutParams = new LinearLayout.LayoutParams(DisplayUtil.dpToPx(this.context, 108), LinearLayout.LayoutParams.MATCH_PARENT);
                }
                dateLayoutParams.rightMargin = 0;
                dateLayout.setLayoutParams(dateLayoutParams);
                dateLayout.setGravity(Gravity.CENTER);
                dateLayout.setOrientation(LinearLayout.VERTICAL);
                dateTextView = new TextView(this.context);
                LinearLayout.LayoutParams dateTextParams;
                if (wideLayout) {
                    dateTextParams = new LinearLayout.LayoutParams(DisplayUtil.dpToPx(this.context, 142), 0, 1.0f);
                } else {
                    dateTextParams = new LinearLayout.LayoutParams(DisplayUtil.dpToPx(this.context, 90), 0, 1.0f);
                }
                dateTextView.setLayoutParams(dateTextParams);
                dateTextView.setGravity(Gravity.CENTER);
                // ids 0..2 let a recycled row find its text views again
                dateTextView.setId(0);
                ImageView dateDivider = new ImageView(this.context);
                dateDivider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(this.context, 1)));
                dateDivider.setBackgroundColor(this.dividerColor);
                dateLayout.addView(dateTextView);
                dateLayout.addView(dateDivider);
                linearLayout.addView(dateLayout);
                LinearLayout titleLayout = new LinearLayout(this.context);
                LinearLayout.LayoutParams titleLayoutParams;
                if (wideLayout) {
                    titleLayoutParams = new LinearLayout.LayoutParams(DisplayUtil.dpToPx(this.context, 278), LinearLayout.LayoutParams.MATCH_PARENT);
                } else {
                    titleLayoutParams = new LinearLayout.LayoutParams(DisplayUtil.dpToPx(this.context, 149), LinearLayout.LayoutParams.MATCH_PARENT);
                }
                titleLayoutParams.rightMargin = 0;
                titleLayout.setLayoutParams(titleLayoutParams);
                titleLayout.setGravity(Gravity.CENTER);
                titleLayout.setOrientation(LinearLayout.VERTICAL);
                titleTextView = new TextView(this.context);
                LinearLayout.LayoutParams titleTextParams;
                if (wideLayout) {
                    titleTextParams = new LinearLayout.LayoutParams(DisplayUtil.dpToPx(this.context, 264), 0, 1.0f);
                } else {
                    titleTextParams = new LinearLayout.LayoutParams(DisplayUtil.dpToPx(this.context, 130), 0, 1.0f);
                }
                // A 3dp right margin separates the title text from the reward column.
                titleTextParams.rightMargin = DisplayUtil.dpToPx(this.context, 3);
                titleTextView.setLayoutParams(titleTextParams);
                titleTextView.setGravity(Gravity.CENTER);
                titleTextView.setId(1);
                ImageView titleDivider = new ImageView(this.context);
                titleDivider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(this.context, 1)));
                titleDivider.setBackgroundColor(this.dividerColor);
                titleLayout.addView(titleTextView);
                titleLayout.addView(titleDivider);
                linearLayout.addView(titleLayout);
                LinearLayout rewardLayout = new LinearLayout(this.context);
                LinearLayout.LayoutParams rewardLayoutParams;
                if (wideLayout) {
                    rewardLayoutParams = new LinearLayout.LayoutParams(DisplayUtil.dpToPx(this.context, 158), LinearLayout.LayoutParams.MATCH_PARENT);
                } else {
                    rewardLayoutParams = new LinearLayout.LayoutParams(DisplayUtil.dpToPx(this.context, 83), LinearLayout.LayoutParams.MATCH_PARENT);
                }
                rewardLayoutParams.rightMargin = DisplayUtil.dpToPx(this.context, 3);
                rewardLayout.setLayoutParams(rewardLayoutParams);
                rewardLayout.setGravity(Gravity.CENTER);
                rewardLayout.setOrientation(LinearLayout.VERTICAL);
                rewardTextView = new TextView(this.context);
                LinearLayout.LayoutParams rewardTextParams;
                if (wideLayout) {
                    rewardTextParams = new LinearLayout.LayoutParams(DisplayUtil.dpToPx(this.context, 142), 0, 1.0f);
                } else {
                    rewardTextParams = new LinearLayout.LayoutParams(DisplayUtil.dpToPx(this.context, 64), 0, 1.0f);
                }
                rewardTextView.setLayoutParams(rewardTextParams);
                rewardTextView.setGravity(Gravity.CENTER);
                rewardTextView.setId(2);
                ImageView rewardDivider = new ImageView(this.context);
                rewardDivider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(this.context, 1)));
                rewardDivider.setBackgroundColor(this.dividerColor);
                rewardLayout.addView(rewardTextView);
                rewardLayout.addView(rewardDivider);
                linearLayout.addView(rewardLayout);
                linearLayout2 = linearLayout;
            } else {
                linearLayout2 = (LinearLayout) convertView;
                dateTextView = (TextView) linearLayout2.findViewById(0);
                titleTextView = (TextView) linearLayout2.findViewById(1);
                rewardTextView = (TextView) linearLayout2.findViewById(2);
            }
            // Date and title share the row text size and color; the reward uses its own size and
            // color settings.
            TextStyleUtil.applyStyle(dateTextView, this.items.get(position).getDate(), this.textSizeDp, this.textColor, null, 0, 1, TextUtils.TruncateAt.END, false);
            TextStyleUtil.applyStyle(titleTextView, this.items.get(position).getTitle(), this.textSizeDp, this.textColor, null, 0, 1, TextUtils.TruncateAt.END, false);
            TextStyleUtil.applyStyle(rewardTextView, this.items.get(position).getReward(), this.rewardTextSizeDp, this.rewardTextColor, null, 0, 1, TextUtils.TruncateAt.END, false);
            return linearLayout2;
        }
    }

    /**
     * Parses the reply body as JSON and goes on only when the body is non-empty, Result is true,
     * and CompletedCampaigns is present and not null. Every other outcome reaches showErrorDialog
     * at the end, including a missing Result key or any parse exception. The previous rows then
     * stay on screen, because the list is cleared only once the array has been found.
     */
    private void handleHistoryResponse(ApiResponse apiResponse) {
        dismissLoading();
        if (apiResponse != null) {
            try {
                if (apiResponse.getBody() != null && apiResponse.getBody().length() > 0) {
                    JSONObject jsonObject = new JSONObject(apiResponse.getBody());
                    if (jsonObject.getBoolean("Result") && jsonObject.has("CompletedCampaigns") && !jsonObject.isNull("CompletedCampaigns")) {
                        JSONArray jSONArray = jsonObject.getJSONArray("CompletedCampaigns");
                        if (this.rewardItems != null) {
                            this.rewardItems.clear();
                        }
                        for (int i = 0; i < jSONArray.length(); i++) {
                            JSONObject jsonObject2 = jSONArray.getJSONObject(i);
                            // Missing or null fields become empty strings, so each row gets three
                            // text values.
                            String str = "";
                            if (jsonObject2.has("Title") && !jsonObject2.isNull("Title")) {
                                str = jsonObject2.getString("Title");
                            }
                            // list type 2 prefers the feed title when present
                            if (this.listType == 2) {
                                if (jsonObject2.has("FeedTitle") && !jsonObject2.isNull("FeedTitle")) {
                                    str = jsonObject2.getString("FeedTitle");
                                }
                            }
                            String str2 = jsonObject2.has("Date") && !jsonObject2.isNull("Date") ? jsonObject2.getString("Date") : "";
                            String str3 = "";
                            if (jsonObject2.has("Reward") && !jsonObject2.isNull("Reward")) {
                                str3 = jsonObject2.getString("Reward");
                            }
                            CampaignHistoryItem rewardItem = new CampaignHistoryItem();
                            rewardItem.setTitle(str);
                            rewardItem.setDate(str2);
                            rewardItem.setReward(str3);
                            this.rewardItems.add(rewardItem);
                        }
                        this.adapter.notifyDataSetChanged();
                        // An empty array puts emptyMessage in the footer and a non-empty one puts
                        // emptyPlaceholder there, both in 12dp gray text. Returning here skips the
                        // error dialog.
                        if (this.rewardItems != null && this.rewardItems.size() == 0) {
                            TextStyleUtil.applyStyle(this.emptyView, this.strings.emptyMessage, 12, Color.parseColor("#919191"), null, 0, 0, TextUtils.TruncateAt.END, false);
                            return;
                        } else {
                            TextStyleUtil.applyStyle(this.emptyView, this.strings.emptyPlaceholder, 12, Color.parseColor("#919191"), null, 0, 0, TextUtils.TruncateAt.END, false);
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                // The second close is harmless because dismissLoading has already nulled the
                // field; control then falls through to the error dialog.
                dismissLoading();
            }
        }
        showErrorDialog();
    }

    @Override
    public void onNetResponseListener(int status, ApiResponse response) {
        try {
            dismissLoading();
            if (status == 9) {
                handleHistoryResponse(response);
            }
        } catch (Exception e) {
        }
    }
}
