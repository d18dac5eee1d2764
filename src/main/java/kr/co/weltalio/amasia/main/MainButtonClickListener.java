/*
 * Routes the main screen's two header buttons: search opens the search screen, and send opens a
 * fan list for publishers or the multi-message screen for everyone else.
 */
package kr.co.weltalio.amasia.main;

import android.content.Intent;
import android.view.View;

import app.session.UserSession;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.common.publish.MyFansActivity;
import kr.co.weltalio.amasia.main.multimessage.MultiMessageActivity;
import kr.co.weltalio.amasia.main.search.SearchDetailActivity;

class MainButtonClickListener implements View.OnClickListener{

      final MainActivity mainActivity;

      MainButtonClickListener(MainActivity activity){
          this.mainActivity = activity;
      }

      @Override
      public void onClick(View v) {
          switch(v.getId()){
              case R.id.search_img_btn:
                  mainActivity.startActivity(new Intent(mainActivity, SearchDetailActivity.class));
                  break;
              case R.id.send_img_btn:
                  // Publisher status is read from the session at click time, so a change in that
                  // flag takes effect on the next tap.
                  if(UserSession.getInstance().user.isPublisher()) {
                      mainActivity.startActivity(new Intent(mainActivity, MyFansActivity.class));
                  }else {
                      mainActivity.startActivity(new Intent(mainActivity, MultiMessageActivity.class));
                  }
                  break;
              // Any other view id registered with this listener is ignored.
              default:
                  break;
          }
      }
  }
