/*
 * Handles the two actions of a popup notice dialog, using the activity held by the callback that
 * opened it.
 */
package kr.co.weltalio.amasia.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.NoticeActivity;
import kr.co.weltalio.amasia.util.dialog.NoticeDialog;

class PopupNoticeListener implements NoticeDialog.NoticeActionListener{

      final PopupNoticeCallback popupCallback;

      PopupNoticeListener(PopupNoticeCallback callback){
          this.popupCallback = callback;
      }

      @Override
     public void onConfirm() {
          // Confirm opens NoticeActivity with no extras.
          Activity activity = popupCallback.mainActivity;
          activity.startActivity(new Intent(activity, NoticeActivity.class));
      }

      @Override
      public void onLinkClick(String link) {
          // Opened through ACTION_VIEW; if no app can handle the parsed link, startActivity throws
          // ActivityNotFoundException.
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
          popupCallback.mainActivity.startActivity(intent);
      }
  }
