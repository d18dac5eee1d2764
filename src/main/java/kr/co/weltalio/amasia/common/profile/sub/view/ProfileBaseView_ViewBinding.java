/*
 * Fills ProfileBaseView's shared text and image fields and its two heart drawables from an
 * inflated layout, and clears the view fields again on unbind. Subclass bindings call this
 * constructor first, so the base fields are set before their own.
 */
package kr.co.weltalio.amasia.common.profile.sub.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class ProfileBaseView_ViewBinding implements Unbinder {
  private ProfileBaseView target;

  @UiThread
  public ProfileBaseView_ViewBinding(ProfileBaseView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.locationTextView = Utils.findRequiredViewAsType(source, R.id.location_textview, "field 'locationTextView'", TextView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextView'", TextView.class);
    target.ageTextView = Utils.findRequiredViewAsType(source, R.id.age_textview, "field 'ageTextView'", TextView.class);
    target.countryImageView = Utils.findRequiredViewAsType(source, R.id.country_imageview, "field 'countryImageView'", ImageView.class);

    Context context = source.getContext();
    Drawable heart = ContextCompat.getDrawable(context, R.drawable.icon_top_favorite);
    target.heartOff = heart;

    Drawable heart_on = ContextCompat.getDrawable(context, R.drawable.icon_top_favorite_on);
    target.heartOn = heart_on;
  }

  @Override
  public void unbind() {
    ProfileBaseView target = this.target;
    // Clearing target first makes a second unbind throw; heartOff and heartOn stay as set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationTextView = null;
    target.nameTextView = null;
    target.ageTextView = null;
    target.countryImageView = null;
  }
}
