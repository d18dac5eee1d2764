/*
 * Asks for confirmation with OK and cancel buttons, plus a checkbox that toggles when its area is
 * tapped. OK dismisses the dialog and then calls the OkCallback if one was set. Cancel only
 * dismisses.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import kr.co.weltalio.amasia.R;

public class MyInfoPrefsDialog extends Dialog {
    CheckBox checkBox;

    public interface OkCallback{
        void onConfirmed();
    }

    private OkCallback callback;

    public MyInfoPrefsDialog(Context context) {
        super(context);
    }

    public void setCallback(OkCallback callback){
        this.callback = callback;
    }

    void cancelCB() {
        dismiss();
    }

    /**
     * Dismissal comes before the callback, so the dialog is already closed even if the callback
     * throws.
     */
    void okCB() {
        dismiss();

        if (callback != null) {
            callback.onConfirmed();
        }
    }

    void onClickCheckboxArea(){ checkBox.setChecked(!checkBox.isChecked());}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature (Window.FEATURE_NO_TITLE);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.dialog_myinfo_prefs);

        ButterKnife.bind(this);

        checkBox.setOnCheckedChangeListener(new MyInfoPrefsCheckedListener(this));
    }
}
