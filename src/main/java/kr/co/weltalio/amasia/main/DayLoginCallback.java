/*
 * Handles the reply to a request that carries the server's day. When the profile is complete and
 * that day differs from the user's last logged-in day, it posts a "day_pin" payment sized by
 * gender and grade. The payment reply goes to DayRewardCallback, which credits the pins and shows
 * the notice; failures are ignored.
 */
package kr.co.weltalio.amasia.main;

import app.session.UserSession;

import kr.co.weltalio.amasia.model.PaymentModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.Grade;

import com.google.gson.JsonElement;

import retrofit2.Response;

/**
 * 출석체크시 금액 지급
 */
 class DayLoginCallback extends AMCallback<AMResponse<JsonElement>>{

      final MainActivity mainActivity;

      DayLoginCallback(MainActivity activity){
          this.mainActivity = activity;
      }

      @Override
      public void onFailure(Throwable t) {
          // NoOp
      }

      @Override
      public void onResponse(Response<AMResponse<JsonElement>> response) {
          // The rest only runs when isProfileComplete() returns true.
          if(!mainActivity.isProfileComplete()){
              return;
          }

          mainActivity.logDebug("--------> server day: " + response.body().getServerTimeDayFix());
          mainActivity.logDebug("--------> logged day: " + UserSession.getInstance().user.getLastLoggedInDay());

          // Equal day strings mean nothing is sent; only DayRewardCallback updates the last
          // logged-in time, and only after a successful payment.
          if(!response.body().getServerTimeDayFix().equals(UserSession.getInstance().user.getLastLoggedInDay())){
              Grade grade = UserSession.getInstance().user.getGrade();
              // This same amount goes to DayRewardCallback, so the notice shows the amount that
              // was actually requested.
              int pinReward = UserSession.getInstance().resolveCount(UserSession.getInstance().user.getGender(), grade);
              PaymentModel paymentModel = new PaymentModel(UserSession.getInstance().user.getUserId(),
                      "day_pin",
                      pinReward,
                      "");
              RetrofitService.getApiWithActivity(mainActivity).addPaymentRecord(UserSession.getInstance().getToken(),
                      paymentModel).enqueue(new DayRewardCallback(this, mainActivity, pinReward, grade));
          }
      }
  }
