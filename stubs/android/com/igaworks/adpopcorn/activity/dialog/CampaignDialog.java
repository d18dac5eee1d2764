// Stand-in for the IGAWorks adpopcorn SDK dialog com.igaworks.adpopcorn.activity.dialog.CampaignDialog:
// one campaign's page (title, description, reward) with a join button that runs the caller's
// join listener, and a close button.
package com.igaworks.adpopcorn.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igaworks.adpopcorn.cores.common.DisplayUtil;
import com.igaworks.adpopcorn.cores.common.ResourceStrings;
import com.igaworks.adpopcorn.cores.model.Campaign;

public class CampaignDialog extends Dialog {

    // fullscreen fills the screen instead of showing a centred card.
    public CampaignDialog(Context context, int theme, Campaign campaign, ResourceStrings strings, View.OnClickListener joinListener, boolean isLandscape, boolean fullscreen) {
        super(context, theme);
        int padding = DisplayUtil.dpToPx(context, 20);
        LinearLayout root = new LinearLayout(context);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.parseColor("#99000000"));
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundColor(Color.WHITE);
        card.setPadding(padding, padding, padding, padding);
        int width = fullscreen ? LinearLayout.LayoutParams.MATCH_PARENT : DisplayUtil.dpToPx(context, isLandscape ? 400 : 300);
        root.addView(card, new LinearLayout.LayoutParams(width, fullscreen ? LinearLayout.LayoutParams.MATCH_PARENT : LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView titleView = new TextView(context);
        titleView.setText(campaign.getTitle());
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(17);
        card.addView(titleView);
        TextView descriptionView = new TextView(context);
        descriptionView.setText(campaign.getDescription());
        descriptionView.setPadding(0, padding / 2, 0, padding / 2);
        card.addView(descriptionView);
        TextView rewardView = new TextView(context);
        rewardView.setText(campaign.getRewardText());
        rewardView.setTextColor(Color.parseColor("#3182f6"));
        card.addView(rewardView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        card.addView(buttons);
        Button closeButton = new Button(context);
        closeButton.setText(strings.closeButtonText);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        buttons.addView(closeButton);
        Button joinButton = new Button(context);
        joinButton.setText(strings.joinButtonText);
        joinButton.setOnClickListener(joinListener);
        buttons.addView(joinButton);
        setContentView(root);
    }
}
