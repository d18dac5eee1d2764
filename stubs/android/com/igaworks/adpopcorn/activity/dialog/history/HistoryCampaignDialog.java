// Stand-in for the IGAWorks adpopcorn SDK dialog
// com.igaworks.adpopcorn.activity.dialog.history.HistoryCampaignDialog: the campaign page of the
// history style; the same page as CampaignDialog, and a close listener (may be null) that hears
// when it is dismissed.
package com.igaworks.adpopcorn.activity.dialog.history;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.igaworks.adpopcorn.activity.dialog.CampaignDialog;
import com.igaworks.adpopcorn.cores.common.ResourceStrings;
import com.igaworks.adpopcorn.cores.model.Campaign;

public class HistoryCampaignDialog extends CampaignDialog {
    private final View.OnClickListener closeListener;

    public HistoryCampaignDialog(Context context, int theme, Campaign campaign, ResourceStrings strings, View.OnClickListener joinListener, View.OnClickListener closeListener) {
        super(context, theme, campaign, strings, joinListener, false, false);
        this.closeListener = closeListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (closeListener != null) {
            closeListener.onClick(null);
        }
    }
}
