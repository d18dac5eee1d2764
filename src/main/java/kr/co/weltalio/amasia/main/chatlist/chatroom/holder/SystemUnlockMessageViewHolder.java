/*
 * Row for a system unlock message whose layout needs no data. Every bind hook does nothing and
 * every view getter returns null, so callers must handle null views.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.holder;

import android.view.View;

import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.model.UserModel;

public class SystemUnlockMessageViewHolder extends ChatMessageViewHolder {
	public SystemUnlockMessageViewHolder(View itemView) {
		super(itemView);
	}

	@Override
	public void bind(MessageModel message, UserModel user) {

	}

	@Override
	public View getNameView() {
		return null;
	}

	@Override
	public void bindStatus(MessageModel message, UserModel user) {

	}

	@Override
	public View getProfileView() {
		return null;
	}

	@Override
	public View getTimeView() {
		return null;
	}
}
