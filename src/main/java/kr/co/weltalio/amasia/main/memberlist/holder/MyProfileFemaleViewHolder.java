/*
 * Female own-profile holder that adds chat and star text views and voice and album icons to the
 * grade and title views of MyProfileBaseHolder.
 */
package kr.co.weltalio.amasia.main.memberlist.holder;

import android.widget.ImageView;
import android.widget.TextView;

public class MyProfileFemaleViewHolder extends MyProfileBaseHolder {

    TextView chatTextView;

    TextView starTextView;

    ImageView femaleVoiceImageView;

    ImageView femaleAlbumImageView;

}
