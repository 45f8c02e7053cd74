/*
 * Launches the app's launcher activity and walks the screen's view tree depth first. It prints one
 * line per TextView, which includes Button and EditText, as "id: text", falling back to the hint
 * when the text is empty. It makes no assertions, so it fails only if launching or printing
 * throws.
 */
package com.fendevio.demo;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the demo app as the launcher does and prints its screen's controls. */
@RunWith(RobolectricTestRunner.class)
public class DemoStart {
    @Test
    public void start() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // Returns null when the manifest declares no launcher activity, and the next line then
        // throws NullPointerException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Class.forName needs the launcher class on the test classpath. asSubclass throws
        // ClassCastException if that class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible, so views added during resume
        // are included in the output.
        print(Robolectric.buildActivity(launcher, launch).setup().get().findViewById(android.R.id.content));
    }

    private static void print(View view) {
        if (view instanceof TextView) {
            TextView control = (TextView) view;
            // A view with no id is labelled "(float view)". Other views are labelled with their
            // resource entry name, such as btn_login.
            String id = view.getId() == View.NO_ID ? "(float view)" : view.getResources().getResourceEntryName(view.getId());
            System.out.println(id + ": " + (control.getText().length() > 0 ? control.getText() : control.getHint()));
        } else if (view instanceof ViewGroup) {
            // Only TextViews and ViewGroups are handled. Any other view, such as an image, prints
            // nothing and is not descended into.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
