// Stand-in for the IGAWorks adpopcorn SDK class com.igaworks.adpopcorn.activity.dialog.PopupDialogs:
// the SDK's dialog theme, its loading spinner and its message dialog with one or two buttons.
package com.igaworks.adpopcorn.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.igaworks.adpopcorn.cores.common.DisplayUtil;

public class PopupDialogs {

    public static int getThemeId(Context context) {
        return android.R.style.Theme_Translucent_NoTitleBar;
    }

    public static class LoadingDialog extends Dialog {

        public LoadingDialog(Context context, int theme) {
            super(context, theme);
            LinearLayout layout = new LinearLayout(context);
            layout.setGravity(Gravity.CENTER);
            layout.addView(new ProgressBar(context));
            setContentView(layout);
        }
    }

    // iconResId -1 shows no icon.
    public static class ErrorDialog extends Dialog {

        public ErrorDialog(Context context, int theme, String title, String message, int iconResId, String buttonText, View.OnClickListener buttonListener, boolean isLandscape, boolean closeOnTouchOutside) {
            this(context, theme, title, message, iconResId, buttonText, buttonListener, null, null, isLandscape);
            setCanceledOnTouchOutside(closeOnTouchOutside);
        }

        public ErrorDialog(Context context, int theme, String title, String message, int iconResId, String buttonText, View.OnClickListener buttonListener, String secondButtonText, View.OnClickListener secondButtonListener, boolean isLandscape) {
            super(context, theme);
            int padding = DisplayUtil.dpToPx(context, 20);
            LinearLayout root = new LinearLayout(context);
            root.setGravity(Gravity.CENTER);
            root.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#99000000")));
            LinearLayout card = new LinearLayout(context);
            card.setOrientation(LinearLayout.VERTICAL);
            card.setBackgroundColor(Color.WHITE);
            card.setPadding(padding, padding, padding, padding);
            int width = DisplayUtil.dpToPx(context, isLandscape ? 400 : 300);
            root.addView(card, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
            if (iconResId != -1) {
                android.widget.ImageView icon = new android.widget.ImageView(context);
                icon.setImageResource(iconResId);
                card.addView(icon);
            }
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextColor(Color.BLACK);
            titleView.setTextSize(17);
            card.addView(titleView);
            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setTextColor(Color.DKGRAY);
            messageView.setPadding(0, padding / 2, 0, padding / 2);
            card.addView(messageView);
            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.END);
            card.addView(buttons);
            if (secondButtonText != null) {
                Button second = new Button(context);
                second.setText(secondButtonText);
                second.setOnClickListener(secondButtonListener);
                buttons.addView(second);
            }
            Button button = new Button(context);
            button.setText(buttonText);
            button.setOnClickListener(buttonListener);
            buttons.addView(button);
            setContentView(root);
        }
    }
}
