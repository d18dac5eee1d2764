/*
 * Links a ChatRoomBottomView to its inflated layout. The constructor stores four auto-delete
 * indicator image views in the view's fields. It attaches a debouncing click listener to each of
 * seven buttons, and each listener forwards to the matching onClick method on the view. It also
 * loads the on and off auto-delete drawables into the view. unbind reverses the field and listener
 * wiring once and holds a single target reference that marks whether the binding is still live.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.bottom;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class ChatRoomBottomView_ViewBinding implements Unbinder {
  /**
   * This is non-null while bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ChatRoomBottomView chatRoomBottomView;

  /**
   * These button references are kept only so unbind can remove their listeners. The image views
   * are stored on the target instead.
   */
  private View cameraButton;
  private View galleryButton;
  private View voiceButton;
  private View pinButton;
  private View starButton;
  private View autoDeleteButton;
  private View uploadButton;

  @UiThread
  public ChatRoomBottomView_ViewBinding(ChatRoomBottomView target, View view) {
    this.chatRoomBottomView = target;
    target.galleryAutoDeleteImageView = Utils.findRequiredViewAsType(view, R.id.gallery_auto_delete_imageview, "field 'galleryAutoDeleteImageView'", ImageView.class);
    target.cameraAutoDeleteImageView = Utils.findRequiredViewAsType(view, R.id.camera_auto_delete_imageview, "field 'cameraAutoDeleteImageView'", ImageView.class);
    target.voiceAutoDeleteImageView = Utils.findRequiredViewAsType(view, R.id.voice_auto_delete_imageview, "field 'voiceAutoDeleteImageView'", ImageView.class);
    target.videoAutoDeleteImageView = Utils.findRequiredViewAsType(view, R.id.video_auto_delete_imageview, "field 'videoAutoDeleteImageView'", ImageView.class);

    cameraButton = Utils.findRequiredView(view, R.id.camera_btn, "method 'onClickCameraBtn'");
    cameraButton.setOnClickListener(new CameraButtonClickListener(this, target));

    galleryButton = Utils.findRequiredView(view, R.id.gallery_btn, "method 'onClickGalleryBtn'");
    galleryButton.setOnClickListener(new GalleryButtonClickListener(this, target));

    voiceButton = Utils.findRequiredView(view, R.id.voice_btn, "method 'onClickVoiceBtn'");
    voiceButton.setOnClickListener(new VoiceButtonClickListener(this, target));

    pinButton = Utils.findRequiredView(view, R.id.pin_btn, "method 'onClickPinBtn'");
    pinButton.setOnClickListener(new PinButtonClickListener(this, target));

    starButton = Utils.findRequiredView(view, R.id.star_btn, "method 'onClickStarBtn'");
    starButton.setOnClickListener(new StarButtonClickListener(this, target));

    autoDeleteButton = Utils.findRequiredView(view, R.id.autodelete_btn, "method 'onClickAutoDeleteBtn'");
    autoDeleteButton.setOnClickListener(new AutoDeleteButtonClickListener(this, target));

    // The upload handler is bound to the view with id video_btn. Changing that id in the layout
    // breaks this lookup.
    uploadButton = Utils.findRequiredView(view, R.id.video_btn, "method 'onClickUploadBtn'");
    uploadButton.setOnClickListener(new UploadButtonClickListener(this, target));

    // The drawables are loaded from the bound view's context so that they pick up that context's
    // theme and resources.
    Context context = view.getContext();
    target.autoDeleteOn = ContextCompat.getDrawable(context, R.drawable.icon_chatroom_bottommenu_autodelete_on);
    target.autoDeleteOff = ContextCompat.getDrawable(context, R.drawable.icon_chatroom_bottommenu_autodelete);
  }

  /**
   * This must be called at most once. A second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    ChatRoomBottomView target = this.chatRoomBottomView;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first. If a later step throws, the binding still counts as
    // released.
    this.chatRoomBottomView = null;

    target.galleryAutoDeleteImageView = null;
    target.cameraAutoDeleteImageView = null;
    target.voiceAutoDeleteImageView = null;
    target.videoAutoDeleteImageView = null;

    // Removing each listener releases that listener's reference to the target view before the
    // button field is nulled.
    cameraButton.setOnClickListener(null);
    cameraButton = null;
    galleryButton.setOnClickListener(null);
    galleryButton = null;
    voiceButton.setOnClickListener(null);
    voiceButton = null;
    pinButton.setOnClickListener(null);
    pinButton = null;
    starButton.setOnClickListener(null);
    starButton = null;
    autoDeleteButton.setOnClickListener(null);
    autoDeleteButton = null;
    uploadButton.setOnClickListener(null);
    uploadButton = null;
  }
}
