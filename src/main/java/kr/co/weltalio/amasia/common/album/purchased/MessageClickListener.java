/*
 * Chat message listener tied to the purchased album activity; its onMessage has an empty body, so
 * incoming messages change nothing on this screen.
 */
package kr.co.weltalio.amasia.common.album.purchased;

import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.util.ChatSession;

class MessageClickListener implements ChatSession.ChatMessageListener {
	final PurchasedAlbumActivity activity;
	
	MessageClickListener(PurchasedAlbumActivity activity1) {
		activity = activity1;
	}
	
	@Override
	public void onMessage(MessageModel message) {
	}
}
