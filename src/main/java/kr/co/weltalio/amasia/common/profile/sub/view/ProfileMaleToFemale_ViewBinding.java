/*
 * Binds ProfileMaleToFemale's distance view and wires three debounced click listeners, for send
 * star, start chat and gallery, each calling the matching abstract method on the target.
 */
package kr.co.weltalio.amasia.common.profile.sub.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class ProfileMaleToFemale_ViewBinding extends ProfileBaseView_ViewBinding {
  private ProfileMaleToFemale target;

  private View sendStarView;

  private View startChatView;

  private View galleryView;

  @UiThread
  public ProfileMaleToFemale_ViewBinding(final ProfileMaleToFemale target, View source) {
    super(target, source);

    this.target = target;

    target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.distance_textview, "field 'distanceTextView'", TextView.class);
    // One local is reused for each lookup while the fields keep each found view; a missing id
    // throws, naming the method that view serves.
    View view;
    view = Utils.findRequiredView(source, R.id.send_star, "method 'onClickSendStar'");
    sendStarView = view;
    view.setOnClickListener(new MaleToFemaleSendStarListener(this, target));
    view = Utils.findRequiredView(source, R.id.start_chat, "method 'onClickStartChat'");
    startChatView = view;
    view.setOnClickListener(new MaleToFemaleStartChatListener(this, target));
    view = Utils.findRequiredView(source, R.id.gallery, "method 'onClickGallery'");
    galleryView = view;
    view.setOnClickListener(new MaleToFemaleGalleryListener(this, target));
  }
}
