/*
 * Dialog that shows one popup notice: its title, a notice or event icon, and its HTML content in a
 * WebView, along with a checkbox and two buttons. ButterKnife.bind fills the view fields and wires
 * the checkbox area and buttons. Checkbox changes go to NoticeCheckedListener, and the right
 * button reports to the caller's NoticeActionListener.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.PopupNoticeModel;

public class NoticeDialog extends Dialog {

    public interface NoticeActionListener{
        void onConfirm();
        void onLinkClick(String link);
    }

    PopupNoticeModel notice;
    private NoticeActionListener listener;

    WebView webView;
    CheckBox checkBox;
    TextView titleInfo;
    ImageView noticeIconImage;
    ImageView eventIconImage;

    public NoticeDialog(Context context, PopupNoticeModel notice, NoticeActionListener listener) {
        super(context);
        this.notice = notice;
        this.listener = listener;
    }

    void onClickCheckboxArea(){
        checkBox.setChecked(!checkBox.isChecked());
    }

    /**
     * The left button only dismisses. The right button sends the notice link to onLinkClick when
     * there is one, and otherwise calls onConfirm. Neither right-button path dismisses the dialog
     * here, and other ids are ignored.
     */
    void buttonClicked(View view){
        switch (view.getId()) {
            case R.id.notice_dialog_left_btn:
                dismiss();
                break;
            case R.id.notice_dialog_right_btn:
                if(notice.hasLink()){
                    listener.onLinkClick(notice.getLink());
                    return;
                }
                listener.onConfirm();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView, because window features can't be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_notice);
        ButterKnife.bind(this);

        // Set only after bind, since checkBox is null until the binding fills it.
        checkBox.setOnCheckedChangeListener(new NoticeCheckedListener(this));
        titleInfo.setText(notice.getTitle());
        if(notice.isEvent()){
            eventIconImage.setVisibility(View.VISIBLE);
        } else {
            noticeIconImage.setVisibility(View.VISIBLE);
        }
        // Each plus sign becomes a space; for example "Big+sale" shows as "Big sale".
        String data = notice.getContent().replaceAll("\\+", " ");
        webView.loadDataWithBaseURL("", data, "text/html", "UTF-8", "");
    }
}
