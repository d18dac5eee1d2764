package kr.co.weltalio.amasia.ui;

import android.view.View;

import kr.co.weltalio.amasia.model.Emoticon;

class EmoticonClickListener implements View.OnClickListener {

    final EmoticonDialog dialog;

    EmoticonClickListener(EmoticonDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // The tag is the Emoticon that EmoticonPagerAdapter set on each image slot.
        Emoticon emoticon = (Emoticon)v.getTag();
        // The selection is reported before the dialog closes; listener must be non-null.
        dialog.listener.onEmoticonSelected(emoticon);
        dialog.dismiss();
    }

}
