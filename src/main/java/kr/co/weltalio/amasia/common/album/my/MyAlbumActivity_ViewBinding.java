/*
 * Connects MyAlbumActivity to its inflated layout. The constructor looks up each required view by
 * id, stores it in the activity's package-private fields, attaches one click listener per button
 * and loads the two sort-indicator drawables. unbind reverses this by clearing those fields and
 * detaching every listener the constructor attached. Because every lookup is required, the layout
 * must be set before construction, and unbind dereferences the stored button views, so it expects
 * the constructor to have run.
 */
package kr.co.weltalio.amasia.common.album.my;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class MyAlbumActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind clears the fields of the same activity it bound.
     */
    private MyAlbumActivity target;

    /**
     * The clickable views are held here so unbind can remove their listeners, including five that
     * the activity never stores.
     */
    private View naviBtnView;
    private View oldestBtnView;
    private View newestBtnView;
    private View backBtnView;
    private View postNewBtnView;
    private View postNewVideoBtnView;

    @UiThread
    public MyAlbumActivity_ViewBinding(MyAlbumActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, quoting the text given here, when
        // the id is absent or the view has another type.
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.oldestImageView = Utils.findRequiredViewAsType(source, R.id.oldest_img, "field 'oldestImageView'", ImageView.class);
        target.newestImageView = Utils.findRequiredViewAsType(source, R.id.newest_img, "field 'newestImageView'", ImageView.class);
        // The back button is found once as a plain View, cast to Button for the field, and reused
        // as the click target for onClickBackBtn.
        View backView = Utils.findRequiredView(source, R.id.back_button, "field 'backBtn' and method 'onClickBackBtn'");
        target.backBtn = Utils.castView(backView, R.id.back_button, "field 'backBtn'", Button.class);
        backBtnView = backView;
        backBtnView.setOnClickListener(new BackBtnAction(this, target));
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
        target.statusSortView = Utils.findRequiredViewAsType(source, R.id.nav_status_sort_view, "field 'statusSortView'",
                LinearLayout.class);
        target.textView1 = Utils.findRequiredViewAsType(source, R.id.textview1, "field 'textView1'", TextView.class);

        // These five views only get listeners. The quoted text names the activity method each
        // listener is meant for.
        naviBtnView = Utils.findRequiredView(source, R.id.navi_btn, "method 'onClickNaviBtn'");
        naviBtnView.setOnClickListener(new NaviBtnAction(this, target));
        oldestBtnView = Utils.findRequiredView(source, R.id.oldest, "method 'onClickSortByOldest'");
        oldestBtnView.setOnClickListener(new SortOldestAction(this, target));
        newestBtnView = Utils.findRequiredView(source, R.id.newest, "method 'onClickSortByNewest'");
        newestBtnView.setOnClickListener(new SortNewestAction(this, target));
        postNewBtnView = Utils.findRequiredView(source, R.id.post_new, "method 'onClickPostNew'");
        postNewBtnView.setOnClickListener(new PostNewAction(this, target));
        postNewVideoBtnView = Utils.findRequiredView(source, R.id.post_new_video, "method 'onClickPostNewVideo'");
        postNewVideoBtnView.setOnClickListener(new PostNewVideoAction(this, target));


        // Both drawables are resolved from the layout's context once per binding.
        Context context = source.getContext();

        target.onImage = ContextCompat.getDrawable(context, R.drawable.icon_mypage_select_on);
        target.offImage = ContextCompat.getDrawable(context, R.drawable.icon_mypage_select);
    }

    @Override
    public void unbind() {
        MyAlbumActivity target = this.target;

        // Clearing these fields drops the activity's references to the layout's views.
        target.drawer = null;
        target.recyclerView = null;
        target.oldestImageView = null;
        target.newestImageView = null;
        target.backBtn = null;
        target.emptyView = null;
        target.statusSortView = null;
        target.textView1 = null;

        // Each listener is removed before its view reference is nulled, because once the field is
        // null the view can no longer be reached.
        naviBtnView.setOnClickListener(null);
        naviBtnView = null;
        oldestBtnView.setOnClickListener(null);
        oldestBtnView = null;
        newestBtnView.setOnClickListener(null);
        newestBtnView = null;
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        postNewBtnView.setOnClickListener(null);
        postNewBtnView = null;
        postNewVideoBtnView.setOnClickListener(null);
        postNewVideoBtnView = null;
    }
}
