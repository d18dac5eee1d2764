/*
 * Exercises the profile sign-up step against the accounts the stub backend already has. The fill
 * helper types every field, with the same fixed password twice, and presses next. One test shows
 * that fresh values move on to the SMS step with the email trimmed, the password equal to
 * State.sha256 of the typed text and the recommender kept. The other shows that a taken id,
 * nickname or email each shows its own error text, and that an unknown recommender puts an error
 * on its field without leaving the screen.
 */
package kr.co.weltalio.amasia.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.session.UserSession;
import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** 1.7: id, password, nickname, email and recommender, checked against the accounts the server has. */
@RunWith(RobolectricTestRunner.class)
public class SignupProfileActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @After
    public void tearDown() {
        Backend.signOut();
    }

    /**
     * Fills all six inputs and presses next; password and confirmation always match here, so only
     * the server checks can stop the step.
     */
    private static void fill(SignupProfileActivity profile, String id, String nickname, String email, String recommender) {
        ((EditText) profile.findViewById(R.id.signup_id)).setText(id);
        ((EditText) profile.findViewById(R.id.signup_pwd)).setText("secret12");
        ((EditText) profile.findViewById(R.id.signup_pwd_confirm)).setText("secret12");
        ((EditText) profile.findViewById(R.id.signup_nickname)).setText(nickname);
        ((EditText) profile.findViewById(R.id.signup_email)).setText(email);
        ((EditText) profile.findViewById(R.id.signup_proposer)).setText(recommender);
        profile.findViewById(R.id.profile_btn_next).performClick();
    }

    @Test
    public void newAccountGoesOnToSms() throws Exception {
        final SignupProfileActivity profile = Robolectric.buildActivity(SignupProfileActivity.class).setup().get();
        // nanoTime mod 10,000,000 keeps at most seven digits, so for a remainder of 4512345 the id
        // is n4512345, a value earlier runs are unlikely to have used.
        String id = "n" + System.nanoTime() % 10000000;
        // a pasted address keeps no space
        fill(profile, id, "N" + id, id + "@mail.example ", "minjun");
        Backend.await(() -> shadowOf(profile).peekNextStartedActivity() != null);
        Screens.next(profile, SignupSmsActivity.class);
        assertEquals(id, UserSession.getInstance().signupUser.userId);
        // The trailing space typed above is gone from the stored email.
        assertEquals(id + "@mail.example", UserSession.getInstance().signupUser.email);
        assertEquals(State.sha256("secret12"), UserSession.getInstance().signupUser.password);
        assertEquals("minjun", UserSession.getInstance().signupUser.recommender);
    }

    @Test
    public void takenIdNicknameEmailOrUnknownRecommenderIsFlagged() throws Exception {
        final SignupProfileActivity profile = Robolectric.buildActivity(SignupProfileActivity.class).setup().get();
        String id = "n" + System.nanoTime() % 10000000;
        // Each row sets one field to a value the server already has and leaves the other two
        // fresh.
        String[][] cases = {{"Minjun", "N" + id, id + "@mail.example"}, {id, "jiwoo", id + "@mail.example"},
                {id, "N" + id, "hayoon@example.com"}};
        // Paired by index with cases: the error view that should appear and the message it should
        // show.
        int[][] expected = {{R.id.signup_id_error, R.string.profile_id_warning},
                {R.id.signup_nickname_error, R.string.profile_nickname_warning},
                {R.id.signup_email_error, R.string.profile_email_warning}};
        for (int i = 0; i < cases.length; i++) {
            final TextView error = profile.findViewById(expected[i][0]);
            // Hidden first so the await sees this case's result, not an error left visible by an
            // earlier pass.
            error.setVisibility(View.INVISIBLE);
            fill(profile, cases[i][0], cases[i][1], cases[i][2], "");
            // Validation answers asynchronously, so the test polls for the error to appear.
            Backend.await(() -> error.getVisibility() == View.VISIBLE);
            assertEquals(profile.getString(expected[i][1]), error.getText().toString());
        }
        final EditText recommender = profile.findViewById(R.id.signup_proposer);
        // All three fields are fresh, and the recommender is built from id characters 1 to 4, so
        // n4512345 gives nobody4512, an id the server does not have.
        fill(profile, id, "N" + id, id + "@mail.example", "nobody" + id.substring(1, 5));
        Backend.await(() -> recommender.getError() != null);
        // The recommender error kept the screen from starting the next step.
        assertNull(shadowOf(profile).getNextStartedActivity());
    }
}
