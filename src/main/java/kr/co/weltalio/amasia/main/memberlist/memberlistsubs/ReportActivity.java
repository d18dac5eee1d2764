/*
 * Screen for reporting another member, opened with that member's id in the intent. Confirming
 * sends the typed text to the report API, and ReportResponseCallback then either finishes or, when
 * the block box is ticked, calls blockReportedUser. That method's BlockResponseCallback records
 * the block and calls runUserTask, and ReportSuccessListener closes the screen with the reported
 * id as result. The listeners and callbacks all hold this activity and read or call its
 * package-private members directly.
 */
package kr.co.weltalio.amasia.main.memberlist.memberlistsubs;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.session.UserSession;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;
import kr.co.weltalio.amasia.model.BlockModel;
import kr.co.weltalio.amasia.model.GlobalUserPool;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.ChatSession;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

import com.google.gson.JsonElement;

import retrofit2.Call;

public class ReportActivity extends AMActivity {
  String reportedUserId;

  EditText reportEdit;
  TextView textCount;
  CheckBox blockCheckBox;

  View.OnClickListener clickListener = new ReportClickListener(this);
  private TextWatcher textWatcher = new ReportTextWatcher(this);

  // Report flow order
  // 1. Report API call
  // 2. Check master id and block history (option)
  // 3. Block API call (option)
  // 4. Send blocked message (option)
  // 5. Finish
  final void runUserTask() {
    // The reported id and a zero second argument open a session whose listener ends the screen
    // when it reports a message.
    ChatSession chatSession = new ChatSession(reportedUserId, 0, new ReportSuccessListener(this));
    chatSession.sendBlockedMessage(true);
  }

  final void blockReportedUser() {
    // Stops before any request when the id is in the session's recentIds list or BlockManager
    // already lists it as blocked; in both cases the screen stays open.
    if (UserSession.getInstance().recentIds.contains(reportedUserId)) {
      Toast.makeText(this, this.getString(R.string.masterid_block), Toast.LENGTH_SHORT).show();
      return;
    }
    if (BlockManager.getInstance().isBlocked(reportedUserId)) {
      BasicDialogFactory.createMessageDialog(this, getString(R.string.block_already_blocked)).show();
      return;
    }

    String userToken = UserSession.getInstance().getToken();
    String userId = UserSession.getInstance().user.getUserId();
    String gender = UserSession.getInstance().user.getGender().toString();

    Call<AMResponse<BlockModel>> call =
        RetrofitService.getApiWithActivity(this).addBlock(userToken, userId, reportedUserId, gender);
    call.enqueue(new BlockResponseCallback(this));
  }

  final void submitReport() {
    JsonParams params = new JsonParams();
    params.put("userId", UserSession.getInstance().user.getUserId());
    params.put("reportedUserId", reportedUserId);
    // The message is sent as typed; the minimum length is checked by ReportClickListener before
    // this runs.
    params.put("message", reportEdit.getText().toString());
    params.put("app", UserSession.appName);

    Call<AMResponse<JsonElement>> call =
        RetrofitService.getApiWithActivity(this).addReport(UserSession.getInstance().getToken(),
            params.toRequestBody());
    call.enqueue(new ReportResponseCallback(this, this));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_report);

    reportedUserId = getIntent().getStringExtra("INTENT_REPORT_USERID");

    // Assumes GlobalUserPool already holds an entry for this id; the nickname fills the title
    // format.
    String nickname = GlobalUserPool.getInstance().get(reportedUserId).getNickname();

    String title = String.format(getString(R.string.member_list_report_title), nickname);
    setBackActionBar(title, R.string.ok, R.drawable.btn_top_confirm, clickListener);

    reportEdit.addTextChangedListener(textWatcher);
  }
}
