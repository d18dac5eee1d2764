/*
 * Shows a dialog about a publish subscription, with a title, a message and a grade image for one
 * or more users. ButterKnife binds the views in onCreate, and then showInfo picks text by the type
 * given to the constructor. Types 0, 1 and 3 build the text from nicknames in GlobalUserPool. Type
 * 2 asks the server for the first user's info and passes the reply to ExpiredUserCallback. The OK
 * button only dismisses the dialog.
 */
package kr.co.weltalio.amasia.common.publish;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.GlobalUserPool;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.ui.GradeImageView;
import kr.co.weltalio.amasia.util.Grade;

/**
 * Shows information about a publish subscription.
 */
public class PublishInfoDialog extends Dialog {

    /**
     * Selects the content: 0, 1 and 3 choose a string pair in showInfo, 2 loads from the server,
     * and any other value leaves the title and message empty.
     */
    private int type;
    TextView infoTextView;
    TextView titleTextView;
    GradeImageView gradeImageView;
    String[] userIds;

    public PublishInfoDialog(@NonNull Context context, int type, String... userIds) {
        super(context);
        this.type = type;
        this.userIds = userIds;
    }

    private void requestUserInfo() {
        String token = UserSession.getInstance().getToken();
        // Only userIds[0] is requested, and at least one id must have been passed.
        RetrofitService.getApi().userInfo(token, userIds[0]).enqueue(new ExpiredUserCallback(this));
    }

    private void showInfo() {
        // Type 2 loads the user from the server instead of the local pool.
        if (type == 2) {
            requestUserInfo();
            return;
        }
        String title = "";
        String msg = "";
        String fanId = "";
        // Joins every nickname followed by a comma, e.g. ids "a","b" with nicknames Kim and Lee
        // give "Kim,Lee,". Each id must already be present in GlobalUserPool.
        for (String userId : userIds) {
            fanId += GlobalUserPool.getInstance().get(userId).getNickname();
            fanId += ",";
        }
        // Drops the trailing comma, so "Kim,Lee," becomes "Kim,Lee". This needs at least one id.
        fanId = fanId.substring(0, fanId.length() - 1);

        switch (type) {
            case 0:
                title = getContext().getString(R.string.publish_dialog_title_start);
                // The start message format takes the joined nicknames twice.
                msg = String.format(getContext().getString(R.string.publish_dialog_start), fanId, fanId);
                break;
            case 1:
                title = getContext().getString(R.string.publish_dialog_title_start_free);
                msg = String.format(getContext().getString(R.string.publish_dialog_start_free), fanId);
                break;
            case 3:
                title = getContext().getString(R.string.publish_dialog_title_extended);
                msg = String.format(getContext().getString(R.string.publish_dialog_extended), fanId);
                break;
        }
        titleTextView.setText(title);
        infoTextView.setText(msg);
        // The image always comes from the first user, shown with the publisher grade.
        gradeImageView.loadImage(GlobalUserPool.getInstance().get(userIds[0]).getImageUrl(), Grade.GRADE_PUBLISHER);
    }

    void onClickOk() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_publish_info);
        // Binding has to come before showInfo, which writes to the bound views.
        ButterKnife.bind(this);
        showInfo();
    }

}
