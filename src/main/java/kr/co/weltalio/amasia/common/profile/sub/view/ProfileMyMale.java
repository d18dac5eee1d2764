/*
 * Own-profile panel for the male layout view_profile_bottom_my_male; subclasses implement the
 * purchase-pin and purchase-star callbacks, and the binding fills the public pin, star, rank and
 * grade views for callers to set.
 */
package kr.co.weltalio.amasia.common.profile.sub.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import kr.co.weltalio.amasia.R;

public abstract class ProfileMyMale extends ProfileBaseView {

    public abstract void onClickPurchasePin();
    public abstract void onClickPurchaseStar();

    public TextView pinValueView;
    public TextView starValueView;
    public TextView rankTextView;
    public TextView gradeTextView;
    public ImageView gradeImageView;

    public ProfileMyMale(Context context) {
        super(context, R.layout.view_profile_bottom_my_male);
    }
}
