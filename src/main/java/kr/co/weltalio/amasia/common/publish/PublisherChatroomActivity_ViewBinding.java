/*
 * Binds a PublisherChatroomActivity to its layout. It fills the activity's view fields, sends the
 * send, plus and emoticon button clicks to their handlers through listener objects, and reads the
 * bottom panel height from resources. unbind clears the view fields, detaches the three listeners
 * and throws if called twice.
 */
package kr.co.weltalio.amasia.common.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.chatlist.chatroom.bottom.ChatRoomBottomView;

public class PublisherChatroomActivity_ViewBinding implements Unbinder {
  private PublisherChatroomActivity target;

  /**
   * The three button views are kept so unbind can detach each one's listener.
   */
  private View sendBtnView;

  private View plusBtnView;

  private View emoticonBtnView;

  @UiThread
  public PublisherChatroomActivity_ViewBinding(final PublisherChatroomActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.msgEditText = Utils.findRequiredViewAsType(source, R.id.message_edittext, "field 'msgEditText'", EditText.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", ChatRoomBottomView.class);
    target.customViewContainer = Utils.findRequiredViewAsType(source, R.id.custom_view_container, "field 'customViewContainer'", FrameLayout.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.editTextArea = Utils.findRequiredViewAsType(source, R.id.edit_text_area, "field 'editTextArea'", LinearLayout.class);
    // The send button is both a field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'onClickSendBtn'");
    // castView checks that the view found for send_btn really is a Button before storing it.
    target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", Button.class);
    sendBtnView = view;
    view.setOnClickListener(new SendButtonClickListener(this, target));
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipy, "field 'refreshLayout'", SwipyRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.plus_btn, "method 'onClickPlusBtn'");
    plusBtnView = view;
    view.setOnClickListener(new PlusButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.emoticon_btn, "method 'onClickEmoticonBtn'");
    emoticonBtnView = view;
    view.setOnClickListener(new EmoticonButtonClickListener(this, target));
    // Only the pixel size is stored, and unbind leaves this value in place.
    target.bottomViewHeight = source.getContext().getResources().getDimensionPixelSize(R.dimen.chat_bottom_height);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublisherChatroomActivity target = this.target;
    // A repeated unbind is rejected here rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.msgEditText = null;
    target.bottomView = null;
    target.customViewContainer = null;
    target.fragmentContainer = null;
    target.editTextArea = null;
    target.sendBtn = null;
    target.refreshLayout = null;

    // Listeners are detached before the references are dropped, so later clicks do not reach the
    // activity's handlers.
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
    plusBtnView.setOnClickListener(null);
    plusBtnView = null;
    emoticonBtnView.setOnClickListener(null);
    emoticonBtnView = null;
  }
}
