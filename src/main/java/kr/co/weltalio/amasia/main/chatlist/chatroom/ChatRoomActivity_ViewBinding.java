/*
 * Connects a ChatRoomActivity to its inflated layout. The constructor looks up each required view
 * under the root view and stores it in the activity's fields. It attaches debounced click
 * listeners that call the activity's handler methods, and reads one dimension and three drawables
 * into the activity. unbind reverses this: it clears the view fields and detaches every listener
 * it attached, and it may be called only once.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.chatlist.chatroom.bottom.ChatRoomBottomView;

/**
 * Implements ButterKnife's Unbinder: each instance binds one activity in its constructor and
 * releases it in a single unbind call.
 */
public class ChatRoomActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared at the start of unbind; null therefore means the binding
     * has already been released.
     */
    private ChatRoomActivity target;

    /**
     * Each clickable view is kept here so unbind can remove its listener, including the views that
     * have no matching field on the activity (navi, star, emoticon and so on).
     */
    private View backBtnView;
    private View heartBtnView;
    private View sendBtnView;
    private View navGalleryBtnView;
    private View naviBtnView;
    private View starBtnView;
    private View emoticonBtnView;
    private View plusBtnView;
    private View exitBtnView;
    private View deleteAllBtnView;
    private View makeRoomNameBtnView;
    private View choiceRoomColorBtnView;
    private View choiceRoomNameColorBtnView;
    private View user1LayoutView;
    private View user2LayoutView;
    private View pinChangeAreaView;

    /**
     * Must run on the UI thread. source is the root view searched by id. Each Utils lookup throws
     * if the id is missing under source or the view has the wrong type, and uses the quoted
     * description in its error message, so a layout lacking any listed id fails here rather than
     * later.
     */
    @UiThread
    public ChatRoomActivity_ViewBinding(final ChatRoomActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType combines the required lookup with a checked cast to the given
        // class.
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.msgEditText = Utils.findRequiredViewAsType(source, R.id.message_edittext, "field 'msgEditText'", EditText.class);
        // Scratch variable reused for each clickable view, so it can be stored both in the
        // activity field and in this binding's own field.
        View view;
        // Bound-and-clickable pattern: find the view, cast it into the activity field, keep the
        // raw view for unbind, then attach the listener; the same four steps repeat for heart,
        // send and gallery.
        view = Utils.findRequiredView(source, R.id.back_button, "field 'backBtn' and method 'onClickBackBtn'");
        target.backBtn = Utils.castView(view, R.id.back_button, "field 'backBtn'", Button.class);
        backBtnView = view;
        // The anonymous listener captures the final target parameter, so it keeps calling this
        // activity until unbind removes it; DebouncingOnClickListener drops a repeat tap that
        // arrives before the previous click has been released on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBackBtn();
            }
        });
        target.pinTextView = Utils.findRequiredViewAsType(source, R.id.pin_textview, "field 'pinTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.heart_btn, "field 'heartBtn' and method 'onClickHeartBtn'");
        target.heartBtn = Utils.castView(view, R.id.heart_btn, "field 'heartBtn'", ImageButton.class);
        heartBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickHeartBtn();
            }
        });
        target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", ChatRoomBottomView.class);
        target.customViewContainer = Utils.findRequiredViewAsType(source, R.id.custom_view_container, "field 'customViewContainer'", FrameLayout.class);
        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
        // Bound as a plain View with no cast, since only visibility-style operations need it.
        target.blockView = Utils.findRequiredView(source, R.id.block_view, "field 'blockView'");
        target.editTextArea = Utils.findRequiredViewAsType(source, R.id.edit_text_area, "field 'editTextArea'", LinearLayout.class);
        target.blockCancelView = Utils.findRequiredView(source, R.id.block_cancel_view, "field 'blockCancelView'");
        view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'onClickSendBtn'");
        target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", Button.class);
        sendBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSendBtn();
            }
        });
        target.user1NameTextView = Utils.findRequiredViewAsType(source, R.id.user1_name_textview, "field 'user1NameTextView'", TextView.class);
        target.user2NameTextView = Utils.findRequiredViewAsType(source, R.id.user2_name_textview, "field 'user2NameTextView'", TextView.class);
        target.user1ImageView = Utils.findRequiredViewAsType(source, R.id.user1_imageview, "field 'user1ImageView'", ImageView.class);
        target.user2ImageView = Utils.findRequiredViewAsType(source, R.id.user2_imageview, "field 'user2ImageView'", ImageView.class);
        target.navGalleryImageView = Utils.findRequiredViewAsType(source, R.id.gallery_imageview, "field 'navGalleryImageView'", ImageView.class);
        target.navGalleryNewImageView = Utils.findRequiredViewAsType(source, R.id.gallery_new_imageview, "field 'navGalleryNewImageView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.nav_gallery_btn, "field 'navGalleryButton' and method 'onClickNavGalleryBtn'");
        target.navGalleryButton = Utils.castView(view, R.id.nav_gallery_btn, "field 'navGalleryButton'", Button.class);
        navGalleryBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickNavGalleryBtn();
            }
        });
        target.translateView = Utils.findRequiredView(source, R.id.translate_view, "field 'translateView'");
        target.translateBottomLineView = Utils.findRequiredView(source, R.id.translate_bottom_line, "field 'translateBottomLineView'");
        target.translateTextView = Utils.findRequiredViewAsType(source, R.id.translate_textview, "field 'translateTextView'", TextView.class);
        // The translate switch is looked up under the id R.id.on.
        target.translateSwitchView = Utils.findRequiredView(source, R.id.on, "field 'translateSwitchView'");
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipy, "field 'refreshLayout'", SwipyRefreshLayout.class);
        target.bgView = Utils.findRequiredView(source, R.id.bg_view, "field 'bgView'");
        target.bgImageView = Utils.findRequiredViewAsType(source, R.id.bg_imageview, "field 'bgImageView'", ImageView.class);
        // Method-only bindings start here: the views get no activity field and are kept only in
        // this class so unbind can clear their listeners.
        view = Utils.findRequiredView(source, R.id.navi_btn, "method 'onClickNaviBtn'");
        naviBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickNaviBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.star_btn, "method 'onClickSendStarBtn'");
        starBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSendStarBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.emoticon_btn, "method 'onClickEmoticonBtn'");
        emoticonBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEmoticonBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.plus_btn, "method 'onClickPlusBtn'");
        plusBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPlusBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.exit_btn, "method 'onClickExitBtn'");
        exitBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickExitBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_all_btn, "method 'onClickDeleteAllBtn'");
        deleteAllBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDeleteAllBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.make_roomname_btn, "method 'onClickMakeRoomNameBtn'");
        makeRoomNameBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickMakeRoomNameBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.choice_room_color_btn, "method 'onClickChoiceRoomColorBtn'");
        choiceRoomColorBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickChoiceRoomColorBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.choice_roomname_color_btn, "method 'onClickChoiceRoomNameColorBtn'");
        choiceRoomNameColorBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickChoiceRoomNameColorBtn();
            }
        });
        // Both user layouts call the same onClickUserLayout and pass the clicked view, so the view
        // argument is the only thing that differs between the two.
        view = Utils.findRequiredView(source, R.id.user1_layout, "method 'onClickUserLayout'");
        user1LayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickUserLayout(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.user2_layout, "method 'onClickUserLayout'");
        user2LayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickUserLayout(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pin_change_area, "method 'onClickChangePin'");
        pinChangeAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickChangePin();
            }
        });

        // Non-view resources are resolved through the source view's context.
        Context context = source.getContext();
        Resources res = context.getResources();
        // getDimensionPixelSize converts the dimension to whole pixels, rounding, and keeps a
        // nonzero size at least 1.
        target.bottomViewHeight = res.getDimensionPixelSize(R.dimen.chat_bottom_height);
        // ContextCompat.getDrawable returns the drawable in a way that works across SDK levels;
        // heartOff and heartOn are the two states of the heart button, and lock is a separate
        // icon.
        target.heartOff = ContextCompat.getDrawable(context, R.drawable.icon_top_favorite);
        target.heartOn = ContextCompat.getDrawable(context, R.drawable.icon_top_favorite_on);
        target.lock = ContextCompat.getDrawable(context, R.drawable.icon_chatroom_menu_deactive);
    }

    /**
     * Releases the binding; a second call throws IllegalStateException because target was nulled
     * by the first.
     */
    @Override
    public void unbind() {
        ChatRoomActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so the bound state is dropped even if a later
        // step throws.
        this.target = null;

        // Only view fields are nulled; bottomViewHeight and the three drawables stay set on the
        // activity.
        target.drawer = null;
        target.recyclerView = null;
        target.msgEditText = null;
        target.backBtn = null;
        target.pinTextView = null;
        target.heartBtn = null;
        target.bottomView = null;
        target.customViewContainer = null;
        target.fragmentContainer = null;
        target.blockView = null;
        target.editTextArea = null;
        target.blockCancelView = null;
        target.sendBtn = null;
        target.user1NameTextView = null;
        target.user2NameTextView = null;
        target.user1ImageView = null;
        target.user2ImageView = null;
        target.navGalleryImageView = null;
        target.navGalleryNewImageView = null;
        target.navGalleryButton = null;
        target.translateView = null;
        target.translateBottomLineView = null;
        target.translateTextView = null;
        target.translateSwitchView = null;
        target.refreshLayout = null;
        target.bgView = null;
        target.bgImageView = null;

        // Removing each listener breaks the view-to-listener-to-activity reference chain, so the
        // views no longer hold the activity alive; each stored view is then nulled too.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        heartBtnView.setOnClickListener(null);
        heartBtnView = null;
        sendBtnView.setOnClickListener(null);
        sendBtnView = null;
        navGalleryBtnView.setOnClickListener(null);
        navGalleryBtnView = null;
        naviBtnView.setOnClickListener(null);
        naviBtnView = null;
        starBtnView.setOnClickListener(null);
        starBtnView = null;
        emoticonBtnView.setOnClickListener(null);
        emoticonBtnView = null;
        plusBtnView.setOnClickListener(null);
        plusBtnView = null;
        exitBtnView.setOnClickListener(null);
        exitBtnView = null;
        deleteAllBtnView.setOnClickListener(null);
        deleteAllBtnView = null;
        makeRoomNameBtnView.setOnClickListener(null);
        makeRoomNameBtnView = null;
        choiceRoomColorBtnView.setOnClickListener(null);
        choiceRoomColorBtnView = null;
        choiceRoomNameColorBtnView.setOnClickListener(null);
        choiceRoomNameColorBtnView = null;
        user1LayoutView.setOnClickListener(null);
        user1LayoutView = null;
        user2LayoutView.setOnClickListener(null);
        user2LayoutView = null;
        pinChangeAreaView.setOnClickListener(null);
        pinChangeAreaView = null;
    }
}
