/*
 * Holds the male profile row's pin, star and rank text views and two rank label strings.
 */
package kr.co.weltalio.amasia.main.memberlist.holder;

import android.widget.TextView;

public class MyProfileMaleViewHolder extends MyProfileBaseHolder {
  TextView pinTextView, starTextView, rankTextView;

  String rankText;
  String rankNoneText;
}
