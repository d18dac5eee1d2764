/*
 * Collects the account fields of signup and checks each one on the device. Only when all checks
 * pass does it write them into UserSession's shared signupUser, before any server call. With no
 * recommender it goes straight to the duplicate check. With a recommender it first asks the
 * server, and SignupRecommenderCallback calls checkDuplicate only if that check succeeds. The
 * listeners set in onCreate clear fields, toggle password visibility, block spaces and handle
 * keyboard editor actions.
 */
package kr.co.weltalio.amasia.account;

import android.os.Bundle;
import android.text.InputFilter;
import android.util.Patterns;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.HashUtil;

/**
 * Signup step for id, password, nickname, email and recommender. The values go into UserSession's
 * signupUser, and the server's duplicate check decides whether SMS verification comes next.
 */
public class SignupProfileActivity extends AMActivity {

    ImageButton deleteIdBtn, deletePwdBtn, deletePwdConfirmBtn, deleteNicknameBtn, deleteEmailBtn,
            deletePhoneBtn, deleteProposerBtn;
    EditText idEditView, pwdEditView, pwdCofirmEditView, nicknameEditView, emailEditView, phoneEidtView,
            proposerEditView;
    /**
     * An error label is set VISIBLE when its check fails and INVISIBLE when it passes. INVISIBLE
     * keeps the label's layout space, so the form does not jump.
     */
    TextView idErrorInfo, pwdErrorInfo, pwdCofirmErrorInfo, nicknameErrorInfo, emailErrorInfo, phoneErrorInfo;
    CheckBox pwdShow1, pwdShow2;
    LinearLayout phoneSection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_profile);
        setActionBarTitleRes(R.string.signup_profile_title);

        // The phone number is entered and verified on the SMS screen that follows.
        phoneSection.setVisibility(View.GONE);

        View.OnClickListener clearListener = new SignupClearButtonListener(this);
        deleteIdBtn.setOnClickListener(clearListener);
        deletePwdBtn.setOnClickListener(clearListener);
        deletePwdConfirmBtn.setOnClickListener(clearListener);
        deleteNicknameBtn.setOnClickListener(clearListener);
        deleteEmailBtn.setOnClickListener(clearListener);
        deletePhoneBtn.setOnClickListener(clearListener);
        deleteProposerBtn.setOnClickListener(clearListener);

        pwdShow1.setOnCheckedChangeListener(new SignupPasswordToggleListener(this));
        pwdShow2.setOnCheckedChangeListener(new SignupConfirmPasswordToggleListener(this));

        // The nickname gets no filter, so it may contain spaces; spaces at its ends are trimmed in
        // validation and when stored.
        InputFilter[] noSpace = new InputFilter[]{new SpaceBlockingInputFilter(this)};
        idEditView.setFilters(noSpace);
        pwdEditView.setFilters(noSpace);
        pwdCofirmEditView.setFilters(noSpace);
        emailEditView.setFilters(noSpace);
        proposerEditView.setFilters(noSpace);

        // The phone field gets no editor listener; its section is hidden anyway.
        SignupEditorActionListener editorListener = new SignupEditorActionListener(this);
        idEditView.setOnEditorActionListener(editorListener);
        pwdEditView.setOnEditorActionListener(editorListener);
        pwdCofirmEditView.setOnEditorActionListener(editorListener);
        nicknameEditView.setOnEditorActionListener(editorListener);
        emailEditView.setOnEditorActionListener(editorListener);
        proposerEditView.setOnEditorActionListener(editorListener);
    }

    void onNextBtnClicked() {
        // The checks run left to right and || stops at the first failure. Only that field shows
        // its error and takes focus; later fields keep whatever error state they had.
        if (!isIdValid() || !isPwdValid() || !isPwdConfirmValid() || !isNicknameValid()
                || !isEmailValid() || !isPhoneValid() || !isProposerValid()) {
            return;
        }

        // The values land in the shared session object and stay there until UserSession.reset,
        // even if this screen closes.
        UserSession.getInstance().signupUser.userId = idEditView.getText().toString();
        // Stored hashed, as LoginActivity sends it.
        UserSession.getInstance().signupUser.password = HashUtil.sha256(pwdEditView.getText().toString());
        UserSession.getInstance().signupUser.nickname = nicknameEditView.getText().toString().trim();
        UserSession.getInstance().signupUser.email = emailEditView.getText().toString();
        // The phone section is hidden in onCreate, so signupUser.phone keeps any value it already
        // had.
        if (phoneSection.getVisibility() == View.VISIBLE) {
            UserSession.getInstance().signupUser.phone = phoneEidtView.getText().toString();
        }
        String proposer = proposerEditView.getText().toString();
        // An empty recommender is stored as null, not as an empty string.
        UserSession.getInstance().signupUser.recommender = proposer.isEmpty() ? null : proposer;

        // Without a recommender the server check is skipped and the duplicate check runs directly.
        if (proposer.isEmpty()) {
            checkDuplicate();
            return;
        }
        // A recommender must be a member the server knows.
        JsonParams params = new JsonParams();
        params.put("recommender", proposer);
        RetrofitService.getApiWithActivity(this)
                .accountCheckRecommender(params.toRequestBody())
                .enqueue(new SignupRecommenderCallback(this, this));
    }

    /**
     * Also called from SignupRecommenderCallback after the recommender is accepted. It sends the
     * whole signupUser, including the hashed password.
     */
    final void checkDuplicate() {
        RetrofitService.getApiWithActivity(this)
                .accountCheckDuplicate(UserSession.getInstance().signupUser)
                .enqueue(new SignupProfileResponseCallback(this, this));
    }

    boolean isIdValid() {
        String id = idEditView.getText().toString();
        // Matches the whole string: 4 to 12 ASCII letters or digits. "ab12" passes, while "ab_1"
        // and "abc" fail.
        if (!id.matches("[A-Za-z0-9]{4,12}")) {
            return showError(idErrorInfo, idEditView, getString(R.string.profile_id_format_warning));
        }
        // Compared ignoring case, so "ABCD" is rejected when the list holds "abcd". An empty list
        // lets any well-formed id through.
        for (String restricted : UserSession.getInstance().mutedUserIds) {
            if (id.equalsIgnoreCase(restricted)) {
                return showError(idErrorInfo, idEditView, getString(R.string.profile_id_warning));
            }
        }
        idErrorInfo.setVisibility(View.INVISIBLE);
        return true;
    }

    boolean isPwdValid() {
        // Counts characters, 6 to 20 inclusive: 5 characters fails and 20 passes. Spaces cannot
        // appear because of the input filter.
        int length = pwdEditView.getText().length();
        if (length < 6 || length > 20) {
            return showError(pwdErrorInfo, pwdEditView, getString(R.string.profile_pwd_format_warning));
        }
        pwdErrorInfo.setVisibility(View.INVISIBLE);
        return true;
    }

    boolean isPwdConfirmValid() {
        // Exact, case-sensitive comparison of the raw texts. It runs only after the password
        // length passed, so a confirm error never hides a length error.
        if (!pwdCofirmEditView.getText().toString().equals(pwdEditView.getText().toString())) {
            return showError(pwdCofirmErrorInfo, pwdCofirmEditView, getString(R.string.profile_pwd_confirm_warning));
        }
        pwdCofirmErrorInfo.setVisibility(View.INVISIBLE);
        return true;
    }

    boolean isNicknameValid() {
        // The trimmed length must be 2 to 10; "  a  " trims to "a", length 1, and fails.
        String nickname = nicknameEditView.getText().toString().trim();
        if (nickname.length() < 2 || nickname.length() > 10) {
            return showError(nicknameErrorInfo, nicknameEditView, getString(R.string.profile_nickname_format_warning));
        }
        // A substring match, case-sensitive: a list entry "ab" rejects the nickname "xaby".
        for (String word : UserSession.getInstance().blockedUserIds) {
            if (nickname.contains(word)) {
                return showError(nicknameErrorInfo, nicknameEditView, getString(R.string.restrict_word_warning));
            }
        }
        nicknameErrorInfo.setVisibility(View.INVISIBLE);
        return true;
    }

    boolean isEmailValid() {
        // Uses Android's built-in Patterns.EMAIL_ADDRESS, which must match the whole text.
        if (!Patterns.EMAIL_ADDRESS.matcher(emailEditView.getText().toString()).matches()) {
            return showError(emailErrorInfo, emailEditView, getString(R.string.profile_email_format_warning));
        }
        emailErrorInfo.setVisibility(View.INVISIBLE);
        return true;
    }

    boolean isPhoneValid() {
        // While the phone section is hidden this always passes and hides the phone error label.
        if (phoneSection.getVisibility() == View.VISIBLE && phoneEidtView.getText().length() < 3) {
            return showError(phoneErrorInfo, phoneEidtView, getString(R.string.profile_phone_format_warning));
        }
        phoneErrorInfo.setVisibility(View.INVISIBLE);
        return true;
    }

    /**
     * The recommender is optional; when given it must look like a user id.
     */
    boolean isProposerValid() {
        // Shows its error through EditText.setError instead of a label, matching how
        // SignupRecommenderCallback flags this field.
        String proposer = proposerEditView.getText().toString();
        if (!proposer.isEmpty() && !proposer.matches("[A-Za-z0-9]{4,12}")) {
            proposerEditView.setError(getString(R.string.profile_proposer_warning));
            proposerEditView.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Always returns false, so each check can return this call directly.
     */
    private boolean showError(TextView errorView, EditText editText, String message) {
        errorView.setText(message);
        errorView.setVisibility(View.VISIBLE);
        editText.requestFocus();
        return false;
    }
}
