// Stand-in for the IGAWorks adpopcorn SDK dialog com.igaworks.adpopcorn.activity.dialog.PopupAdDialog:
// one popup ad (image for the orientation, title, description, reward). Tapping it opens the
// campaign page; "don't show today" hides this popup for the day; close dismisses.
package com.igaworks.adpopcorn.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igaworks.adpopcorn.cores.AdPopcornCore;
import com.igaworks.adpopcorn.cores.SharedPreferenceHelper;
import com.igaworks.adpopcorn.cores.common.DisplayUtil;
import com.igaworks.adpopcorn.cores.common.ImageLoader;
import com.igaworks.adpopcorn.cores.common.ResourceStrings;
import com.igaworks.adpopcorn.cores.model.PopupAd;

public class PopupAdDialog extends Dialog {

    public PopupAdDialog(final Activity activity, int theme, boolean isLandscape, final PopupAd popupAd) {
        super(activity, theme);
        ResourceStrings strings = ResourceStrings.getInstance();
        int padding = DisplayUtil.dpToPx(activity, 15);
        LinearLayout root = new LinearLayout(activity);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.parseColor("#99000000"));
        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundColor(Color.WHITE);
        card.setPadding(padding, padding, padding, padding);
        root.addView(card, new LinearLayout.LayoutParams(DisplayUtil.dpToPx(activity, isLandscape ? 400 : 300), LinearLayout.LayoutParams.WRAP_CONTENT));

        View.OnClickListener openListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdPopcornCore core = AdPopcornCore.getInstance(activity);
                core.collectAction("click_popup_ad", popupAd.getKey());
                core.openCampaignPage(activity, popupAd.getKey(), null);
                dismiss();
            }
        };
        ImageView imageView = new ImageView(activity);
        imageView.setAdjustViewBounds(true);
        imageView.setOnClickListener(openListener);
        card.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ImageLoader.load(activity, isLandscape ? popupAd.getLandscapeImageUrl() : popupAd.getPortraitImageUrl(), imageView, 0, 0, null);
        TextView titleView = new TextView(activity);
        titleView.setText(popupAd.getTitle());
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(17);
        titleView.setOnClickListener(openListener);
        card.addView(titleView);
        TextView descriptionView = new TextView(activity);
        descriptionView.setText(popupAd.getDescription());
        card.addView(descriptionView);
        TextView rewardView = new TextView(activity);
        rewardView.setText(popupAd.getReward());
        rewardView.setTextColor(Color.parseColor("#3182f6"));
        card.addView(rewardView);

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setGravity(Gravity.END);
        card.addView(buttons);
        Button hideButton = new Button(activity);
        hideButton.setText(strings.todayHideText);
        hideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferenceHelper.getInstance().saveHiddenPopupTime(activity, popupAd.getKey());
                dismiss();
            }
        });
        buttons.addView(hideButton);
        Button closeButton = new Button(activity);
        closeButton.setText(strings.closeButtonText);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        buttons.addView(closeButton);
        setContentView(root);
    }
}
