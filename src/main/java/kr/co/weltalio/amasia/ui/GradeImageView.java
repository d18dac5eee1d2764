/*
 * Compound view that inflates a background and a main ImageView and loads a remote image into a
 * circle-cropped bitmap through Glide. Both load methods store a Grade first and then send the
 * request to one SimpleTarget built on this view. loadImageByGender also sets a gender placeholder
 * and may replace the grade, depending on the signed-in user's gender. initViews binds the views,
 * so both constructors leave them ready to use.
 */
package kr.co.weltalio.amasia.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import app.session.UserSession;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.Gender;
import kr.co.weltalio.amasia.util.Grade;

public class GradeImageView extends RelativeLayout {
  Grade grade;

  ImageView backgroundImageView;
  ImageView mainImageView;

  public GradeImageView(Context context) {
    super(context);
    initViews();
  }

  public GradeImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  private void initViews() {
    LayoutInflater inflater = (LayoutInflater) getContext()
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    // Inflated without attaching and then added by hand, so the layout's root becomes a single
    // child of this view and is the view ButterKnife binds against.
    View view = inflater.inflate(R.layout.view_grade_imageview, this, false);
    addView(view);
    ButterKnife.bind(this, view);
  }

  /**
   * One target is reused for every load, so Glide replaces any request still pending on it with
   * the new one.
   */
  private SimpleTarget<Bitmap> imageLoadListener = new GradeImageTarget(this);

  public void loadImage(String imageUrl, Grade grade) {
    // Set before the load starts, replacing any grade from an earlier call.
    this.grade = grade;
    BitmapTypeRequest<String> imgReq = Glide.with(getContext())
        .load(imageUrl)
        .asBitmap();
    imgReq.transform(new CropCircleTransformation(Glide.get(getContext()).getBitmapPool()));
    imgReq.into(imageLoadListener);
  }

  public void loadImageByGender(String imageUrl, Grade grade, Gender gender) {
    // With a null gender, the main image view keeps whatever drawable it already had.
    if (gender != null) {
      mainImageView.setImageDrawable(
          ContextCompat.getDrawable(getContext(),
              gender == Gender.FEMALE
                  ? R.drawable.thum_profile_female
                  : R.drawable.thum_profile_male
          )
      );
    }

    this.grade = grade;
    // A null grade skips the rule and the session user is never read. With a non-null grade and a
    // null gender, a viewer who is not female still gets GRADE_FEMALE, because the viewer's gender
    // differs from null.
    if (grade != null) {
      // A viewer who is not female sees users of the other gender, except publishers, with the female grade
      this.grade =
          UserSession.getInstance().user.getGender() != gender &&
              UserSession.getInstance().user.getGender() != Gender.FEMALE &&
              grade != Grade.GRADE_PUBLISHER
              ? Grade.GRADE_FEMALE
              : grade;
    }

    BitmapTypeRequest<String> imgReq = Glide.with(getContext())
        .load(imageUrl)
        .asBitmap();
    imgReq.transform(new CropCircleTransformation(Glide.get(getContext()).getBitmapPool()));
    imgReq.into(imageLoadListener);
  }

  public ImageView getBackgroundImageView() {
    return backgroundImageView;
  }

  public ImageView getMainImageView() {
    return mainImageView;
  }
}
