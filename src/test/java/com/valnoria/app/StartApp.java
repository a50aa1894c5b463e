/*
 * Runs the app once by hand rather than as a check: it prints the destination, toolbar title and
 * visible texts, and saves a screenshot. NATIVE graphics mode makes Robolectric draw real pixels,
 * which the screenshot needs.
 */
package com.valnoria.app;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app for a person: mvn -q test -Dtest=StartApp (add -Dstart.granted=true to start as a
 * user who holds the permissions). Prints the screen reached and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Boolean.getBoolean reads a system property, so without -Dstart.granted=true the app
        // starts as a new user.
        if (Boolean.getBoolean("start.granted")) {
            AppDriver.grantAll();
        }
        FragmentActivity activity = AppDriver.start();
        System.out.println("destination: " + AppDriver.destinationName(activity));
        System.out.println("toolbar title: " + ((android.widget.TextView) activity.findViewById(R.id.toolbar_title)).getText());
        System.out.println("texts: " + AppDriver.texts(activity.getWindow().getDecorView()));
        System.out.println("screenshot: " + AppDriver.screenshot(activity, "start.png").getAbsolutePath());
    }
}
