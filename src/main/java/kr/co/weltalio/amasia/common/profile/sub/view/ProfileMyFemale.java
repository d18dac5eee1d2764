/*
 * Own-profile panel for the female layout view_profile_bottom_my_female; subclasses implement the
 * gallery, first-message and pin click callbacks, and the binding fills the public grade, pin and
 * alert views for callers to update.
 */
package kr.co.weltalio.amasia.common.profile.sub.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import kr.co.weltalio.amasia.R;

public abstract class ProfileMyFemale extends ProfileBaseView {

    public abstract void onClickGallery();
    public abstract void onClickFirstMsg();
    public abstract void onClickPin();

    public TextView gradeTextView;
    public TextView chatPinTextView;
    public ImageView gradeImageView;
    public TextView pinValueView;
    public ImageView firstAlertImageView;
    public ImageView albumAlertImageView;

    public ProfileMyFemale(Context context) {
        super(context, R.layout.view_profile_bottom_my_female);
    }
}
