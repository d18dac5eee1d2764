/*
 * Screen for editing the user's status message. It loads the current message from the session,
 * rejects text that contains any of the session's blockedUserIds entries, and sends the rest to
 * the server through updateUserInfo. The action bar, ok and x buttons share one click listener,
 * and a text watcher follows the edits.
 */
package kr.co.weltalio.amasia.main.myinfo;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.AMActivity;

public class DescriptionActivity extends AMActivity {

    EditText descriptionEdit;

    TextView textCount;

    Button okBtn;

    Button xBtn;

    View.OnClickListener clickListener = new DescriptionClickListener(this);

    private TextWatcher textWatcher = new DescriptionTextWatcher(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_description);
        setBackActionBarWithTitleRes(R.string.myinfo_desccription_title, R.string.ok,R.drawable.btn_top_confirm, clickListener);

        // okBtn and xBtn must already be set by DescriptionActivity_ViewBinding at this point, or
        // these calls throw.
        okBtn.setOnClickListener(clickListener);
        xBtn.setOnClickListener(clickListener);

        // The text is set before the watcher is added, so the watcher is not called for the loaded
        // message.
        descriptionEdit.setText(UserSession.getInstance().user.getStatusMessage());
        descriptionEdit.addTextChangedListener(textWatcher);

        descriptionEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // setRawInputType changes only what the keyboard is told about the field, so the Done
        // action set above stays in effect.
        descriptionEdit.setRawInputType(InputType.TYPE_CLASS_TEXT);
    }

    final void saveStatusMessage() {

        // Finding any entry as a substring cancels the save: a toast is shown and no request is
        // sent.
        for(String word : UserSession.getInstance().blockedUserIds) {
            if (descriptionEdit.getText().toString().contains(word)) {
                Toast.makeText(this, getString(R.string.restrict_word_warning), Toast.LENGTH_LONG).show();
                return;
            }
        }

        JsonParams params = new JsonParams();
        params.put("statusMessage", descriptionEdit.getText().toString());
        RetrofitService.getApiWithActivity(this)
                .updateUserInfo(UserSession.getInstance().getToken(), UserSession.getInstance().user.getUserId(), params.toRequestBody())
                .enqueue(new DescriptionSaveCallback(this, this));
    }


}
