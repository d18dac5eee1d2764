// Stand-in for the IGAWorks adpopcorn SDK dialog com.igaworks.adpopcorn.activity.dialog.OfferWallDialog.
// No ad network stands behind this SDK, so the offer wall is a plain screen: the themed title bar
// (ApStyleManager's title and colours) and a note that no offers are available. However it is
// closed, the app's IAdPOPcornEventListener hears OnClosedOfferWallPage.
package com.igaworks.adpopcorn.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.igaworks.adpopcorn.cores.AdPopcornCore;
import com.igaworks.adpopcorn.cores.SharedPreferenceHelper;
import com.igaworks.adpopcorn.cores.common.DisplayUtil;
import com.igaworks.adpopcorn.cores.common.ResourceStrings;
import com.igaworks.adpopcorn.style.StyleConfig;

public class OfferWallDialog extends Dialog {
    protected final Activity activity;
    protected final ResourceStrings strings;
    protected final String token;

    public OfferWallDialog(final Activity activity, int theme, boolean isLandscape, ResourceStrings strings, boolean transparentMode, String token) {
        super(activity, theme);
        this.activity = activity;
        this.strings = strings;
        this.token = token;

        StyleConfig style = StyleConfig.getInstance();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(transparentMode ? Color.parseColor("#cc000000") : style.getInt("CAMPAIGN_LIST_BG_COLOR"));

        RelativeLayout topBar = new RelativeLayout(activity);
        topBar.setBackgroundColor(style.getInt("TOP_BAR_BG_COLOR"));
        root.addView(topBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(activity, style.getInt("TOP_BAR_HEIGHT"))));

        TextView titleView = new TextView(activity);
        String title = style.getString("OFFERWALL_TITLE");
        titleView.setText(title != null && title.length() > 0 ? title : strings.offerwallTitle);
        titleView.setTextColor(style.getInt("TOP_BAR_TEXT_COLOR"));
        titleView.setTextSize(style.getInt("TOP_BAR_TEXT_SIZE_DP"));
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        topBar.addView(titleView, titleParams);

        TextView closeView = new TextView(activity);
        closeView.setText(strings.closeButtonText);
        closeView.setTextColor(style.getInt("TOP_BAR_TEXT_COLOR"));
        closeView.setGravity(Gravity.CENTER);
        int padding = DisplayUtil.dpToPx(activity, 15);
        closeView.setPadding(padding, 0, padding, 0);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        topBar.addView(closeView, closeParams);

        TextView emptyView = new TextView(activity);
        emptyView.setText(strings.noOffersMessage);
        emptyView.setTextColor(transparentMode ? Color.WHITE : Color.parseColor("#585865"));
        emptyView.setTextSize(15);
        emptyView.setGravity(Gravity.CENTER);
        root.addView(emptyView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        setContentView(root);
        if (SharedPreferenceHelper.getInstance().getBoolean2(activity, "adpopcorn_sdk_flag", "use_flag_show_When_locked_sp", false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                AdPopcornCore.getInstance(activity).onOfferWallClosed();
            }
        });
    }
}
