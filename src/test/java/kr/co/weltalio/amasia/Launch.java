/*
 * Starts the manifest's launcher activity against the Backend replacement, then for 100 rounds
 * runs the main looper, sleeps 50 ms and builds whichever activity the current screen started,
 * following the app's chain of screens. At the end it prints the simple class name of the last
 * screen and, depth-first, the text of every visible TextView that is not empty.
 */
package kr.co.weltalio.amasia;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the start command: starts the manifest's launcher activity against the backend
 * replacement, follows the screens it opens, and prints what the last one shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        Backend.start();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // 100 rounds of at least 50 ms each give the screens about five seconds; await(() -> true)
        // runs the looper once and returns at once.
        for (int i = 0; i < 100; i++) {
            Backend.await(() -> true);
            Thread.sleep(50);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                // Only a screen started by the current activity is followed; if nothing was
                // started, the same activity is checked again in the next round.
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A view that is not visible returns before its children are visited, so a hidden subtree
        // prints nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  [" + ((TextView) view).getText() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
