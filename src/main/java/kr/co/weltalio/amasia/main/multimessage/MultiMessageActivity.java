/*
 * Setup screen for sending one message to many members of the other gender. Option buttons, age
 * buttons and the seek bar report to separate listener objects, while updateCounts and
 * updateForType refresh the labels, seek bar and age buttons. clickedNextBtn checks the selected
 * count against the user's pins and passes the choices to MultiMessageEditActivity.
 * loadMultiMsgUsers asks the server for matching users.
 */
package kr.co.weltalio.amasia.main.multimessage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.session.UserSession;

import java.util.List;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.ui.SelectableButton;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.Gender;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

public class MultiMessageActivity extends AMActivity {
  TextView hint1TextView;
  TextView countTextView;
  TextView pinTextView;
  SeekBar seekBar;

  LinearLayout optionBtnFemaleLayout;

  SelectableButton optionBtn1;
  SelectableButton optionBtn2;
  SelectableButton optionBtn3;
  SelectableButton optionBtn4;

  /**
   * Needs at least one selected and enough pins: with selectedCount 5 and a pageSize of 10 the
   * cost is 50, so a user holding 40 pins sees a dialog instead of moving on.
   */
  void clickedNextBtn() {
    if (selectedCount == 0) {
      Toast.makeText(this, getString(R.string.multimsg_edit_hint2), Toast.LENGTH_SHORT).show();
    } else if (selectedCount * UserSession.getInstance().pageSize > UserSession.getInstance().user.getPin()) {
      BasicDialogFactory.createMessageDialog(this, getResources().getString(R.string.multimsg_edit_dialog_hint)).show();
    } else {
      Intent intent = new Intent(this, MultiMessageEditActivity.class);
      intent.putExtra("limit", selectedCount);
      intent.putExtra("type", messageType);
      intent.putExtra("minAge", minAge);
      intent.putExtra("maxAge", maxAge);
      intent.putExtra("typeText", typeText);

      startActivity(intent);
    }
  }

  List<SelectableButton> optionBtns;

  List<SelectableButton> ageBtns;

  Gender gender;

  String typeText;
  String messageType;

  /**
   * Default age range passed on to the edit screen.
   */
  int minAge = 19, maxAge = 29;

  /**
   * The pin figure shown is count times the session's pageSize, the same product clickedNextBtn
   * compares against the user's pins.
   */
  void updateCounts(int count) {
    String countString = String.format(getString(R.string.multimsg_count), count);
    String pinString = String.format(getString(R.string.multimsg_pin), count * UserSession.getInstance().pageSize);

    countTextView.setText(countString);
    pinTextView.setText(pinString);
  }

  int selectedCount = 0;

  private SelectableButton.SelectableListener optionListener = new OptionButtonListener(this);
  private SelectableButton.SelectableListener ageListener = new AgeButtonListener(this);
  private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBarListener(this);

  /**
   * Requests up to 20 users of the opposite gender for the current messageType; UserListCallback
   * gets this activity as both arguments.
   */
  final void loadMultiMsgUsers() {
    JsonParams params = new JsonParams();
    params.put("type", messageType);
    params.put("limit", 20);
    params.put("gender", UserSession.getInstance().user.getGender().opposite().toString());
    params.put("userId", UserSession.getInstance().user.getUserId());

    RetrofitService.getApiWithActivity(this)
        .multiMsgUsers(UserSession.getInstance().getToken(), params.toRequestBody())
        .enqueue(new UserListCallback(this, this));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_multi_message);
    setActionBarTitleRes(R.string.multimsg_title1);
    // The view fields and hint1Text must already be filled by MultiMessageActivity_ViewBinding
    // here; hint1Text is parsed as HTML.
    hint1TextView.setText(Html.fromHtml(hint1Text));

    seekBar.setOnSeekBarChangeListener(seekBarListener);

    for (SelectableButton button : optionBtns) {
      button.setSelectableListener(optionListener);
    }
    for (SelectableButton button : ageBtns) {
      button.setSelectableListener(ageListener);
    }

    // Starts at five selected, keeping the label and selectedCount in step.
    updateCounts(5);
    selectedCount = 5;

    gender = UserSession.getInstance().user.getGender();
    // For male users the second option row is hidden and the first four buttons relabelled, with
    // recentaccess as default type; otherwise the row is shown and expense is the default.
    if (gender == Gender.MALE) {
      optionBtnFemaleLayout.setVisibility(View.GONE);

      optionBtn1.setbuttonText(R.string.multimsg_choice_option9);
      optionBtn2.setbuttonText(R.string.multimsg_choice_option3);
      optionBtn3.setbuttonText(R.string.multimsg_choice_option4);
      optionBtn4.setbuttonText(R.string.multimsg_choice_option5);

      messageType = "recentaccess";
      typeText = getString(R.string.multimsg_choice_option9);
    } else {
      optionBtnFemaleLayout.setVisibility(View.VISIBLE);

      messageType = "expense";
      typeText = getString(R.string.multimsg_choice_option1);
    }
  }

  public void updateForType(String type) {
    // For follower, chatlist and album the seek bar is reset to 0 and disabled and the age buttons
    // greyed out; any other type re-enables them, restores each age button's colour from its
    // selected state and refreshes the labels from selectedCount.
    if (type.equals("follower") || type.equals("chatlist") || type.equals("album")) {
      seekBar.setEnabled(false);
      seekBar.setProgress(0);

      for (int i = 0; i < ageBtns.size(); i++) {
        ageBtns.get(i).button.setEnabled(false);
        ageBtns.get(i).button.setTextColor(ContextCompat.getColor(this, R.color.text_distance));
      }
    } else {
      seekBar.setEnabled(true);
      updateCounts(selectedCount);

      for (int i = 0; i < ageBtns.size(); i++) {
        ageBtns.get(i).button.setEnabled(true);
        ageBtns.get(i).updateColors(ageBtns.get(i).selected);
      }
    }
  }

  String hint1Text;
}
