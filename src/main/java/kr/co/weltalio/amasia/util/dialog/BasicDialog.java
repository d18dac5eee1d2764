/*
 * Shows a two-button message dialog whose button texts and listeners are set through chained
 * setters before show(). onCreate inflates the layout and lets ButterKnife fill the view fields.
 * It then copies the stored strings in and applies the hide and show flags. Last, it installs a
 * click listener on each button, picking each one by whether a listener was supplied.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import kr.co.weltalio.amasia.R;

public class BasicDialog extends Dialog {

    TextView titleTextView;
    TextView infoTextView;
    TextView infoTextview2;

    String title;
    String info;
    String info2;
    String rightText;
    String leftText;

    boolean hideTitle = false;
    boolean hideLeftButton = false;
    boolean showInfo2 = false;
    Button leftBtn;
    Button rightBtn;

    View.OnClickListener leftListener;
    View.OnClickListener rightListener;

    public BasicDialog(Context context){
        super(context);
    }

    void clickedLeftBtn() {
        dismiss();
    }

    public BasicDialog setLeftListener(View.OnClickListener listener) {
        leftListener = listener;
        return this;
    }

    public BasicDialog setLeftText(String text) {
        leftText = text;
        return this;
    }

    public BasicDialog setRightListener(View.OnClickListener listener) {
        rightListener = listener;
        return this;
    }

    public BasicDialog setRightText(String text) {
        rightText = text;
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView. The transparent background lets
        // the layout draw its own frame instead of the default dialog box.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.dialog_basic);
        ButterKnife.bind(this);
        // Only outside taps are blocked here. The back key can still cancel, since setCancelable
        // is left at its default.
        setCanceledOnTouchOutside(false);

        titleTextView.setText(title);
        infoTextView.setText(info);
        leftBtn.setText(leftText);
        rightBtn.setText(rightText);
        infoTextview2.setText(info2);

        if (hideTitle) {
            titleTextView.setVisibility(View.GONE);
        }

        if (hideLeftButton) {
            leftBtn.setVisibility(View.GONE);
        }

        if (showInfo2) {
            infoTextview2.setVisibility(View.VISIBLE);
        }

        // This runs after ButterKnife.bind, so the left-button listener set here replaces the one
        // the binding attached. Which class each button gets depends only on whether
        // setRightListener or setLeftListener was given a non-null value.
        rightBtn.setOnClickListener(rightListener != null ? new BasicOkListener(this) : new BasicDismissListener(this));

        leftBtn.setOnClickListener(leftListener != null ? new BasicCancelListener(this) : new BasicCloseListener(this));
    }
}
