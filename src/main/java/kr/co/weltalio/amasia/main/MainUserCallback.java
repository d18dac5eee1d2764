/*
 * Both callback methods have empty bodies, so a user reply handled here changes nothing in the
 * main activity; the class only keeps a reference to that activity.
 */
package kr.co.weltalio.amasia.main;

import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import retrofit2.Response;

class MainUserCallback extends AMCallback<AMResponse<UserModel>> {

      final MainActivity mainActivity;

      MainUserCallback(MainActivity activity){
          this.mainActivity = activity;
      }

      @Override
      public void onFailure(Throwable t) {
      }

      @Override
      public void onResponse(Response<AMResponse<UserModel>> response) {
      }
  }
