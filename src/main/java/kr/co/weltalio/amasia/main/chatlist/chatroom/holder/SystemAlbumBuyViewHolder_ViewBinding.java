package kr.co.weltalio.amasia.main.chatlist.chatroom.holder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.d_2;

import kr.co.weltalio.amasia.R;

public class SystemAlbumBuyViewHolder_ViewBinding implements Unbinder {
    private SystemAlbumBuyViewHolder target;

    @UiThread
    public SystemAlbumBuyViewHolder_ViewBinding(SystemAlbumBuyViewHolder target, View source) {
        this.target = target;

        // Uses the same text1, text2 and text3 ids as the pin-message binding, so its layout must
        // carry those ids.
        target.descTextview = d_2.b(source, R.id.text1, "field 'descTextview'", TextView.class);
        target.pinTextview = d_2.b(source, R.id.text2, "field 'pinTextview'", TextView.class);
        target.timeTextview = d_2.b(source, R.id.text3, "field 'timeTextview'", TextView.class);
        // image_view is the only id this row needs beyond the other system rows.
        target.imageView = d_2.b(source, R.id.image_view, "field 'imageView'", ImageView.class);
    }
}
