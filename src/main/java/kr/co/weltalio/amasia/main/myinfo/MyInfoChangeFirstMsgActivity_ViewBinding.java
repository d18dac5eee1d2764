package kr.co.weltalio.amasia.main.myinfo;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import kr.co.weltalio.amasia.R;

/**
 * Wires the greeting editor's views. Play and delete are both fields and click targets, while the
 * X and record views only get click handlers.
 */
public class MyInfoChangeFirstMsgActivity_ViewBinding implements Unbinder {
  private MyInfoChangeFirstMsgActivity target;

  private View playViewRef;

  private View voiceDeleteViewRef;

  private View xButtonRef;

  private View recordViewRef;

  /**
   * Must run on the UI thread with a root view that holds every id looked up here.
   */
  @UiThread
  public MyInfoChangeFirstMsgActivity_ViewBinding(MyInfoChangeFirstMsgActivity target, View rootView) {
    this.target = target;

    View view;
    target.firstMsgEdit = butterknife.a.d_2.b(rootView, R.id.myinfo_change_first_msg_edit, "field 'firstMsgEdit'", EditText.class);
    target.textCount = butterknife.a.d_2.b(rootView, R.id.myinfo_change_first_msg_text_count, "field 'textCount'", TextView.class);
    target.fragmentContainer = butterknife.a.d_2.b(rootView, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.micView = butterknife.a.d_2.a(rootView, R.id.voice_mic_view, "field 'micView'");
    target.plusView = butterknife.a.d_2.a(rootView, R.id.voice_plus_view, "field 'plusView'");
    view = butterknife.a.d_2.a(rootView, R.id.voice_play_view, "field 'playView' and method 'onClickPlayBtn'");
    target.playView = view;
    // Each clickable view is also kept in this binding's own fields, separate from the activity's
    // fields.
    playViewRef = view;
    view.setOnClickListener(new PlayBtnClickAction(this, target));
    view = butterknife.a.d_2.a(rootView, R.id.voice_delete_view, "field 'voiceDeleteView' and method 'deleteVoice'");
    target.voiceDeleteView = view;
    voiceDeleteViewRef = view;
    view.setOnClickListener(new DeleteVoiceClickAction(this, target));
    view = butterknife.a.d_2.a(rootView, R.id.myinfo_change_first_msg_xbtn, "method 'clicedX'");
    xButtonRef = view;
    view.setOnClickListener(new ClearXClickAction(this, target));
    view = butterknife.a.d_2.a(rootView, R.id.record_view, "method 'onClickRecordBtn'");
    recordViewRef = view;
    view.setOnClickListener(new RecordBtnClickAction(this, target));
  }
}
