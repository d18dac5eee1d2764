/*
 * Handles the server's list of existing users that clash with the signup form held in
 * UserSession's signupUser. An empty list hides every error label and opens SignupSmsActivity. A
 * non-empty list is scanned for a case-insensitive match on id, then nickname, then email. Only
 * the first kind of clash found is reported, by setting and showing that field's warning and
 * focusing its input, and the scan then stops. A non-empty list that matches none of the three
 * leaves the screen unchanged and does not advance.
 */
package kr.co.weltalio.amasia.account;

import android.content.Intent;
import android.view.View;

import java.util.List;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import retrofit2.Response;

class SignupProfileResponseCallback extends AMCallback<AMResponse<List<UserModel>>> {

    final SignupProfileActivity activity;

    SignupProfileResponseCallback(SignupProfileActivity activity, AMActivity ctx) {
        super(ctx);
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t) {

    }

    @Override
    public void onResponse(Response<AMResponse<List<UserModel>>> response) {
        if (response.body().success) {

            List<UserModel> m = response.body().data;

            if (m.size() != 0) {
                // The whole list is checked for ids before any nickname. So an id clash in the
                // last entry wins over a nickname clash in the first entry.
                for (int i = 0; i < m.size(); i++) {
                    // Both sides are lowercased, so "Abc" and "abc" count as the same id. The
                    // nickname and email loops below compare the same way.
                    if (m.get(i).getUserId().toLowerCase()
                            .equals(UserSession.getInstance().signupUser.userId.toLowerCase())) {

                        activity.idErrorInfo.setText(activity.getString(R.string.profile_id_warning));
                        activity.idErrorInfo.setVisibility(View.VISIBLE);
                        activity.idEditView.requestFocus();
                        return;
                    }
                }
                for (int i = 0; i < m.size(); i++) {
                    if (m.get(i).getNickname().toLowerCase()
                            .equals(UserSession.getInstance().signupUser.nickname.toLowerCase())) {

                        activity.nicknameErrorInfo.setText(activity.getString(R.string.profile_nickname_warning));
                        activity.nicknameErrorInfo.setVisibility(View.VISIBLE);
                        activity.nicknameEditView.requestFocus();
                        return;
                    }
                }
                for (int i = 0; i < m.size(); i++) {
                    if (m.get(i).getEmail().toLowerCase()
                            .equals(UserSession.getInstance().signupUser.email.toLowerCase())) {

                        activity.emailErrorInfo.setText(activity.getString(R.string.profile_email_warning));
                        activity.emailErrorInfo.setVisibility(View.VISIBLE);
                        activity.emailEditView.requestFocus();
                        return;
                    }
                }
            } else {
                // pwdErrorInfo is hidden here too, although no branch of this callback ever shows
                // it.
                activity.idErrorInfo.setVisibility(View.INVISIBLE);
                activity.pwdErrorInfo.setVisibility(View.INVISIBLE);
                activity.nicknameErrorInfo.setVisibility(View.INVISIBLE);
                activity.emailErrorInfo.setVisibility(View.INVISIBLE);

                Intent intent = new Intent(activity.getBaseContext(), SignupSmsActivity.class);
                activity.startActivity(intent);
            }
        }
    }
}
