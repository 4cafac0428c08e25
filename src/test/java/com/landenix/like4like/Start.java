/*
 * Not an assertion test: it prints the screens to standard output. Each activity is built from the
 * very intent that started it, and the main looper is idled so posted starts and finishes take
 * place. The next intent comes from the starts recorded on the application, and the walk ends when
 * a screen starts nothing.
 */
package com.landenix.like4like;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android would, under Robolectric: with the server and Play Store stand-ins up,
 * the Application first, then the manifest's launcher activity. It follows each activity that the
 * screens start and prints each screen's name and texts. Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Host.start();
        Application app = RuntimeEnvironment.getApplication();
        // This is the activity that the manifest marks as the launcher.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Runs posted work, such as a finish or a further start, before printing, so the
            // "(finished)" mark and the next intent are up to date.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
            print(activity.findViewById(android.R.id.content));
            // Returns null once no further start was recorded, which ends the loop.
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    private static void print(View view) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // A view with an id prints the id's resource entry name; a view without one prints as
            // "text".
            String name = view.getId() == View.NO_ID ? "text" : view.getResources().getResourceEntryName(view.getId());
            // Empty text prints the hint in brackets. With no hint either, string concatenation
            // gives "[null]".
            System.out.println("  " + name + ": " + (text.length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        } else if (view instanceof ViewGroup) {
            // The walk is depth-first in child order. Views that are neither text views nor
            // groups, such as images, print nothing.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
