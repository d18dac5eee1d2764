/*
 * Runs the account removal screen. The unregister button shows a gender-specific OK/Cancel dialog,
 * and that dialog's right button calls requestWithdraw through withdrawListener. requestWithdraw
 * posts the user's id, gender and full phone number with the session token, and UnregisterCallback
 * handles the reply. A separate button opens a mail composer addressed to a fixed support mailbox.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.session.UserSession;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.Gender;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

public class UnregisterActivity extends AMActivity {

    /**
     * Both listeners are created with the activity instance, and withdrawListener is the one
     * handed to the confirmation dialog.
     */
    View.OnClickListener withdrawListener = new WithdrawClickListener(this);
    View.OnClickListener unregisterListener = new UnregisterTrackListener(this);

    void clickedProposalBtn() {

        // SENDTO with a mailto URI limits the chooser to apps that handle email.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:support@helpdesk.example"));
        // Without a mail app, startActivity throws and the exception is swallowed, so the click
        // does nothing visible.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No mail app is available to handle the request.
        }

    }

    void clickedUnregisterBtn() {
        Resources res = getResources();
        String message;

        // Only Gender.MALE gets the first message, and every other value, including any further
        // genders, gets the female wording.
        if (UserSession.getInstance().user.getGender() == Gender.MALE)
            message = res.getString(R.string.etc_unregister_dialog_info1);
        else
            message = res.getString(R.string.etc_unregister_dialog_info1_female);

        BasicDialog dialog = BasicDialogFactory.createOkCancelDialog(this, message);
        dialog.setRightListener(withdrawListener);
        dialog.show();

    }

    /**
     * All three values are read from the session user at call time, so the user must still be
     * present in the session.
     */
    final void requestWithdraw() {
        JsonParams params = new JsonParams();
        params.put("userId", UserSession.getInstance().user.getUserId());
        params.put("gender", UserSession.getInstance().user.getGender().toString());
        // The country code and phone strings are joined directly with no separator.
        params.put("phone", UserSession.getInstance().user.getCountryCode()
                + UserSession.getInstance().user.getPhone());

        RetrofitService
                .getApiWithActivity(this)
                .withdraw(UserSession.getInstance().getToken(), params.toRequestBody())
                .enqueue(new UnregisterCallback(this, this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unregister);
        setActionBarTitleRes(R.string.etc_unregister_title);
    }
}
