/*
 * Binds ProfileMyFemale's grade, pin value and two alert image views, then attaches debounced
 * listeners on the pin, first-message and gallery views that call onClickPin, onClickFirstMsg and
 * onClickGallery. The inherited unbind clears only the base fields.
 */
package kr.co.weltalio.amasia.common.profile.sub.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class ProfileMyFemale_ViewBinding extends ProfileBaseView_ViewBinding {
  private ProfileMyFemale target;

  private View pinView;

  private View firstMsgView;

  private View galleryView;

  @UiThread
  public ProfileMyFemale_ViewBinding(final ProfileMyFemale target, View source) {
    super(target, source);

    this.target = target;

    target.gradeTextView = Utils.findRequiredViewAsType(source, R.id.grade_textview, "field 'gradeTextView'", TextView.class);
    target.chatPinTextView = Utils.findRequiredViewAsType(source, R.id.chat_pin_textview, "field 'chatPinTextView'", TextView.class);
    target.gradeImageView = Utils.findRequiredViewAsType(source, R.id.grade_imageview, "field 'gradeImageView'", ImageView.class);
    // The pin_textview id feeds pinValueView, while chat_pin_textview feeds chatPinTextView; these
    // are two different views.
    target.pinValueView = Utils.findRequiredViewAsType(source, R.id.pin_textview, "field 'pinValueView'", TextView.class);
    // These ids must match the layout exactly; renaming one side only makes this lookup throw when
    // the panel is created.
    target.firstAlertImageView = Utils.findRequiredViewAsType(source, R.id.first_msg_alret, "field 'firstAlertImageView'", ImageView.class);
    target.albumAlertImageView = Utils.findRequiredViewAsType(source, R.id.album_alret, "field 'albumAlertImageView'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.pin, "method 'onClickPin'");
    pinView = view;
    view.setOnClickListener(new MyFemalePinListener(this, target));
    view = Utils.findRequiredView(source, R.id.first_msg, "method 'onClickFirstMsg'");
    firstMsgView = view;
    view.setOnClickListener(new MyFemaleFirstMsgListener(this, target));
    view = Utils.findRequiredView(source, R.id.gallery, "method 'onClickGallery'");
    galleryView = view;
    view.setOnClickListener(new MyFemaleGalleryListener(this, target));
  }
}
