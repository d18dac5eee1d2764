/*
 * Shows a dialog that lists the user's completed reward campaigns, loaded from a campaign history
 * endpoint. onCreate dims the window, reads the SDK settings, builds the top bar and the list
 * area, then calls requestHistory. requestHistory shows a loading dialog and posts a JSON body
 * with the app key, adid, language and usn. The network controller answers through
 * onNetResponseListener with request id 9, which passes the response to parseHistory. parseHistory
 * refills the items list that HistoryAdapter reads and refreshes the list, or opens an error
 * dialog whose retry button sends the request again. items, adapter and emptyView exist only after
 * initLayout, so the request must follow it.
 */
package com.igaworks.adpopcorn.activity.history;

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
import android.view.ViewGroup.LayoutParams;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 캠페인 히스토리 팝업
 */
public class CampaignHistoryDialog extends Dialog implements ApNetworkController.NetResponseListener {
    /**
     * Context given by the caller; showLoading casts it to Activity, and if that cast throws, the
     * catch there skips the loading dialog.
     */
    private Context hostContext;
    private int theme;
    private boolean wideLayout;
    /**
     * onCreate replaces this with ResourceStrings.getInstance() before the layout is built, so
     * every shown use reads the shared instance rather than the constructor argument.
     */
    private ResourceStrings strings;
    private boolean fullScreen;

    /**
     * 생성자 <br/>
     * 지정한 usn 으로 히스토리 요청
     * @param context 호스트 컨텍스트
     * @param theme 팝업 테마
     * @param wideLayout 넓은 레이아웃 여부
     * @param strings 화면에서 사용할 텍스트 리소스
     * @param fullScreen 전체 화면 여부
     * @param usn 요청에 사용할 usn (비어 있으면 adid 사용)
     */
    public CampaignHistoryDialog(Context context, int theme, boolean wideLayout, ResourceStrings strings, boolean fullScreen, String usn) {
        // Sets useCustomUsn, so requestHistory sends this usn, or the adid when usn is null or
        // empty; listType stays 0, so parseHistory shows only the Title field.
        super(context, theme);
        hostContext = context;
        this.theme = theme;
        this.wideLayout = wideLayout;
        this.strings = strings;
        this.fullScreen = fullScreen;
        customUsn = usn;
        useCustomUsn = true;
    }
    /**
     * 생성자
     * @param context 호스트 컨텍스트
     * @param theme 팝업 테마
     * @param wideLayout 넓은 레이아웃 여부
     * @param strings 화면에서 사용할 텍스트 리소스
     * @param fullScreen 전체 화면 여부
     * @param listType 리스트 타입 (2 : 피드 히스토리)
     */
    public CampaignHistoryDialog(Context context, int theme, boolean wideLayout, ResourceStrings strings, boolean fullScreen, int listType) {
        // useCustomUsn is false, so the usn comes from the SDK settings; a listType of 2 makes
        // parseHistory prefer FeedTitle over Title.
        super(context, theme);
        hostContext = context;
        this.theme = theme;
        this.wideLayout = wideLayout;
        this.strings = strings;
        this.fullScreen = fullScreen;
        useCustomUsn = false;
        this.listType = listType;
    }

    private LinearLayout rootLayout;   // 레이아웃 컨테이너
    private ListView listView;
    private HistoryAdapter adapter;
    /**
     * The single list instance shared with HistoryAdapter; parseHistory clears and refills it in
     * place, so the adapter sees the new rows once notifyDataSetChanged runs.
     */
    private ArrayList<CampaignHistoryItem> items;
    /**
     * List footer whose text is set only when a successful response holds zero campaigns; in every
     * other case it stays blank.
     */
    private TextView emptyView;
    /**
     * Both are set in onCreate before requestHistory runs, which reads them.
     */
    private AdParameters userInfo;
    private ApNetworkController requester;

    private boolean useCustomUsn;
    private String  customUsn;
    private int listType; // 2 : 피드 히스토리

    /**
     * At most one loading dialog is kept, because showLoading dismisses the previous one before
     * creating another.
     */
    private PopupDialogs.LoadingDialog loadingDialog;

