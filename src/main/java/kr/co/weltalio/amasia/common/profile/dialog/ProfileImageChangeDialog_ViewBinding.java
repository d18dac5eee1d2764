/*
 * Wires the dialog's camera, gallery and set-default views to debouncing listeners that forward to
 * the dialog's onClick, and removes them in unbind. ButterKnife creates it when the dialog calls
 * ButterKnife.bind. Each view is kept so unbind can clear its listener.
 */
package kr.co.weltalio.amasia.common.profile.dialog;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class ProfileImageChangeDialog_ViewBinding implements Unbinder {
  private ProfileImageChangeDialog target;

  private View cameraView;

  private View galleryView;

  private View setDefaultView;

  @UiThread
  public ProfileImageChangeDialog_ViewBinding(ProfileImageChangeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, naming the bound method in
    // its message.
    view = Utils.findRequiredView(source, R.id.camera, "method 'onClick'");
    this.cameraView = view;
    view.setOnClickListener(new CameraClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.gallery, "method 'onClick'");
    this.galleryView = view;
    view.setOnClickListener(new GalleryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.set_default, "method 'onClick'");
    this.setDefaultView = view;
    view.setOnClickListener(new SetDefaultClickListener(this, target));
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag, so a second unbind throws instead of touching nulled
    // views.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    this.cameraView.setOnClickListener(null);
    this.cameraView = null;
    this.galleryView.setOnClickListener(null);
    this.galleryView = null;
    this.setDefaultView.setOnClickListener(null);
    this.setDefaultView = null;
  }
}
