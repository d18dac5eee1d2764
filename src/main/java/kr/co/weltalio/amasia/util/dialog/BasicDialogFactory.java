/*
 * Static builders that set up a new BasicDialog for common layouts by writing its fields directly:
 * message, optional title, an optional second info line and button labels. Every builder sets a
 * right button text. The left button is shown only where hideLeftButton is false, and then it gets
 * a cancel or no label. No builder attaches listeners or calls show, so the returned dialog is
 * only configured.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.content.Context;

import kr.co.weltalio.amasia.R;

public class BasicDialogFactory {

    /**
     * Untitled dialog with a single OK button; title stays unset because hideTitle is true.
     */
    public static BasicDialog createMessageDialog(final Context context, final String message){
        BasicDialog dialog = new BasicDialog(context);
        dialog.info = message;
        dialog.hideTitle = true;
        dialog.hideLeftButton = true;
        dialog.rightText = context.getString(R.string.ok);
        return dialog;
    }

    /**
     * Same as createMessageDialog but with a visible title.
     */
    public static BasicDialog createTitledDialog(final Context context, final String title, final String message){
        BasicDialog dialog = new BasicDialog(context);
        dialog.info = message;
        dialog.title = title;
        dialog.hideTitle = false;
        dialog.hideLeftButton = true;
        dialog.rightText = context.getString(R.string.ok);
        return dialog;
    }

    /**
     * Title plus two buttons: the right one carries the caller's buttonName and the left one the
     * cancel string.
     */
    public static BasicDialog createConfirmDialog(final Context context, final String title, final String message, final String buttonName){
        BasicDialog dialog = new BasicDialog(context);
        dialog.info = message;
        dialog.title = title;
        dialog.hideTitle = false;
        dialog.hideLeftButton = false;
        dialog.rightText = buttonName;
        dialog.leftText = context.getString(R.string.cancel);
        return dialog;
    }

    /**
     * Untitled pair of OK and cancel buttons.
     */
    public static BasicDialog createOkCancelDialog(final Context context, final String message){
        BasicDialog dialog = new BasicDialog(context);
        dialog.info = message;
        dialog.hideTitle = true;
        dialog.hideLeftButton = false;
        dialog.rightText = context.getString(R.string.ok);
        dialog.leftText = context.getString(R.string.cancel);
        return dialog;
    }

    /**
     * Untitled single button whose label is the caller's buttonText instead of the OK string.
     */
    public static BasicDialog createCustomOkDialog(final Context context, final String message, final String buttonText){
        BasicDialog dialog = new BasicDialog(context);
        dialog.info = message;
        dialog.hideTitle = true;
        dialog.hideLeftButton = true;
        dialog.rightText = buttonText;
        return dialog;
    }

    /**
     * All text comes from resources except smscode, which is shown as a second info line through
     * showInfo2; the buttons read yes and no.
     */
    public static BasicDialog createPhoneCodeDialog(final Context context, final String smscode){
        BasicDialog dialog = new BasicDialog(context);
        dialog.info = context.getString(R.string.profile_SMS_dialog_check_phone_code);
        dialog.info2 = smscode;
        dialog.title = context.getString(R.string.profile_SMS_dialog_check_phone_number);

        dialog.showInfo2 = true;
        dialog.hideTitle = false;
        dialog.hideLeftButton = false;
        dialog.rightText = context.getString(R.string.profile_SMS_dialog_yes);
        dialog.leftText = context.getString(R.string.profile_SMS_dialog_no);
        return dialog;
    }

    /**
     * Titled version of createOkCancelDialog.
     */
    public static BasicDialog createTitledOkCancelDialog(final Context context, final String title, final String message){
        BasicDialog dialog = new BasicDialog(context);
        dialog.info = message;
        dialog.title = title;
        dialog.hideTitle = false;
        dialog.hideLeftButton = false;
        dialog.rightText = context.getString(R.string.ok);
        dialog.leftText = context.getString(R.string.cancel);
        return dialog;
    }
}
