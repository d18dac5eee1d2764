/*
 * Shows a small untitled dialog with photo and video buttons and passes the chosen CameraType to a
 * caller-supplied listener. ButterKnife binds the buttons in onCreate. Both buttons route to
 * onClick, which maps the clicked view's id to a type, closes the dialog and then notifies the
 * listener.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.bottom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;

import kr.co.weltalio.amasia.R;

public class CameraSelectionDialog extends Dialog {
  private CameraTypeSelectionListener selectionListener;

  public enum CameraType { Photo, Video }

  public interface CameraTypeSelectionListener {
    void onCameraTypeSelected(CameraType cameraType);
  }

  public CameraSelectionDialog(Context context, CameraTypeSelectionListener cameraTypeSelectionListener) {
    super(context);

    // The title feature must be requested before any content view is set, so this happens in the
    // constructor rather than in onCreate.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    // A colour value of 0 is fully transparent, so only the layout's own background shows.
    getWindow().setBackgroundDrawable(new ColorDrawable(0));

    selectionListener = cameraTypeSelectionListener;
  }

  /**
   * This is called by the photo and video click listeners. A view id other than the two buttons
   * leaves type null, and the listener receives that null.
   */
  void onClick(View view) {
    CameraType type = null;
    switch (view.getId()) {
      case R.id.photo:
        type = CameraType.Photo;
        break;
      case R.id.video:
        type = CameraType.Video;
        break;
    }

    // The dialog is dismissed before the callback runs, so any camera screen the listener opens is
    // not covered by this dialog.
    dismiss();
    selectionListener.onCameraTypeSelected(type);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_camera_selection);

    // Binding needs the content view set on the line before, otherwise the button lookups fail.
    ButterKnife.bind(this);
  }
}
