// Stand-in for the IGAWorks adpopcorn SDK dialog
// com.igaworks.adpopcorn.activity.dialog.history.HistoryOfferWallDialog: the offer wall of the
// history style (OFFERWALL_TOSS_MEDIA_MODE); with no ad network it is the same plain screen.
package com.igaworks.adpopcorn.activity.dialog.history;

import android.app.Activity;

import com.igaworks.adpopcorn.activity.dialog.OfferWallDialog;
import com.igaworks.adpopcorn.cores.common.ResourceStrings;

public class HistoryOfferWallDialog extends OfferWallDialog {

    public HistoryOfferWallDialog(Activity activity, int theme, boolean isLandscape, ResourceStrings strings, boolean transparentMode, String token) {
        super(activity, theme, isLandscape, strings, transparentMode, token);
    }
}
