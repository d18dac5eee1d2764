/*
 * Binds FeedbackChatActivity's fields and click handlers to the views of an inflated layout, and
 * releases them later. The constructor looks up each required view in source by id, casts it to
 * the field's type and stores it on the target. The category arrow, gallery and send buttons also
 * get debounced listeners that call back into the activity, and the eleven category buttons are
 * gathered into one array. unbind reverses this and may be called only once per binding.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.feedback;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.ui.SelectableButton;

public class FeedbackChatActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here marks the binding as already
   * released.
   */
  private FeedbackChatActivity target;

  /**
   * These three views are held so that unbind can detach their click listeners, since the activity
   * keeps no fields for the gallery and send buttons.
   */
  private View categoryArrowBtnView;

  private View galleryBtnView;

  private View sendBtnView;

  @UiThread
  public FeedbackChatActivity_ViewBinding(final FeedbackChatActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from source, naming the quoted field or
    // method in the message, so a layout without one of these views fails here rather than with a
    // later null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.msgEditText = Utils.findRequiredViewAsType(source, R.id.message_edittext, "field 'msgEditText'", EditText.class);
    target.categoryTItleTextView = Utils.findRequiredViewAsType(source, R.id.category_title_textview, "field 'categoryTItleTextView'", TextView.class);
    target.editTextArea = Utils.findRequiredViewAsType(source, R.id.edit_text_area, "field 'editTextArea'", LinearLayout.class);
    // The category arrow is both a field and a click target, so it is found untyped first, then
    // cast for the field, and also kept untyped so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.category_arrow_btn, "field 'categoryImageBtn' and method 'onClickCategoryArrowBtn'");
    target.categoryImageBtn = Utils.castView(view, R.id.category_arrow_btn, "field 'categoryImageBtn'", ImageButton.class);
    categoryArrowBtnView = view;
    view.setOnClickListener(new CategoryArrowClickListener(this, target));
    target.categoryView = Utils.findRequiredViewAsType(source, R.id.category_view, "field 'categoryView'", LinearLayout.class);
    target.categoryArrowView = Utils.findRequiredViewAsType(source, R.id.category_arrow_holder, "field 'categoryArrowView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.gallery_btn, "method 'onClickGalleryBtn'");
    galleryBtnView = view;
    view.setOnClickListener(new GalleryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.send_btn, "method 'onClickSendBtn'");
    sendBtnView = view;
    view.setOnClickListener(new SendClickListener(this, target));
    // Order matters here: the position in this array is what ChatSelectionListener stores as
    // feedbackType, so type0 through type9 map to 0 through 9 and type99 maps to 10.
    target.selectableButtons = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.type0, "field 'selectableButtons'", SelectableButton.class),
        Utils.findRequiredViewAsType(source, R.id.type1, "field 'selectableButtons'", SelectableButton.class),
        Utils.findRequiredViewAsType(source, R.id.type2, "field 'selectableButtons'", SelectableButton.class),
        Utils.findRequiredViewAsType(source, R.id.type3, "field 'selectableButtons'", SelectableButton.class),
        Utils.findRequiredViewAsType(source, R.id.type4, "field 'selectableButtons'", SelectableButton.class),
        Utils.findRequiredViewAsType(source, R.id.type5, "field 'selectableButtons'", SelectableButton.class),
        Utils.findRequiredViewAsType(source, R.id.type6, "field 'selectableButtons'", SelectableButton.class),
        Utils.findRequiredViewAsType(source, R.id.type7, "field 'selectableButtons'", SelectableButton.class),
        Utils.findRequiredViewAsType(source, R.id.type8, "field 'selectableButtons'", SelectableButton.class),
        Utils.findRequiredViewAsType(source, R.id.type9, "field 'selectableButtons'", SelectableButton.class),
        Utils.findRequiredViewAsType(source, R.id.type99, "field 'selectableButtons'", SelectableButton.class));
    // The arrow drawables come from resources rather than from the layout, loaded with the source
    // view's context.
    Context context = source.getContext();
    target.downArrow = ContextCompat.getDrawable(context, R.drawable.btn_main_arrow);
    target.upArrow = ContextCompat.getDrawable(context, R.drawable.btn_main_arrow_on);
  }

  @Override
  public void unbind() {
    FeedbackChatActivity target = this.target;
    // A second call throws, because this.target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to the old view hierarchy.
    target.recyclerView = null;
    target.msgEditText = null;
    target.categoryTItleTextView = null;
    target.editTextArea = null;
    target.categoryImageBtn = null;
    target.categoryView = null;
    target.categoryArrowView = null;
    target.selectableButtons = null;

    // Listeners are removed as well, since each one holds references to this binding and to the
    // activity.
    categoryArrowBtnView.setOnClickListener(null);
    categoryArrowBtnView = null;
    galleryBtnView.setOnClickListener(null);
    galleryBtnView = null;
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
  }
}
