/*
 * Binds ProfileFemaleToMale's stats, grade and distance views and attaches a debounced click
 * listener that calls onClickStartChat. Unbind is inherited, so it clears only the base view
 * fields; the listener and these subclass fields stay set.
 */
package kr.co.weltalio.amasia.common.profile.sub.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class ProfileFemaleToMale_ViewBinding extends ProfileBaseView_ViewBinding {
  private ProfileFemaleToMale target;

  private View startChatView;

  @UiThread
  public ProfileFemaleToMale_ViewBinding(final ProfileFemaleToMale target, View source) {
    // Must run first: the base constructor binds the shared views and heart drawables before the
    // subclass views are looked up.
    super(target, source);

    this.target = target;

    target.rankTextView = Utils.findRequiredViewAsType(source, R.id.rank_textview, "field 'rankTextView'", TextView.class);
    target.starTextView = Utils.findRequiredViewAsType(source, R.id.star_textview, "field 'starTextView'", TextView.class);
    target.pinTextView = Utils.findRequiredViewAsType(source, R.id.pin_textview, "field 'pinTextView'", TextView.class);
    target.gradeTextView = Utils.findRequiredViewAsType(source, R.id.grade_textview, "field 'gradeTextView'", TextView.class);
    target.gradeImageView = Utils.findRequiredViewAsType(source, R.id.grade_imageview, "field 'gradeImageView'", ImageView.class);
    target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.distance_textview, "field 'distanceTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.start_chat, "method 'onClickStartChat'");
    startChatView = view;
    // The listener holds the target, so taps on the start-chat view call back into it for as long
    // as the view lives.
    view.setOnClickListener(new FemaleToMaleStartChatListener(this, target));
  }
}
