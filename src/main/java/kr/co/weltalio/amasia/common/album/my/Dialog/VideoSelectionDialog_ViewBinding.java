/*
 * Binds the dialog's two choice views. The constructor finds each required view in source and sets
 * a debouncing listener that forwards clicks to the dialog's onClick. It keeps both views so
 * unbind can remove the listeners.
 */
package kr.co.weltalio.amasia.common.album.my.Dialog;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class VideoSelectionDialog_ViewBinding implements Unbinder {
  private VideoSelectionDialog target;

  private View recordingView;

  private View recordFileView;

  @UiThread
  public VideoSelectionDialog_ViewBinding(final VideoSelectionDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.recording, "method 'onClick'");
    recordingView = view;
    view.setOnClickListener(new RecordingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.record_file, "method 'onClick'");
    recordFileView = view;
    view.setOnClickListener(new RecordFileClickListener(this, target));
  }

  @Override
  public void unbind() {
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    recordingView.setOnClickListener(null);
    recordingView = null;
    recordFileView.setOnClickListener(null);
    recordFileView = null;
  }
}
