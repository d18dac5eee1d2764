package kr.co.weltalio.amasia.main.multimessage;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.ui.SelectableButton;

/**
 * Fills MultiMessageActivity's fields from the inflated layout: single views, the hint string and
 * two button lists, plus a click handler on the next button that calls clickedNextBtn. unbind
 * reverses this and must run only once.
 */
public class MultiMessageActivity_ViewBinding implements Unbinder {
  private MultiMessageActivity target;

  /**
   * Kept so unbind can remove the click listener it sets.
   */
  private View nextButtonView;

  @UiThread
  public MultiMessageActivity_ViewBinding(MultiMessageActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id throws while binding rather than leaving a null field.
    target.hint1TextView = Utils.findRequiredViewAsType(source, R.id.hint1_textview, "field 'hint1TextView'", TextView.class);
    target.countTextView = Utils.findRequiredViewAsType(source, R.id.count_textview, "field 'countTextView'", TextView.class);
    target.pinTextView = Utils.findRequiredViewAsType(source, R.id.pin_textview, "field 'pinTextView'", TextView.class);

    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", SeekBar.class);

    target.optionBtnFemaleLayout = Utils.findRequiredViewAsType(source, R.id.multimsg_choice_option_layout2, "field 'optionBtnFemaleLayout'", LinearLayout.class);

    target.optionBtn1 = Utils.findRequiredViewAsType(source, R.id.choice_option1, "field 'optionBtn1'", SelectableButton.class);
    target.optionBtn2 = Utils.findRequiredViewAsType(source, R.id.choice_option2, "field 'optionBtn2'", SelectableButton.class);
    target.optionBtn3 = Utils.findRequiredViewAsType(source, R.id.choice_option3, "field 'optionBtn3'", SelectableButton.class);
    target.optionBtn4 = Utils.findRequiredViewAsType(source, R.id.choice_option4, "field 'optionBtn4'", SelectableButton.class);

    nextButtonView = Utils.findRequiredView(source, R.id.next_btn, "method 'clickedNextBtn'");
    // DebouncingOnClickListener ignores further clicks until the current one has gone through, so
    // a quick double tap runs clickedNextBtn once.
    nextButtonView.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.clickedNextBtn();
      }
    });

    // The first four entries are the same views as optionBtn1 to optionBtn4, so relabelling those
    // buttons also changes list members; the list holds eight options in all.
    target.optionBtns = Utils.listOf(
      Utils.findRequiredViewAsType(source, R.id.choice_option1, "field 'optionBtns'", SelectableButton.class),
      Utils.findRequiredViewAsType(source, R.id.choice_option2, "field 'optionBtns'", SelectableButton.class),
      Utils.findRequiredViewAsType(source, R.id.choice_option3, "field 'optionBtns'", SelectableButton.class),
      Utils.findRequiredViewAsType(source, R.id.choice_option4, "field 'optionBtns'", SelectableButton.class),
      Utils.findRequiredViewAsType(source, R.id.choice_option5, "field 'optionBtns'", SelectableButton.class),
      Utils.findRequiredViewAsType(source, R.id.choice_option6, "field 'optionBtns'", SelectableButton.class),
      Utils.findRequiredViewAsType(source, R.id.choice_option7, "field 'optionBtns'", SelectableButton.class),
      Utils.findRequiredViewAsType(source, R.id.choice_option8, "field 'optionBtns'", SelectableButton.class)
    );

    // The four age buttons, which updateForType enables, disables and recolours as a group.
    target.ageBtns = Utils.listOf(
      Utils.findRequiredViewAsType(source, R.id.choice_age1, "field 'ageBtns'", SelectableButton.class),
      Utils.findRequiredViewAsType(source, R.id.choice_age2, "field 'ageBtns'", SelectableButton.class),
      Utils.findRequiredViewAsType(source, R.id.choice_age3, "field 'ageBtns'", SelectableButton.class),
      Utils.findRequiredViewAsType(source, R.id.choice_age4, "field 'ageBtns'", SelectableButton.class)
    );

    // Read once from the context's resources; onCreate later parses it as HTML.
    Resources resources = source.getContext().getResources();
    target.hint1Text = resources.getString(R.string.multimsg_hint1);
  }

  @CallSuper
  @Override
  public void unbind() {
    MultiMessageActivity target = this.target;
    // Guards against a double unbind: target is nulled on the first call, so a second throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hint1TextView = null;
    target.countTextView = null;
    target.pinTextView = null;

    target.seekBar = null;

    target.optionBtnFemaleLayout = null;

    target.optionBtn1 = null;
    target.optionBtn2 = null;
    target.optionBtn3 = null;
    target.optionBtn4 = null;

    // Dropping the lists releases the activity's hold on every button they contain.
    target.optionBtns = null;
    target.ageBtns = null;

    // Removing the listener breaks the link from the view back to the activity before the
    // reference is dropped.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
