/*
 * Lets the user set the pin value of one chat, which arrives as a ChatListModel together with the
 * other user's UserModel through intent extras. onCreate reads the stored pin, fills the title,
 * subtitle and default-pin texts, and places the seek bar at the progress that matches that pin.
 * The seek bar's PinSeekBarListener and the OK button's ChatPinClickListener are both given this
 * activity, and updatePinText renders its pin field into the square text view.
 */
package kr.co.weltalio.amasia.ui;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.session.UserSession;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.ChatListModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.AMSquareTextView;

public class ChatPinSettingActivity extends AMActivity {
  TextView subTitleTextView;
  TextView defaultPinTextView;
  AMSquareTextView pinTextView;
  SeekBar seekBar;
  RelativeLayout allBtn;

  Toast toast;

  /**
   * Starts at 10, but onCreate overwrites it with the chat's stored pin before updatePinText first
   * reads it.
   */
  int pin = 10;
  int pinAtStart;

  final void updatePinText() {
    String pinStr = String.format(getString(R.string.multimsg_pin2), pin);
    pinTextView.setText(pinStr);
  }

  /**
   * Maps a seek bar progress to a pin in steps of ten, one step above the progress's tens:
   * progress 0 to 9 give 10, 10 to 19 give 20, and 25 gives 30.
   */
  public int roundUpPin(int rawPin) {
    return ((rawPin / 10) * 10) + 10;
  }

  private SeekBar.OnSeekBarChangeListener seekBarListener = new PinSeekBarListener(this);

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pin_setting);

    toast = Toast.makeText(this, getString(R.string.change_ok), Toast.LENGTH_SHORT);

    // Both extras are required; if either is absent, getSerializableExtra returns null and the
    // first line that uses it throws.
    UserModel userModel = (UserModel) getIntent().getSerializableExtra("INTENT_PIN_CHANGE_RECEIVER_MODEL");
    ChatListModel chatListModel = (ChatListModel) getIntent().getSerializableExtra("INTENT_PIN_CHANGE_CHATLIST_MODEL");

    pin = chatListModel.getPin();
    updatePinText();

    String title = String.format(getString(R.string.pin_setting_title), userModel.getNickname());
    String subTitle = String.format(getString(R.string.pin_setting_sub_title), userModel.getNickname());
    String defaultPin = String.format(getString(R.string.pin_setting_default_pin_value), UserSession.getInstance().user.getChatPin());

    setActionBarTitle(title);
    subTitleTextView.setText(subTitle);
    // The formatted default-pin resource is parsed as HTML, so markup in that string is rendered
    // rather than shown as text.
    defaultPinTextView.setText(Html.fromHtml(defaultPin));
    allBtn.setVisibility(View.GONE);
    findViewById(R.id.ok_btn).setOnClickListener(new ChatPinClickListener(this, chatListModel));

    // Snapshot of the pin as loaded, taken before the seek bar can change it.
    pinAtStart = pin;
    // Finds the smallest progress that maps to at least the stored pin. For pin 30 this stops at
    // progress 20.
    int progress = 0;
    // A pin of 10 or less leaves progress at 0, since roundUpPin(0) is already 10.
    while (pin > roundUpPin(progress)) {
      progress++;
    }

    seekBar.setProgress(progress);
    // Attached only after setProgress, so placing the thumb at the stored pin does not invoke the
    // listener.
    seekBar.setOnSeekBarChangeListener(seekBarListener);
  }
}
