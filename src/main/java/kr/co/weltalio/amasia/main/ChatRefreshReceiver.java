/*
 * Lets a broadcast redraw the chat list held by the main activity this receiver was built with,
 * after logging a debug line.
 */
package kr.co.weltalio.amasia.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kr.co.weltalio.amasia.main.chatlist.ChatListFragment;

/**
 * 채팅리스트 갱신을 위한 BroadcastReceiver
 */
 class ChatRefreshReceiver extends BroadcastReceiver{

      final MainActivity mainActivity;

      ChatRefreshReceiver(MainActivity activity){
          this.mainActivity = activity;
      }

      @Override
      public void onReceive(Context context, Intent intent) {
          mainActivity.logDebug("----BroadcastReceiver----");
          // Slot 2 must hold a ChatListFragment, or this cast throws ClassCastException.
          ChatListFragment chatListFragment = (ChatListFragment) mainActivity.fragments[2];
          chatListFragment.refreshChatList();
      }
  }
