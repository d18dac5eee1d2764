/*
 * Connects BlockListActivity to its layout. The constructor looks up the list view and the
 * empty-list placeholder, failing if either id is missing, and loads both gender icons through the
 * view's context. unbind clears the two view fields and the stored target, and may be called only
 * once.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.block;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class BlockListActivity_ViewBinding implements Unbinder {
    private BlockListActivity target;

    @UiThread
    public BlockListActivity_ViewBinding(BlockListActivity target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.setting_block_listview, "field 'listView'", ListView.class);
        target.defBackground = Utils.findRequiredViewAsType(source, R.id.setting_block_layout1, "field 'defBackground'", LinearLayout.class);

        Context context = source.getContext();
        // These drawables are not cleared by unbind; only the two view fields are.
        target.femaleDrawable = ContextCompat.getDrawable(context, R.drawable.icon_main_female);
        target.maleDrawable = ContextCompat.getDrawable(context, R.drawable.icon_main_male);
    }

    @Override
    public void unbind() {
        BlockListActivity target = this.target;
        // A second unbind throws, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.defBackground = null;
    }
}
