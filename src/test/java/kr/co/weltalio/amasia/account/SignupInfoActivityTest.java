/*
 * Checks the basic-info sign-up step. Choosing a gender and entering an age through the separate
 * age screen enables next, and moving on stores gender, age, province and city in the session's
 * sign-up user. The age round trip is done by hand: the helper captures the intent the info screen
 * starts, builds the age screen from it, and feeds the age screen's result back to the info
 * screen. A second test shows that a typed age of 16 is stored as 19.
 */
package kr.co.weltalio.amasia.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.session.UserSession;
import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.SignupUserModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 1.6: gender, age (typed on its own screen) and region. */
@RunWith(RobolectricTestRunner.class)
public class SignupInfoActivityTest {

    @After
    public void tearDown() {
        Backend.signOut();
    }

    /** Opens the age screen from the info screen, types the two digits, confirms and hands the result back. */
    private static void enterAge(SignupInfoActivity info, String tens, String units) {
        // The tens-digit button opens the age screen; its intent is kept so the result can be
        // delivered against the same request.
        info.findViewById(R.id.btn_10th_digit).performClick();
        Intent request = shadowOf(info).getNextStartedActivity();
        SignupInfoAgeActivity age = Robolectric.buildActivity(SignupInfoAgeActivity.class, request).setup().get();
        ((EditText) age.findViewById(R.id.edit_text_ten)).setText(tens);
        EditText unitsField = age.findViewById(R.id.edit_text_an);
        // the field the cursor moved to (Robolectric's activity does not track focus itself)
        shadowOf(age).setCurrentFocus(unitsField);
        // typing the units digit confirms the age
        unitsField.setText(units);
        // The age screen finishes by itself with RESULT_OK as soon as the units digit arrives,
        // with no confirm button pressed.
        assertTrue(age.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(age).getResultCode());
        // Passing the original request lets the info screen match the result to the request it
        // started.
        shadowOf(info).receiveResult(request, Activity.RESULT_OK, shadowOf(age).getResultIntent());
    }

    @Test
    public void genderAgeAndRegionOpenTheProfileStep() {
        SignupInfoActivity info = Robolectric.buildActivity(SignupInfoActivity.class).setup().get();
        assertFalse(info.findViewById(R.id.info_next_btn).isEnabled());
        info.findViewById(R.id.btn_male).performClick();
        enterAge(info, "2", "8");
        assertTrue(info.findViewById(R.id.info_next_btn).isEnabled());
        // After the result comes back, the tens button shows the entered tens digit.
        assertEquals("2", ((Button) info.findViewById(R.id.btn_10th_digit)).getText().toString());

        info.findViewById(R.id.info_next_btn).performClick();
        Screens.next(info, SignupProfileActivity.class);
        SignupUserModel user = UserSession.getInstance().signupUser;
        assertEquals("M", user.gender);
        assertEquals(28, user.age);
        // No region was picked in this test, yet both province and city are set, so the screen
        // fills them without input.
        assertNotNull(user.province);
        assertNotNull(user.city);
    }

    @Test
    public void ageUnder18IsRaisedTo19() {
        SignupInfoActivity info = Robolectric.buildActivity(SignupInfoActivity.class).setup().get();
        info.findViewById(R.id.btn_female).performClick();
        // 16 is under 18, and the stored age becomes 19, not 18 or 16.
        enterAge(info, "1", "6");
        assertEquals("F", UserSession.getInstance().signupUser.gender);
        assertEquals(19, UserSession.getInstance().signupUser.age);
    }
}
