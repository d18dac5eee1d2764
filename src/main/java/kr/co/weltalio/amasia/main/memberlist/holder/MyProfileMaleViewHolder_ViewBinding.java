/*
 * Binds the male profile holder's pin, star and rank text views from the row view once the base
 * binding has run. It then loads two rank labels from string resources into the holder.
 */
package kr.co.weltalio.amasia.main.memberlist.holder;

import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class MyProfileMaleViewHolder_ViewBinding extends MyProfileBaseHolder_ViewBinding {
  private MyProfileMaleViewHolder target;

  @UiThread
  public MyProfileMaleViewHolder_ViewBinding(MyProfileMaleViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.pinTextView = Utils.findRequiredViewAsType(source, R.id.pin_textview, "field 'pinTextView'", TextView.class);
    target.starTextView = Utils.findRequiredViewAsType(source, R.id.star_textview, "field 'starTextView'", TextView.class);
    target.rankTextView = Utils.findRequiredViewAsType(source, R.id.rank_textview, "field 'rankTextView'", TextView.class);

    // The labels are read through the source view's context, so they follow that context's
    // resources at bind time.
    Resources res = source.getContext().getResources();
    target.rankText = res.getString(R.string.ranking);
    target.rankNoneText = res.getString(R.string.ranking_none);
  }
}
