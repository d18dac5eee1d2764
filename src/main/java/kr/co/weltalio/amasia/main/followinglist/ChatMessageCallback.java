/*
 * Chat message listener that, on any incoming message, posts an UnblockToastTask to the fragment's
 * activity UI thread; that task reads the fragment and user model kept here.
 */
package kr.co.weltalio.amasia.main.followinglist;

import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.util.ChatSession;

class ChatMessageCallback implements ChatSession.ChatMessageListener
{
    final FollowingListFragment fragment;
    final UserModel model;

    ChatMessageCallback(FollowingListFragment fragment, UserModel model)
    {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onMessage(MessageModel messageModel)
    {
        fragment.getActivity().runOnUiThread(new UnblockToastTask(this));
    }
}
