/*
 * Shows a titleless dialog with camera, gallery and set-default buttons, and reports the chosen
 * image source to the listener given at construction. ButterKnife.bind in onCreate attaches the
 * generated binding, whose debouncing listeners call onClick. onClick maps the clicked id to an
 * ImageSource, dismisses the dialog, then notifies the listener.
 */
package kr.co.weltalio.amasia.common.profile.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;

import kr.co.weltalio.amasia.R;

public class ProfileImageChangeDialog extends Dialog {
    public interface ImageSourceListener {
        void onImageSourceSelected(ImageSource imageSource);
    }

    private ImageSourceListener listener;

    public enum ImageSource {
        Camera, Gallery, Default
    }

    public ProfileImageChangeDialog(Context context, ImageSourceListener listener) {
        super(context);

        // Window features must be requested before content is set, and onCreate's setContentView
        // runs later. The transparent background leaves only the layout's own drawing visible.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_profile_image_change);
        ButterKnife.bind(this);
    }

    void onClick(View button) {
        ImageSource imageSource = null;
        switch (button.getId()) {
            case R.id.camera:
                imageSource = ImageSource.Camera;
                break;
            case R.id.gallery:
                imageSource = ImageSource.Gallery;
                break;
            case R.id.set_default:
                imageSource = ImageSource.Default;
                break;
        }

        // The dialog is dismissed before the listener acts, so camera or gallery screens open with
        // it already closing.
        dismiss();
        listener.onImageSourceSelected(imageSource);
    }
}
