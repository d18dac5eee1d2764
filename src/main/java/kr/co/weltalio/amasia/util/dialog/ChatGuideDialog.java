package kr.co.weltalio.amasia.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Window;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import kr.co.weltalio.amasia.R;

/**
 * How-to guide shown on entering a chat room. Its checkbox ("don't show again") is saved by
 * ChatGuideCheckedListener under CHAT_ROOM_GUIDE_CHECKED.
 */
public class ChatGuideDialog extends Dialog {
    CheckBox checkBox;

    public ChatGuideDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Toggling the box also fires ChatGuideCheckedListener.
     */
    void onClickCheckboxArea() {
        checkBox.setChecked(!checkBox.isChecked());
    }

    void onClickOk() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or the window rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.dialog_chat_guide);

        ButterKnife.bind(this);

        checkBox.setOnCheckedChangeListener(new ChatGuideCheckedListener(this));
    }
}
