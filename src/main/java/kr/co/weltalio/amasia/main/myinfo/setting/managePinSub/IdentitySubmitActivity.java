/*
 * Shows the identity submission screen. When the device language is Korean, it colours two fixed
 * character ranges of info1's layout text in the main colour. info1 must already be bound when
 * onCreate reads it after setContentView.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.managePinSub;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.Locale;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.AMActivity;

public class IdentitySubmitActivity extends AMActivity {

  TextView info1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_identity_submit);

    setActionBarTitleRes(R.string.identity_submit_title);

    SpannableStringBuilder sp;
    // The builder copies the current text so that colour spans can be added and then set back.
    sp = new SpannableStringBuilder(info1.getText());

    // This reads the JVM default locale, not any language setting kept by the app.
    String displayLanguage = Locale.getDefault().getLanguage();

    // highlight fixed character ranges of the Korean text
    if(displayLanguage.equalsIgnoreCase("ko")) {
      // The spans cover characters 18–30 and 41–54. If the text were shorter than 55 characters,
      // setSpan would throw IndexOutOfBoundsException.
      sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.maincolor)), 18, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.maincolor)), 41, 55, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    info1.setText(sp);

  }
}
