/*
 * Click listener that forwards a click to the holder's reTranslate. The ButterKnife debouncing
 * base class drops rapid repeat clicks, so one tap triggers one retranslation.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.holder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YourMessageReTranslateListener extends DebouncingOnClickListener {
	final YourMessageViewHolder_ViewBinding binding;
	final YourMessageViewHolder holder;

	YourMessageReTranslateListener(YourMessageViewHolder_ViewBinding binding, YourMessageViewHolder holder) {
		this.binding = binding;
		this.holder = holder;
	}

	@Override
	public void doClick(View view) {
		holder.reTranslate();
	}
}
