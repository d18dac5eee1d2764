/*
 * Flips the activity's translate flag, then shows translateSwitchView while translation is on and
 * sets it to GONE otherwise. The flag is read back after it is set, so the view follows the stored
 * value.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.view.View;

class TranslateToggleListener implements View.OnClickListener {
    final TranslateSwitchClickListener parent;

    TranslateToggleListener(TranslateSwitchClickListener translateSwitchClickListener) {
        this.parent = translateSwitchClickListener;
    }

    public void onClick(View p) {
        this.parent.activity.setTranslateEnabled(this.parent.activity.isTranslateEnabled() ^ true);
        if (this.parent.activity.isTranslateEnabled()) {
            this.parent.activity.translateSwitchView.setVisibility(View.VISIBLE);
        } else {
            this.parent.activity.translateSwitchView.setVisibility(View.GONE);
        }
    }
}
