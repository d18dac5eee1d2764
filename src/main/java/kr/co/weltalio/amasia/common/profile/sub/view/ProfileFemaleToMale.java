/*
 * Female-to-male profile panel on view_profile_bottom_female_to_male; subclasses supply
 * onClickStartChat, which the binding wires to the start-chat view, and callers fill distance and
 * the public grade, pin, star and rank views.
 */
package kr.co.weltalio.amasia.common.profile.sub.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import kr.co.weltalio.amasia.R;

public abstract class ProfileFemaleToMale extends ProfileBaseView {

    public abstract void onClickStartChat();
    
    TextView distanceTextView;
    public TextView gradeTextView;
    public TextView pinTextView;
    public TextView starTextView;
    public TextView rankTextView;
    public ImageView gradeImageView;

    public ProfileFemaleToMale(Context context) {
        super(context, R.layout.view_profile_bottom_female_to_male);
    }

    public void setDistance(String distance) {
        distanceTextView.setText(distance);
    }
}
