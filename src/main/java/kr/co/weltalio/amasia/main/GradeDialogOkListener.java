package kr.co.weltalio.amasia.main;

import android.view.View;

/**
 * 이벤트 핸들러가 필요하지 않은 경우 사용하기 위한 클래스
 */
class GradeDialogOkListener implements View.OnClickListener {

      final MainActivity mainActivity;

      GradeDialogOkListener(MainActivity activity){
          this.mainActivity = activity;
      }

      /**
       * Left empty on purpose. Setting any click listener makes a view clickable, so taps on it
       * are consumed here.
       */
      @Override
      public void onClick(View v) {
          // NoOp
      }
  }
