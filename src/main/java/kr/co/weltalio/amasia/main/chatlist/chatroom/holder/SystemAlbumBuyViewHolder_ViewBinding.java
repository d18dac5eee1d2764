/*
 * Connects SystemAlbumBuyViewHolder's four view fields to views in its layout and clears them on
 * unbind, following ButterKnife's Unbinder contract. The constructor must run before the holder's
 * bind, because bind writes to all four fields.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.holder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class SystemAlbumBuyViewHolder_ViewBinding implements Unbinder {
    private SystemAlbumBuyViewHolder target;

    @UiThread
    public SystemAlbumBuyViewHolder_ViewBinding(SystemAlbumBuyViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view has a
        // different type. The quoted field name is used in that error message.
        target.descTextview = Utils.findRequiredViewAsType(source, R.id.text1, "field 'descTextview'", TextView.class);
        target.pinTextview = Utils.findRequiredViewAsType(source, R.id.text2, "field 'pinTextview'", TextView.class);
        target.timeTextview = Utils.findRequiredViewAsType(source, R.id.text3, "field 'timeTextview'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        SystemAlbumBuyViewHolder target = this.target;
        // unbind may succeed only once; a second call throws because target has already been set
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.descTextview = null;
        target.pinTextview = null;
        target.timeTextview = null;
        target.imageView = null;
    }
}
