/*
 * Shows an info text rendered from HTML and a checkbox, with a left button that closes the dialog.
 * The text comes from infoText, which the binding loads from a string resource during
 * ButterKnife.bind. That makes it ready when onCreate sets it right after.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import kr.co.weltalio.amasia.R;

public class MyInfoFemaleDialog extends Dialog {
    CheckBox checkBox;
    TextView infoTextView;
    String infoText;

    public MyInfoFemaleDialog(Context context) {
        super(context);
    }

    /**
     * A shared handler that tells buttons apart by id. Only left_btn dismisses; any other id does
     * nothing.
     */
    void buttonClicked(View view) {
        if (view.getId() == R.id.left_btn) {
            dismiss();
        }
    }

    void onClickCheckboxArea() {
        checkBox.setChecked(!checkBox.isChecked());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature (Window.FEATURE_NO_TITLE);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.dialog_myinfo_female);

        ButterKnife.bind(this);

        checkBox.setOnCheckedChangeListener(new MyInfoFemaleCheckedListener(this));

        infoTextView.setText(Html.fromHtml(infoText));
    }
}
