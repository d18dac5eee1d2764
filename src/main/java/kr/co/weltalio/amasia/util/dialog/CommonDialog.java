/*
 * Shows an info dialog with three text rows and OK and cancel buttons. Setters record options
 * before show(), and onCreate binds the views and then picks one of two variants. By default the
 * OK button gets one string resource and row two is hidden. After setInfoTexts, the OK button gets
 * another string and the cancel button is hidden instead. Row one is parsed as HTML and row three
 * is plain text.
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
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import kr.co.weltalio.amasia.R;

public class CommonDialog extends Dialog {
    TextView info1TextView;
    TextView info2TextView;
    TextView info3TextView;
    Button okBtn;
    Button cancelBtn;
    View.OnClickListener okListener;
    private Context context;

    private String info1Text;
    private String info3Text;

    /**
     * Set only by setInfoTexts; it switches onCreate to the variant without a cancel button.
     */
    private boolean customButtons = false;
    private boolean hideInfo2 = false;


    public CommonDialog(Context context){
        super(context);
        this.context = context;
    }

    public CommonDialog hideInfo2Section(){
        hideInfo2 = true;
        return this;
    }

    public CommonDialog setOkListener(View.OnClickListener listener) {
        okListener = listener;
        return this;
    }

    public CommonDialog setInfoTexts(String info1, String info3) {
        customButtons = true;
        info1Text = info1;
        info3Text = info3;

        return this;
    }

    void cancelClicked() {
        dismiss();
    }

    @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature (Window.FEATURE_NO_TITLE);

            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            setContentView(R.layout.dialog_common);
            ButterKnife.bind(this);
            setCanceledOnTouchOutside (false);

            // This flag only matters in the custom branch, since the default branch hides row two
            // anyway.
            if(hideInfo2){
                info2TextView.setVisibility(View.GONE);
            }

            if (!customButtons) {
                okBtn.setText(context.getString(R.string.commonDialog_ok_btn));
                // Html.fromHtml turns tags such as <b> into styled spans, so info1Text may carry
                // markup, while info3Text is shown as typed.
                info1TextView.setText(Html.fromHtml(info1Text));
                info3TextView.setText(info3Text);
                info2TextView.setVisibility(View.GONE);
            } else {
                okBtn.setText(context.getString(R.string.ok));
                cancelBtn.setVisibility(View.GONE);
                info1TextView.setText(Html.fromHtml(info1Text));
                info3TextView.setText(info3Text);
            }


            okBtn.setOnClickListener(new CommonDialogClickListener(this));
        }

}
