/*
 * Dialog that shows a reward event image chosen from four fixed URLs by the session user's locale
 * and gender. Back presses and outside touches do not close it unless dismissible is set, and taps
 * on the image go to RewardEventDismissListener. Glide fetches the chosen image asynchronously
 * into imageTarget.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.Gender;

public class RewardEventDialog extends Dialog{

    private final String maleUrl = "https://images.example/event_male.jpg";
    private final String femaleUrl = "https://images.example/event_female.jpg";
    private final String globalMaleUrl = "https://images.example/event_male_global.jpg";
    private final String globalFemaleUrl = "https://images.example/event_female_global.jpg";

    ImageView imageView;
    /**
     * Starts false, so back presses do nothing until it is set to true; outside touches are also
     * turned off in onCreate.
     */
    boolean dismissible = false;

    private SimpleTarget<Bitmap> imageTarget;//RewardEventImageTarget

    @Override
    public void onBackPressed() {
        if(dismissible)
            dismiss();
    }

    public RewardEventDialog(Context context) {
        super(context);
        imageTarget = new RewardEventImageTarget(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reword_event);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        imageView.setOnClickListener(new RewardEventDismissListener(this));
        String url;
        // domestic users get the non-global event images
        if(UserSession.getInstance().user.getLocale().isDomestic()) {
            // Any gender other than FEMALE falls through to the male image.
            url = UserSession.getInstance().user.getGender() == Gender.FEMALE ? femaleUrl : maleUrl;
        } else {
            url = UserSession.getInstance().user.getGender() == Gender.FEMALE ? globalFemaleUrl : globalMaleUrl;
        }
        // Loaded as a Bitmap into imageTarget, which the constructor built around this dialog.
        Glide.with(getContext())
                .load(url)
                .asBitmap()
                .into(imageTarget);
    }
}
