/*
 * Attaches the camera-choice dialog's photo and video buttons to debouncing listeners that both
 * call CameraSelectionDialog.onClick. The dialog tells the choices apart by the clicked view's id.
 * unbind removes both listeners once, and the target field marks whether the binding is still
 * live.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.bottom.dialog;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class CameraSelectionDialog_ViewBinding implements Unbinder {
  private CameraSelectionDialog target;

  private View photoButton;
  private View videoButton;

  @UiThread
  public CameraSelectionDialog_ViewBinding(CameraSelectionDialog target, View view) {
    this.target = target;
    
    // The lookup throws if the layout has no view with this id, and the quoted string names the
    // handler in that error.
    photoButton = Utils.findRequiredView(view, R.id.photo, "method 'onClick'");
    photoButton.setOnClickListener(new PhotoButtonClickListener(this, target));
    
    videoButton = Utils.findRequiredView(view, R.id.video, "method 'onClick'");
    videoButton.setOnClickListener(new VideoButtonClickListener(this, target));
  }

  @Override
  public void unbind() {
    // A second unbind finds target null and throws IllegalStateException.
    CameraSelectionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    photoButton.setOnClickListener(null);
    photoButton = null;
    videoButton.setOnClickListener(null);
    videoButton = null;
  }
}
