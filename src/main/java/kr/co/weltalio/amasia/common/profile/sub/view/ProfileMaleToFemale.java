/*
 * Male-to-female profile panel on view_profile_bottom_male_to_female; subclasses implement the
 * send-star, start-chat and gallery callbacks, which the binding attaches to click listeners, and
 * setDistance writes the bound distance view.
 */
package kr.co.weltalio.amasia.common.profile.sub.view;

import android.content.Context;
import android.widget.TextView;

import kr.co.weltalio.amasia.R;

public abstract class ProfileMaleToFemale extends ProfileBaseView {

    public abstract void onClickSendStar();
    public abstract void onClickStartChat();
    public abstract void onClickGallery();
    
    TextView distanceTextView;

    public ProfileMaleToFemale(Context context) {
        super(context, R.layout.view_profile_bottom_male_to_female);
    }

    public void setDistance(String distance) {
        distanceTextView.setText(distance);
    }
}
