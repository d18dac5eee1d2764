/*
 * onCreate shows the loading dialog and asks the server for the signed-in user's code, handing the
 * reply to RecommendCodeCallback. requestNewCode builds a six-character code from the fixed
 * alphabet and posts it with the user id, handing the reply to RecommendCodeRegenerateCallback.
 * Both requests read the token and user id from UserSession, so a session user must exist before
 * either runs.
 */
package kr.co.weltalio.amasia.main.myinfo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import java.security.SecureRandom;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.AMActivity;

/**
 * Shows the user's recommend code with how often it was used and the pins it earned. A user
 * without a code gets a new random one; tapping the code copies it.
 */
public class RecommendCodeActivity extends AMActivity {

    /**
     * The alphabet has 32 characters and leaves out I, O, 0 and 1, so six picks give 32^6 =
     * 1,073,741,824 possible codes.
     */
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final int CODE_LENGTH = 6;

    TextView codeTextView;
    TextView countTextView;
    TextView pinTextView;

    private final SecureRandom random = new SecureRandom();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_code);
        setActionBarTitleRes(R.string.setting_recommend);

        showLoadingDialog();
        loadRecommendCode();
    }

    void loadRecommendCode() {
        RetrofitService.getApi().getRecommendCode(UserSession.getInstance().getToken(), UserSession.getInstance().user.getUserId())
                .enqueue(new RecommendCodeCallback(this));
    }

    /**
     * Registers a new random code; the server refuses one that is already taken.
     */
    void requestNewCode() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            // nextInt(32) returns 0 to 31, so every index of the alphabet can be drawn and none is
            // out of range.
            code.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
        }
        JsonParams params = new JsonParams();
        params.put("userId", UserSession.getInstance().user.getUserId());
        params.put("code", code.toString());
        RetrofitService.getApi().addRecommendCode(UserSession.getInstance().getToken(), params.toRequestBody())
                .enqueue(new RecommendCodeRegenerateCallback(this));
    }

    void onClickCode() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The label "code" only describes the clip; what gets pasted is the code text itself.
        clipboard.setPrimaryClip(ClipData.newPlainText("code", codeTextView.getText()));
        Toast.makeText(this, getString(R.string.recommend_code_copied), Toast.LENGTH_SHORT).show();
    }
}
