/*
 * Binds the activity's listView field to the listview id and fails at bind time if the layout
 * lacks it; unbind drops only this binding's own target reference.
 */
package kr.co.weltalio.amasia.main.myinfo.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import kr.co.weltalio.amasia.R;

public class PushMessageViewActivity_ViewBinding implements Unbinder {
    private PushMessageViewActivity target;

    @UiThread
    public PushMessageViewActivity_ViewBinding(PushMessageViewActivity target, View view) {
        this.target = target;

        target.listView = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.listview, "field 'listView'", ListView.class);
    }

    @Override
    public void unbind() {
        target = null;
    }
}
