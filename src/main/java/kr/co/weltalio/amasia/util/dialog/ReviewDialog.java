/*
 * A title-less dialog with a transparent window that offers to open the app's store page. onCreate
 * sets the window, inflates the layout and binds the views before wiring the checkbox listener.
 * buttonClicked handles both buttons by view id.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import kr.co.weltalio.amasia.R;

/**
 * Asks for a store review. The checkbox ("don't show again") is saved by ReviewCheckedListener
 * under POPUP_IDreview.
 */
public class ReviewDialog extends Dialog {
    CheckBox checkBox;

    public ReviewDialog(@NonNull Context context) {
        super(context);
    }

    void onClickCheckboxArea() {
        checkBox.setChecked(!checkBox.isChecked());
    }

    /**
     * The left button only closes; the right button opens the app's store page, then closes.
     */
    void buttonClicked(View view) {
        // Any id other than the two buttons does nothing and leaves the dialog open.
        switch (view.getId()) {
            case R.id.review_dialog_left_btn:
                dismiss();
                break;
            case R.id.review_dialog_right_btn:
                String packageName = getContext().getPackageName();
                // The market scheme opens the store app directly. NEW_TASK lets the start work
                // whatever kind of context the dialog was built with.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                // Dismissed after either start, so the dialog is gone when the user comes back.
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be requested before setContentView, because the window rejects feature requests
        // once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.dialog_review);

        // Binding fills checkBox, which is null until this line, so the listener below has to be
        // set after it.
        ButterKnife.bind(this);

        checkBox.setOnCheckedChangeListener(new ReviewCheckedListener(this));
    }
}
