/*
 * Binds the greeting screen's views to the activity's fields and attaches click actions to the
 * play, delete, x and record views. The four *Ref fields keep those clickable views so unbind can
 * detach their listeners; the x and record views have no field in the activity. unbind clears
 * every field it set and may run only once.
 */
package kr.co.weltalio.amasia.main.myinfo;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import kr.co.weltalio.amasia.R;

public class MyInfoChangeFirstMsgActivity_ViewBinding implements Unbinder {
  private MyInfoChangeFirstMsgActivity target;

  private View playViewRef;

  private View voiceDeleteViewRef;

  private View xButtonRef;

  private View recordViewRef;

  @UiThread
  public MyInfoChangeFirstMsgActivity_ViewBinding(MyInfoChangeFirstMsgActivity target, View rootView) {
    this.target = target;

    View view;
    target.firstMsgEdit = butterknife.internal.Utils.findRequiredViewAsType(rootView, R.id.myinfo_change_first_msg_edit, "field 'firstMsgEdit'", EditText.class);
    target.textCount = butterknife.internal.Utils.findRequiredViewAsType(rootView, R.id.myinfo_change_first_msg_text_count, "field 'textCount'", TextView.class);
    target.fragmentContainer = butterknife.internal.Utils.findRequiredViewAsType(rootView, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.micView = butterknife.internal.Utils.findRequiredView(rootView, R.id.voice_mic_view, "field 'micView'");
    target.plusView = butterknife.internal.Utils.findRequiredView(rootView, R.id.voice_plus_view, "field 'plusView'");
    // The description string is used only in butterknife's error message when the id is missing.
    view = butterknife.internal.Utils.findRequiredView(rootView, R.id.voice_play_view, "field 'playView' and method 'onClickPlayBtn'");
    target.playView = view;
    playViewRef = view;
    view.setOnClickListener(new PlayBtnClickAction(this, target));
    view = butterknife.internal.Utils.findRequiredView(rootView, R.id.voice_delete_view, "field 'voiceDeleteView' and method 'deleteVoice'");
    target.voiceDeleteView = view;
    voiceDeleteViewRef = view;
    view.setOnClickListener(new DeleteVoiceClickAction(this, target));
    // This view is kept only in xButtonRef, because the activity has no field for it.
    view = butterknife.internal.Utils.findRequiredView(rootView, R.id.myinfo_change_first_msg_xbtn, "method 'clicedX'");
    xButtonRef = view;
    view.setOnClickListener(new ClearXClickAction(this, target));
    view = butterknife.internal.Utils.findRequiredView(rootView, R.id.record_view, "method 'onClickRecordBtn'");
    recordViewRef = view;
    view.setOnClickListener(new RecordBtnClickAction(this, target));
  }

  @Override
  public void unbind() {
    MyInfoChangeFirstMsgActivity target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstMsgEdit = null;
    target.textCount = null;
    target.fragmentContainer = null;
    target.micView = null;
    target.plusView = null;
    target.playView = null;
    target.voiceDeleteView = null;

    // Listeners are removed so the views no longer hold the click actions, which were given this
    // binding and the activity.
    playViewRef.setOnClickListener(null);
    playViewRef = null;
    voiceDeleteViewRef.setOnClickListener(null);
    voiceDeleteViewRef = null;
    xButtonRef.setOnClickListener(null);
    xButtonRef = null;
    recordViewRef.setOnClickListener(null);
    recordViewRef = null;
  }
}
