/*
 * Shows a progress dialog that neither the back key nor an outside tap can dismiss, so the caller
 * must dismiss it. The message view is looked up in onCreate, so setMessage can only reach it once
 * the dialog has been created.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import kr.co.weltalio.amasia.R;

public class LoadingDialog extends Dialog{
    private Context context;
    private TextView messageView;
    private String message;
    /**
     * When true, onCreate removes the dim that the platform draws behind the dialog.
     */
    private boolean clearDimBehind = false;

    public LoadingDialog(Context context) {
        super(context);
        this.context = context;
    }

    public LoadingDialog(Context context, boolean clearDimBehind) {
        super(context);
        this.context = context;
        this.clearDimBehind = clearDimBehind;
    }

    public void setMessage(String message) {
        this.message = message;
        messageView.setText(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // FLAG_DIM_BEHIND is set on dialog windows by default; clearing it leaves the screen
        // behind at full brightness.
        if(clearDimBehind){
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        setContentView(R.layout.dialog_progress);

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        messageView = (TextView)findViewById(R.id.progress_txt);
    }
}
