/*
 * Base class for chat message rows, with a factory that builds the row for each message type.
 * createViewHolder inflates the layout for the type, wraps it in a vertical LinearLayout with a
 * date separator row on top, and passes that wrapper to the matching subclass. The constructor
 * binds the subclass's view fields with ButterKnife, so they are filled before any bind or
 * bindStatus call. The adapter then calls bind for full content, bindStatus for status-only
 * refreshes, and setDateSeparator to show or hide the separator.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.holder;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.model.UserModel;

public abstract class ChatMessageViewHolder extends RecyclerView.ViewHolder {

	private View itemView;

	public ChatMessageViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
		this.itemView = itemView;
	}
	
	public abstract void bind(MessageModel message, UserModel user);
	/**
	 * Does nothing by default; only subclasses that override it react to highlighting.
	 */
	public void setHighlighted(boolean highlighted) {
		// Override to handle highlight
	}
	/**
	 * Subclasses may return null here and in getProfileView and getTimeView, as the system rows
	 * do, so callers must check.
	 */
	public abstract View getNameView();
	/**
	 * In the subclasses shown, this updates only the state-dependent parts of a row that bind has
	 * already filled.
	 */
	public abstract void bindStatus(MessageModel message, UserModel user);
	public abstract View getProfileView();
	public abstract View getTimeView();

	/**
	 * The separator is added before the message view, so it always sits above the message inside
	 * the same recyclable item.
	 */
	private static View wrapWithLayout(Context context, View viewToBeWrapped) {
		LinearLayout layout = new LinearLayout(context);
		layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		layout.setOrientation(LinearLayout.VERTICAL);

		addDateSeparator(layout);

		// Replaces the params inflateItem produced against the RecyclerView parent, so the message
		// fills the width and wraps its height inside the LinearLayout.
		viewToBeWrapped.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		layout.addView(viewToBeWrapped);

		return layout;
	}

	/**
	 * Inflates against the parent so the layout's root attributes resolve, but does not attach it
	 * (false), because the view is added to the wrapper instead.
	 */
	private static View inflateItem(ViewGroup parent, @LayoutRes int layoutResId) {
		return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
	}

	/**
	 * Any type without its own case, such as one added to the enum later, falls to the unsupported
	 * layout. A null messageType throws NullPointerException at the switch.
	 */
	public static ChatMessageViewHolder createViewHolder(ViewGroup parent, MessageModel.MessageType messageType) {
		Context context = parent.getContext();
		switch (messageType) {
			case MY:
				return new MyMessageViewHolder(wrapWithLayout(context, inflateItem(parent, R.layout.item_chat_my)));
			case YOUR:
				return new YourMessageViewHolder(wrapWithLayout(context, inflateItem(parent, R.layout.item_chat_your)));
			case MY_PHOTO:
				return new MyPhotoMessageViewHolder(wrapWithLayout(context, inflateItem(parent, R.layout.item_chat_my_photo)));
			case YOUR_PHOTO:
				return new YourPhotoMessageViewHolder(wrapWithLayout(context, inflateItem(parent, R.layout.item_chat_your_photo)));
			case MY_VOICE:
				return new MyVoiceMessageViewHolder(wrapWithLayout(context, inflateItem(parent, R.layout.item_chat_my_voice)));
			case YOUR_VOICE:
				return new YourVoiceMessageViewHolder(wrapWithLayout(context, inflateItem(parent, R.layout.item_chat_your_voice)));
			case MY_VIDEO:
				return new MyVideoMessageViewHolder(wrapWithLayout(context, inflateItem(parent, R.layout.item_chat_my_video)));
			case YOUR_VIDEO:
				return new YourVideoMessageViewHolder(wrapWithLayout(context, inflateItem(parent, R.layout.item_chat_your_video)));
			case MY_EMOTICON:
				return new MyEmoticonMessageViewHolder(wrapWithLayout(context, inflateItem(parent, R.layout.item_chat_my_emoticon)));
			case YOUR_EMOTICON:
				return new YourEmoticonMessageViewHolder(wrapWithLayout(context, inflateItem(parent, R.layout.item_chat_your_emoticon)));
			case SYSTEM_STAR:
				return new SystemStarMessageViewHolder(wrapWithLayout(context, inflateItem(parent, R.layout.item_chat_system_star)));
			case SYSTEM_UNLOCK:
				return new SystemUnlockMessageViewHolder(wrapWithLayout(context, inflateItem(parent, R.layout.item_chat_system_unlock)));
			case SYSTEM_PIN:
				return new SystemPinMessageViewHolder(wrapWithLayout(context, inflateItem(parent, R.layout.item_chat_system_pin)));
			case SYSTEM_ALBUM_BUY:
				return new SystemAlbumBuyViewHolder(wrapWithLayout(context, inflateItem(parent, R.layout.item_chat_system_album)));
			default:
				return new SystemUnsupportedViewHolder(wrapWithLayout(context, inflateItem(parent, R.layout.item_chat_system_unsupported)));
		}
	}

	/**
	 * Gets the inflater from the parent's context and gives the row LinearLayout params so it
	 * spans the full width above the message.
	 */
	private static void addDateSeparator(ViewGroup parent) {
		LayoutInflater vi = (LayoutInflater)parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View item = vi.inflate(R.layout.item_chat_date_separator, parent, false);
		item.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		parent.addView(item);
	}

	/**
	 * Returns the wrapper layout passed to the constructor, which includes the date separator, not
	 * only the inflated message layout.
	 */
	public View getItemView() {
		return itemView;
	}

	/**
	 * Pass null to hide the separator (GONE, so it takes no space). Any other string, even an
	 * empty one, shows it with that text. The lookup searches the whole wrapper, so it finds the
	 * separator added in addDateSeparator.
	 */
	public void setDateSeparator(String dateString) {
		if (dateString == null) {
			itemView.findViewById(R.id.date_separator).setVisibility(View.GONE);
		}
		else {
			itemView.findViewById(R.id.date_separator).setVisibility(View.VISIBLE);
			((TextView)itemView.findViewById(R.id.date_separator_date_textview)).setText(dateString);
		}
	}
}
