/*
 * Asks the user to confirm with OK or cancel, and offers a checkbox whose state is saved on OK. A
 * tap anywhere on the checkbox area toggles it. OK records either the current time in seconds or 0
 * under MEMBER_EXTEND_SHOW_DIALOG_CHECKED, runs the caller's listener, and dismisses.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import java.util.Date;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.AmasiaPrefs;

public class MemberExtendDialog extends Dialog {
    CheckBox checkBox;
    View.OnClickListener okListener;

    public MemberExtendDialog(@NonNull Context context) {
        super(context);
    }

    public MemberExtendDialog setOkListener(View.OnClickListener listener) {
        okListener = listener;
        return this;
    }

    void onClickCancel() {
        dismiss();
    }

    void onClickCheckboxArea() {
        checkBox.setChecked(!checkBox.isChecked());
    }

    void onClickOk(View view) {
        // With no listener set, OK only dismisses, and nothing is written to preferences.
        if (okListener != null) {
            if (checkBox.isChecked()) {
                Date date = new Date();
                // Milliseconds divided by 1000 give whole seconds. For example, 1,700,000,000,123
                // ms becomes 1,700,000,000, which fits in an int.
                int timeStamp = (int) (date.getTime() / 1000);
                AmasiaPrefs.getInstance().putInt("MEMBER_EXTEND_SHOW_DIALOG_CHECKED", timeStamp);
            } else {
                AmasiaPrefs.getInstance().putInt("MEMBER_EXTEND_SHOW_DIALOG_CHECKED", 0);
            }

            okListener.onClick(view);
        }

        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.dialog_member_extend);

        ButterKnife.bind(this);

        // Set after bind because checkBox stays null until ButterKnife fills it.
        checkBox.setOnCheckedChangeListener(new MemberExtendCheckedListener(this));
    }
}
