/*
 * Pop-up menu shown on a member's long press, offering follow or unfollow, chat, album, report and
 * block or unblock. Its state comes from the follow and block managers: follow state when it is
 * built and block state in onCreate. Each tap dismisses it and passes the chosen action and the
 * user to the listener given at construction.
 */
package kr.co.weltalio.amasia.main.memberlist;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.followinglist.FollowingManager;
import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.util.Gender;

public class MemberLongClickMenuDialog extends Dialog {

    private UserModel user;
    private boolean isFollowing;
    private OnMenuActionListener listener;

    public MemberLongClickMenuDialog(Context context, UserModel user, OnMenuActionListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.listener = listener;
        this.user = user;
        // Follow state is read once here, so both the label and the Follow or UnFollow action
        // reflect the state at creation, not at tap time.
        this.isFollowing = FollowingManager.getInstance().isFollowing(user.getUserId());
    }

    TextView nameTextView;
    TextView followingTextView;
    String unFollowTitle;
    int redColor;
    Drawable favoriteOn;
    ImageView followingImageView;
    TextView menuBlockTextView;

    /**
     * Called by the click listeners from MemberLongClickMenuDialog_ViewBinding for each menu item;
     * the view id picks the action.
     */
    void onClick(View v) {
        MenuAction menuAction;
        switch (v.getId()) {
            case R.id.menu_following:
                menuAction = isFollowing ? MenuAction.UnFollow : MenuAction.Follow;
                break;
            case R.id.menu_chat:
                menuAction = MenuAction.Chat;
                break;
            case R.id.menu_album:
                menuAction = MenuAction.Album;
                break;
            case R.id.menu_report:
                menuAction = MenuAction.Report;
                break;
            case R.id.menu_block:
                menuAction = MenuAction.Block;
                break;
            default:
                // An unknown id still reaches the listener, with a null action, so listeners must
                // handle null.
                menuAction = null;
        }

        // The dialog is dismissed before the callback, so a listener that opens another dialog is
        // not stacked over this menu.
        dismiss();
        listener.onMenuAction(menuAction, user);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_member_long_click_menu);
        // Binding must come after setContentView, because the menu views only exist once the
        // layout is set.
        ButterKnife.bind(this);

        nameTextView.setText(user.getNickname());

        // The default layout shows the follow state, so only the following case needs changes to
        // text, colour and icon.
        if (isFollowing) {
            followingTextView.setText(unFollowTitle);
            followingTextView.setTextColor(redColor);
            followingImageView.setImageDrawable(favoriteOn);
        }

        // The album entry and its underline are hidden for male users, so a Album action can only
        // come from female or other profiles.
        if (user.getGender() == Gender.MALE) {
            findViewById(R.id.menu_album).setVisibility(View.GONE);
            findViewById(R.id.album_underline).setVisibility(View.GONE);
        }

        if (BlockManager.getInstance().isBlocked(user.getUserId())) {
            menuBlockTextView.setText(R.string.member_list_popup_unblock);
        } else {
            menuBlockTextView.setText(R.string.member_list_popup_block);
        }
    }

    public interface OnMenuActionListener {
        void onMenuAction(MenuAction action, UserModel user);
    }

    public enum MenuAction {
        Follow, UnFollow, Chat, Album, Report, Block
    }

}
