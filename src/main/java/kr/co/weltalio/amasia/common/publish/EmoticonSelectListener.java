/*
 * Sends a picked emoticon straight into the publisher chat room as an "emoticon" message whose
 * content is the emoticon's toString form.
 */
package kr.co.weltalio.amasia.common.publish;

import kr.co.weltalio.amasia.model.Emoticon;
import kr.co.weltalio.amasia.ui.EmoticonDialog;

class EmoticonSelectListener implements EmoticonDialog.OnEmoticonSelectedListener {

    final PublisherChatroomActivity activity;

    EmoticonSelectListener( PublisherChatroomActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onEmoticonSelected(Emoticon emoticon) {
        activity.sendMessage("emoticon", emoticon.toString());
    }

}