    private PopupDialogs.ErrorDialog errorDialog;

    // 팝업 레이아웃 생성
    private void initLayout() {
        // The top bar has a fixed height, and the content view uses height 0 with weight 1, so it
        // fills everything below the bar.
        rootLayout = new LinearLayout(hostContext);
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));//가로,세로
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.addView(createTopBar());
        rootLayout.addView(createContentView());
        setContentView(rootLayout);
    }

    // 팝업 상단바 생성
    private RelativeLayout createTopBar() {
        int textColor = StyleConfig.getInstance().getInt("TOP_BAR_TEXT_COLOR");

        TextView titleTextView = new TextView(hostContext.getApplicationContext());
        ImageView backView = new ImageView(hostContext.getApplicationContext());

        RelativeLayout rel = new RelativeLayout(hostContext);
        int hGapDp = StyleConfig.getInstance().getInt("TOP_BAR_HEIGHT");

        // The bar height comes from the TOP_BAR_HEIGHT style value in dp; the close area below
        // reuses the same value, so it spans the full bar height.
        rel.setLayoutParams(new RelativeLayout.LayoutParams( LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(hostContext, hGapDp)  ));
        rel.setBackgroundColor(StyleConfig.getInstance().getInt("TOP_BAR_BG_COLOR"));

        // 뒤로가기
        int backResourceId = StyleConfig.getInstance().getInt("TOP_BAR_BACK_BTN_RESOURCE_ID");
        APSize apSize = StyleConfig.getInstance().getSize("TOP_BAR_BACK_BTN_RESOURCE_SIZE");

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams( DisplayUtil.dpToPx(hostContext, apSize.getWidth()), DisplayUtil.dpToPx(hostContext, apSize.getHeight())  );
        layoutParams.leftMargin = DisplayUtil.dpToPx(hostContext, StyleConfig.getInstance().getInt("TOP_BAR_BACK_BTN_L_PADDING"));
        layoutParams.rightMargin = DisplayUtil.dpToPx(hostContext, StyleConfig.getInstance().getInt("TOP_BAR_BACK_BTN_R_PADDING"));
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        backView.setLayoutParams(layoutParams);
        // A style value of -100 selects the bundled asset image; any other value is passed to
        // setImageResource as a drawable id.
        if(backResourceId == -100){
            AssetImageLoader.load(hostContext, "igaw_ap_back_btn.png", backView, false);
        }else{
            backView.setImageResource(StyleConfig.getInstance().getInt("TOP_BAR_BACK_BTN_RESOURCE_ID"));
        }
        backView.setScaleType(ImageView.ScaleType.FIT_XY);

        // 타이틀 텍스트 설정 (리소스 값)
        int topBarTextSize = StyleConfig.getInstance().getInt("TOP_BAR_TEXT_SIZE_DP");
        boolean topBarBoldFlag = StyleConfig.getInstance().getBoolean("TOP_BAR_TEXT_BOLD");

        titleTextView.setIncludeFontPadding(false);
        titleTextView.setBackgroundColor(Color.TRANSPARENT);

        TextStyleUtil.applyStyle(titleTextView, strings.historyTitle, topBarTextSize, textColor, null, 0, 1, TextUtils.TruncateAt.END, topBarBoldFlag);

        titleTextView.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT ); //가로,세로
        // The title starts just after the back icon: its left margin is the sum of the back
        // button's left padding, right padding and width. For example, paddings of 10 and 8 dp and
        // a 24 dp icon give a 42 dp offset, each term converted to pixels separately.
        layoutParams2.leftMargin = DisplayUtil.dpToPx(hostContext, StyleConfig.getInstance().getInt("TOP_BAR_BACK_BTN_L_PADDING") ) + DisplayUtil.dpToPx(hostContext, StyleConfig.getInstance().getInt("TOP_BAR_BACK_BTN_R_PADDING") ) + DisplayUtil.dpToPx(hostContext, apSize.getWidth());
        layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titleTextView.setLayoutParams(layoutParams2);

        rel.addView(backView);
        rel.addView(titleTextView);

        //닫기 버튼
        LinearLayout closeLayout = new LinearLayout(hostContext.getApplicationContext());

        // A transparent 42 dp wide tap area on the left edge, covering the back icon. It is added
        // after the icon, so it lies on top and receives the touch that dismisses the dialog.
        RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(DisplayUtil.dpToPx(hostContext, 42), DisplayUtil.dpToPx(hostContext, hGapDp));
        lParams.addRule(RelativeLayout.CENTER_VERTICAL);
        lParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        closeLayout.setLayoutParams(lParams);
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        rel.addView(closeLayout);

        return rel;
    }

    // 팝업 컨텐츠 생성
    private LinearLayout createContentView() {
        LinearLayout contentLayout = new LinearLayout(hostContext);

        // Height 0 with weight 1 lets this view take all the vertical space left by the top bar.
        contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));//가로,세로
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setBackgroundColor(Color.WHITE);
        contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        contentLayout.setFocusable(true);
        contentLayout.setFocusableInTouchMode(true);

        // 상단 설명글
        TextView textView = new TextView(hostContext);
        LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textViewLayoutParams.gravity = Gravity.LEFT;
        textViewLayoutParams.topMargin = DisplayUtil.dpToPx(hostContext, 8);
        textViewLayoutParams.leftMargin = DisplayUtil.dpToPx(hostContext, 24);
        textViewLayoutParams.bottomMargin = DisplayUtil.dpToPx(hostContext, 24);
        textView.setLayoutParams(textViewLayoutParams);
        TextStyleUtil.applyStyle(textView, strings.historyDescription , 15, Color.parseColor("#585865"), null, 0, 0, TextUtils.TruncateAt.END, false);
        contentLayout.addView(textView);

        // 상단 구분 영역

        LinearLayout columnNameLayout = new LinearLayout(hostContext);
        // A 16 dp gray strip with no children, used as a divider between the description and the
        // list.
        LinearLayout.LayoutParams columnNameLayoutParams = new LinearLayout.LayoutParams( LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(hostContext, 16) );
        columnNameLayoutParams.bottomMargin = DisplayUtil.dpToPx(hostContext, 8);
        columnNameLayout.setLayoutParams(columnNameLayoutParams);
        columnNameLayout.setOrientation(LinearLayout.HORIZONTAL);
        columnNameLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        columnNameLayout.setBackgroundColor(Color.parseColor("#f2f2f5"));
        contentLayout.addView(columnNameLayout);

        // The list and adapter are created here, so parseHistory must not run before initLayout;
        // items would still be null.
        items = new ArrayList<>();
        listView = new ListView(hostContext);
        listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
        // The adapter receives the same list object that parseHistory later fills.
        adapter = new HistoryAdapter(hostContext, items);
        listView.setAdapter(adapter);
        listView.setDivider(new ColorDrawable(Color.TRANSPARENT));
        listView.setDividerHeight(DisplayUtil.dpToPx(hostContext, 1));
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        // empty view 추가
        emptyView = new TextView(hostContext );
        AbsListView.LayoutParams lParams2 = new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        emptyView.setPadding(0, DisplayUtil.dpToPx(hostContext, 15), 0, DisplayUtil.dpToPx(hostContext, 10));
        emptyView.setLayoutParams(lParams2);
        emptyView.setGravity(Gravity.CENTER);
        // The empty view is a footer, so it sits below any rows; it shows text only after an empty
        // successful result.
        listView.addFooterView(emptyView);

        contentLayout.addView(listView);

        return contentLayout;
    }

    /**
     * Builds each row in code from the shared items list: a date column, a title column that takes
     * the remaining width, and a right-aligned reward column.
     */
    private class HistoryAdapter extends BaseAdapter {
        private Context context;
        private List<CampaignHistoryItem> items;

        public HistoryAdapter(Context context, List<CampaignHistoryItem> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            if(items == null) return 0;
            return items.size();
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
        public View getView(int position, View view, ViewGroup parent) {

            LinearLayout layout = null;
            TextView numberTextView = null;
            TextView titleTextView = null;
            TextView rewardTextView = null;

            // A new row is built only when there is no recycled view to reuse; recycled rows are
            // found again through the ids 0, 1 and 2 set on their text views below.
            if(view == null){
                layout = new LinearLayout(context);

                layout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(context, 54)  ));
                layout.setGravity(Gravity.CENTER_VERTICAL);
                layout.setOrientation(LinearLayout.HORIZONTAL);

                numberTextView = new TextView(context);
                LinearLayout.LayoutParams numberTextViewLayoutParams;
                // The wide layout widens the date column from 42 to 142 dp; both keep 24 dp
                // margins on each side.
                if (wideLayout) {
                    numberTextViewLayoutParams = new LinearLayout.LayoutParams(DisplayUtil.dpToPx(context, 142), LayoutParams.MATCH_PARENT);
                } else {
                    numberTextViewLayoutParams = new LinearLayout.LayoutParams(DisplayUtil.dpToPx(context, 42), LayoutParams.MATCH_PARENT);
                }
                numberTextViewLayoutParams.leftMargin = DisplayUtil.dpToPx(context, 24);
                numberTextViewLayoutParams.rightMargin = DisplayUtil.dpToPx(context, 24);
                numberTextView.setLayoutParams(numberTextViewLayoutParams);
                numberTextView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL );
                numberTextView.setId(0);

                layout.addView(numberTextView);

                titleTextView = new TextView(context);
                LinearLayout.LayoutParams infoTextViewLayoutParams;
                if (wideLayout) {
                    // Width 0 with weight 1 gives the title whatever space the fixed date column
                    // and the wrap-content reward column leave.
                    infoTextViewLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
                } else {
                    infoTextViewLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
                }
                infoTextViewLayoutParams.rightMargin = DisplayUtil.dpToPx(context, 12);
                titleTextView.setLayoutParams(infoTextViewLayoutParams);
                titleTextView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL );
                titleTextView.setId(1);

                layout.addView(titleTextView);

                rewardTextView = new TextView(context);
                LinearLayout.LayoutParams accumTextViewLayoutParams;
                if (wideLayout) {
                    accumTextViewLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                } else {
                    accumTextViewLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                accumTextViewLayoutParams.rightMargin = DisplayUtil.dpToPx(context, 24);
                rewardTextView.setLayoutParams(accumTextViewLayoutParams);
                rewardTextView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL );
                rewardTextView.setId(2);

                layout.addView(rewardTextView);

            }else {
                layout = (LinearLayout) view;
                numberTextView = (TextView) layout.findViewById(0);
                titleTextView = (TextView) layout.findViewById(1);
                rewardTextView = (TextView) layout.findViewById(2);
            }

            // getView reads the row straight from items by position and does not use getItem.
            String date = items.get(position).getDate();
            SimpleDateFormat dateformatFull = new SimpleDateFormat("yy-MM-dd HH시mm분");              // 년 월 일 시 분
            SimpleDateFormat dateformatSimple = new SimpleDateFormat("MM.dd");          // 월 일


            String dateStr;
            try {
                // A date in the full pattern (two-digit year, month, day, then hour and minute
                // marked with Korean suffixes) is reduced to month and day joined by a dot. Any
                // other string, including the empty string parseHistory stores when Date is
                // missing, throws ParseException and is shown unchanged.
                Date dateObj = dateformatFull.parse(date);
                dateStr = dateformatSimple.format(dateObj);
            } catch (ParseException e) {
                e.printStackTrace();
                dateStr = items.get(position).getDate();
            }
            TextStyleUtil.applyStyle(numberTextView,  dateStr , 15, Color.parseColor("#3b3b46"), null, 0, 1, TextUtils.TruncateAt.END, false);

            // Title and reward are shown exactly as received, each on one line with an ellipsis at
            // the end when too long.
            TextStyleUtil.applyStyle(titleTextView, items.get(position).getTitle() , 16, Color.parseColor("#000000"), null, 0, 1, TextUtils.TruncateAt.END, false);

            TextStyleUtil.applyStyle(rewardTextView, items.get(position).getReward() , 16, Color.parseColor("#3182f6"), null, 0, 1, TextUtils.TruncateAt.END, false);

            return layout;
        }

    }

    // 캠페인 히스토리 요청
    private void requestHistory(){
        // The loading dialog is not cancelable. If building the JSON or sending the request
        // throws, the dialog is hidden and no error dialog appears.
        try {
            showLoading(false);

            // Only the language code of the default locale is sent, such as "ko" or "en", with no
            // country part.
            Locale systemLoc = Locale.getDefault();
            String language = systemLoc.getLanguage();

            JSONObject reqJson = new JSONObject();
            reqJson.put("app_key", userInfo.getAppKey());
            reqJson.put("adid", userInfo.getAdId());
            reqJson.put("language", language);
            // A custom usn applies only for the first constructor; when it is null or empty the
            // adid is sent as the usn.
            if (useCustomUsn) {
                if (customUsn != null && customUsn.length() > 0) {
                    reqJson.put("usn", customUsn);
                } else {
                    reqJson.put("usn", userInfo.getAdId());
                }
            } else {
                reqJson.put("usn", userInfo.getUsn());
            }
            // Test mode selects the staging host and otherwise the production host. Both calls use
            // request id 9, which onNetResponseListener routes to parseHistory.
            if( AdPopcornCore.testMode ){
                requester.requestWithJsonBody(9,  "https://api-staging.rewardads.example/ap/v1/sdk/media/campaignhistory", reqJson, this);
            }else{
                requester.requestWithJsonBody(9,  "https://api.rewardads.example/ap/v1/sdk/media/campaignhistory", reqJson, this);
            }

        }catch (Exception e){
            hideLoading();
        }
    }

    /**
     * Success needs a non-null response, a non-empty body, Result set to true and a non-null
     * CompletedCampaigns array. Any other case, or any exception such as a missing Result key,
     * ends in showErrorDialog.
     */
    private void parseHistory(ApiResponse apiResponse) {
        hideLoading();
        try {
            if( apiResponse != null ){
                if( apiResponse.getBody() != null && apiResponse.getBody().length() > 0 ){
                    JSONObject resultResponse = new JSONObject(apiResponse.getBody());
                    if( resultResponse.getBoolean("Result") ) {
                        if( resultResponse.has("CompletedCampaigns") && !resultResponse.isNull("CompletedCampaigns")) {
                            // 파싱 처리
                            JSONArray completedCampaigns = resultResponse.getJSONArray("CompletedCampaigns");
                            // Clearing first means a retry replaces the rows instead of adding to
                            // them.
                            if (items != null) {
                                items.clear();
                            }

                            for (int i = 0; i < completedCampaigns.length(); i++) {
                                JSONObject completedCampaign = completedCampaigns.getJSONObject(i);
                                // Missing or null fields become empty strings, so every campaign
                                // yields a row even with partial data.
                                String title = "";
                                if (completedCampaign.has("Title") && !completedCampaign.isNull("Title")) {
                                    title = completedCampaign.getString("Title");
                                }
                                // With listType 2 a present FeedTitle overrides Title; otherwise
                                // Title, or an empty string, is kept.
                                if (listType == 2) {
                                    if (completedCampaign.has("FeedTitle") && !completedCampaign.isNull("FeedTitle")) {
                                        title = completedCampaign.getString("FeedTitle");
                                    }
                                }
                                String date = "";
                                if (completedCampaign.has("Date") && !completedCampaign.isNull("Date")) {
                                    date = completedCampaign.getString("Date");
                                }
                                String reward = "";
                                if (completedCampaign.has("Reward") && !completedCampaign.isNull("Reward")) {
                                    reward = completedCampaign.getString("Reward");
                                }
                                CampaignHistoryItem campaignHistoryItem = new CampaignHistoryItem();
                                campaignHistoryItem.setTitle(title);
                                campaignHistoryItem.setDate(date);
                                campaignHistoryItem.setReward(reward);
                                items.add(campaignHistoryItem);
                            }
                            // A single refresh after the loop redraws the list once with all the
                            // new rows.
                            adapter.notifyDataSetChanged();
                            if (items != null && items.size() == 0) {
                                TextStyleUtil.applyStyle(emptyView, strings.noHistoryText, 12, Color.parseColor("#919191"), null, 0, 0, TextUtils.TruncateAt.END, false);
                            }
                            // Returning here is the only path that skips the error dialog.
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // hideLoading has already run at the top of this method, so this call does nothing
            // when the loading dialog was dismissed.
            hideLoading();
        }
        showErrorDialog();
    }

    /**
     * 로딩창 닫기
     */
    private void hideLoading() {
        // Clearing the reference after dismiss makes repeated calls do nothing; both
        // onNetResponseListener and parseHistory call this for the same response.
        try{
            if (loadingDialog != null){
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     *  Error 팝업 띄우기
     */
    private void showErrorDialog() {
        try {
            // Any earlier error dialog is closed first, so repeated failures do not stack dialogs.
            hideErrorDialog();

            String dialogTitle = strings.errorTitle;
            String message = strings.errorMessage;
            String positiveButton = strings.confirmText;
            String negativeButton = strings.retryText;

            View.OnClickListener positiveListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideErrorDialog();
                }
            };

            // The negative button is the retry action: it sends the request again, which opens a
            // new loading dialog, and then closes this error dialog.
            View.OnClickListener negativeListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    requestHistory();
                    hideErrorDialog();
                }
            };

            // -1 is passed through to the error dialog unchanged, together with both button
            // labels, both listeners and the layout flag.
            errorDialog = new PopupDialogs.ErrorDialog(hostContext, theme, dialogTitle, message, -1, positiveButton, positiveListener, negativeButton, negativeListener, wideLayout);

            // The error dialog cannot be cancelled, so the user must pick confirm or retry.
            errorDialog.setCancelable(false);
            errorDialog.show();
        }catch (Exception e){
        }

    }

    private void hideErrorDialog() {
        // The dialog is dismissed and its reference cleared only while it is showing.
        if( errorDialog != null ){
            if(errorDialog.isShowing()){
                errorDialog.dismiss();
                errorDialog = null;
            }
        }
    }

    /**
     * 네트워크 통신 시 로딩 팝업창 띄우기
     * 
     */
    public void showLoading(boolean cancelOnTouch) {
        // Any previous loading dialog is closed first. No new one is shown once the host activity
        // is finishing, since showing a dialog on a finishing activity would fail.
        try {
            hideLoading();
            if (((Activity) hostContext).isFinishing() == false) {
                loadingDialog = new PopupDialogs.LoadingDialog(hostContext, PopupDialogs.getThemeId(hostContext));
                loadingDialog.setCancelable(cancelOnTouch);
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttachedToWindow() {
        // A stored preference decides whether the dialog window may show over the lock screen; it
        // defaults to false when the value is absent.
        if( SharedPreferenceHelper.getInstance().getBoolean2(hostContext, "adpopcorn_sdk_flag", "use_flag_show_When_locked_sp", false)){
            getWindow()
                    .addFlags(
                            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    );
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style value is a percentage, divided by 100 to get a dim amount between 0 and 1; for
        // example, 60 gives 0.6.
        float dimAmount = StyleConfig.getInstance().getInt("DIALOG_BG_OPACITY") / 100f;       // 0 ~ 1
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        // Assigning flags replaces them with FLAG_DIM_BEHIND alone, so fullscreen is added
        // afterwards with setFlags.
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = dimAmount;
        getWindow().setAttributes(lpWindow); //백그라운드 dimmed..
        strings = ResourceStrings.getInstance();
        if(fullScreen){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Settings and the network controller must exist before requestHistory, and initLayout
        // must run first so that items, adapter and emptyView exist when the response arrives.
        userInfo = AdPopcornCore.getInstance(hostContext).getSdkSettings();
        requester = new ApNetworkController(hostContext);
        initLayout();
        requestHistory();
    }

    @Override
    public void onNetResponseListener(int requestId, ApiResponse response) {
        try{
            hideLoading();
            // Only request id 9 is handled, and other ids are ignored; the loading dialog is
            // hidden for any response.
            switch (requestId) {
                case 9: // 캠페인 히스토리 리스트 응답 처리
                    parseHistory(response);
                    break;
            }
        }catch (Exception e){

        }
    }
}
