/*
 * Base for the profile bottom panels: each subclass hands in a layout id, which is inflated into
 * this LinearLayout before ButterKnife binds the shared views. Callers then fill name, age and
 * origin with bindProfile, which picks between a location pin and a round flag.
 */
package kr.co.weltalio.amasia.common.profile.sub.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import app.session.UserSession;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.Country;

public abstract class ProfileBaseView extends LinearLayout {

    TextView locationTextView;
    TextView nameTextView;
    TextView ageTextView;
    ImageView countryImageView;

    public Drawable heartOff;
    public Drawable heartOn;

    public ProfileBaseView(Context context, int resId) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false and then added by hand, so the layout root becomes this
        // view's only child; the view fields stay null until the bind call below.
        View view = inflater.inflate(resId, this, false);
        addView(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Reads the session user's country on every call, so UserSession must hold a user and country
     * must be non-null. Example: a Korean viewer on a Korean profile gets the location and pin
     * icon, while a non-Korean viewer gets the country name and flag even for a Korean profile.
     */
    public void bindProfile(String location, String name, String age, Country country) {
        nameTextView.setText(name);
        ageTextView.setText(age);

        // Same-country profiles show the location text and a pin; all others show the country's flag
        if (Country.ofCode(UserSession.getInstance().user.getCountry()).isKorea()) {
            if (country.isKorea()) {
                locationTextView.setText(location);
                countryImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_main_location));
            } else {
                locationTextView.setText(country.getName());
                // Glide loads the flag asynchronously as a bitmap, crops it to a circle using its
                // shared bitmap pool, and sets it on the image view when ready.
                BitmapTypeRequest<String> request = Glide.with(getContext()).load(country.getFlagUrl()).asBitmap();
                request.transform(new CropCircleTransformation(Glide.get(getContext()).getBitmapPool()));
                request.into(countryImageView);
            }
        } else {
            locationTextView.setText(country.getName());
            BitmapTypeRequest<String> request = Glide.with(getContext()).load(country.getFlagUrl()).asBitmap();
            request.transform(new CropCircleTransformation(Glide.get(getContext()).getBitmapPool()));
            request.into(countryImageView);
        }
    }
}
