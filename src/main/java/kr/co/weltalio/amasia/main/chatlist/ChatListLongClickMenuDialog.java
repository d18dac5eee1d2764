/*
 * Shows a title-less popup with a transparent background listing actions for one chat partner, and
 * reports the chosen action to a MenuSelectListener. Follow state is read once in the constructor
 * and block state once in onCreate, and both set the labels; follow state also decides whether the
 * follow row sends Follow or UnFollow. Clicks arrive through listeners installed by the view
 * binding, which call onClick.
 */
package kr.co.weltalio.amasia.main.chatlist;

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

public class ChatListLongClickMenuDialog extends Dialog
{
	/**
	 * Block is sent for both blocking and unblocking; MenuSelectHandler decides which one by
	 * checking BlockManager.
	 */
	public enum MenuItem {Follow, UnFollow, SetRoomName, Exit, Report, Block}
	public interface MenuSelectListener {
		public void onMenuSelected(MenuItem menu, UserModel user);
	}
	
	// [ Instance Fields ] ************************************************************************ //
	private UserModel user;
	private MenuSelectListener menuListener;
	/**
	 * Taken once at construction, so a follow change while the dialog is open is not reflected
	 * until a new dialog is made.
	 */
	private boolean isFollowing;
	
	TextView followingTextView;
	TextView menuBlockTextView;
	TextView nameTextView;
	ImageView followingImageView;
	
	/**
	 * redColor, favoriteOn and unFollowTitle are assigned from app resources by
	 * ChatListLongClickMenuDialog_ViewBinding, not by this class.
	 */
	int redColor;
	Drawable favoriteOn;
	String unFollowTitle;
	
	// [ Life Cycle & Overrided Methods ] ********************************************************* //
	public ChatListLongClickMenuDialog(Context context, UserModel user, MenuSelectListener menuListener)
	{
		super(context);
		// requestWindowFeature must be called before content is set, which happens later in
		// onCreate.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		this.menuListener = menuListener;
		this.user = user;
		
		// load Following info
		isFollowing = FollowingManager.getInstance().isFollowing(user.getUserId());
	}
	
	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_chat_long_click_menu);
		// Binding has to follow setContentView so the views exist, and has to precede the lines
		// below because it assigns the fields they use.
		ButterKnife.bind(this);
		
		nameTextView.setText(user.getNickname());
		
		if (isFollowing) {
			followingTextView.setText(unFollowTitle);
			followingTextView.setTextColor(redColor);
			followingImageView.setImageDrawable(favoriteOn);
		}
		
		// For a withdrawn user the follow, room name, report and block rows are hidden, which
		// leaves exit among the rows onClick handles.
		if (user.isWithdraw()) {
			findViewById(R.id.menu_following).setVisibility(View.GONE);
			findViewById(R.id.menu_room).setVisibility(View.GONE);
			findViewById(R.id.menu_report).setVisibility(View.GONE);
			findViewById(R.id.menu_block).setVisibility(View.GONE);
		}
		
		if (BlockManager.getInstance().isBlocked(user.getUserId())) {
			menuBlockTextView.setText(R.string.member_list_popup_unblock);
		} else {
			menuBlockTextView.setText(R.string.member_list_popup_block);
		}
		
	}
	
	// [ Event Handler ] ************************************************************************** //
	void onClick(View v)
	{
		// Stays null for an id not matched below and is then passed to the listener as null.
		MenuItem menu = null;
		
		switch(v.getId()) {
		case R.id.menu_following:
			// Follow면 Unfollow로 동작 UnFollow면 Follow로 동작
			menu = (isFollowing) ? MenuItem.UnFollow : MenuItem.Follow;
			break;
		case R.id.menu_room:
			menu = MenuItem.SetRoomName;
			break;
		case R.id.menu_exit:
			menu = MenuItem.Exit;
			break;
		case R.id.menu_report:
			menu = MenuItem.Report;
			break;
		case R.id.menu_block:
			menu = MenuItem.Block;
			break;
		}
		
		// The dialog is dismissed before the listener is told, for every click.
		dismiss();
		menuListener.onMenuSelected(menu, user);
	}
}
