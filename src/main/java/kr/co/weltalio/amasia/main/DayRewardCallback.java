/*
 * Completes the daily reward once the payment record is accepted: it adds the reward to the
 * session's pin count, stamps the last logged-in time with the server time and shows a message
 * dialog. The message depends on gender and grade, and the owning DayLoginCallback supplies the
 * activity used for strings and for the dialog.
 */
package kr.co.weltalio.amasia.main;

import app.session.UserSession;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.Gender;
import kr.co.weltalio.amasia.util.Grade;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

import com.google.gson.JsonElement;

import retrofit2.Response;

class DayRewardCallback extends AMCallback<AMResponse<JsonElement>> {

      final DayLoginCallback owner;
      final int pinReward;
      final Grade grade;

      DayRewardCallback(DayLoginCallback owner, AMActivity activity, int pinReward, Grade grade){
          super(activity);
          this.owner = owner;
          this.pinReward = pinReward;
          this.grade = grade;
      }

      @Override
      public void onFailure(Throwable t) {
          // NoOp
      }

      @Override
      public void onResponse(Response<AMResponse<JsonElement>> response) {
          // A reply without success leaves the pin count and login time unchanged and shows
          // nothing.
          if(!response.body().success){
              return;
          }

          UserSession.getInstance().user.setPin(UserSession.getInstance().user.getPin() + pinReward);
          //마지막 접속 시각을 오늘자로 변경
          UserSession.getInstance().user.setLastLoggedInTime(response.body().getServerTime());
          String messageStr;
          if(UserSession.getInstance().user.getGender() == Gender.FEMALE){
              messageStr = String.format(owner.mainActivity.getString(R.string.day_reward_notice_f), pinReward);
          } else {
              // GRADE5 gets a message that shows only the reward amount.
              if (grade == Grade.GRADE5) {
                  messageStr = String.format(owner.mainActivity.getString(R.string.day_reward_notice_m2), pinReward);
              }else {

                  // For other grades the message compares with the base grade: the format gets
                  // this grade's name, its reward, the base grade's name and the base grade's
                  // reward, in that order.
                  int prevGradePin = UserSession.getInstance().resolveCount(UserSession.getInstance().user.getGender(),
                          grade.getBaseGrade());
                  messageStr = String.format(owner.mainActivity.getString(R.string.day_reward_notice_m),
                          grade.getName(owner.mainActivity),
                          pinReward,
                          grade.getBaseGrade().getName(owner.mainActivity),
                          prevGradePin);
              }
          }

          BasicDialogFactory.createMessageDialog(owner.mainActivity, messageStr).show();
      }
  }
