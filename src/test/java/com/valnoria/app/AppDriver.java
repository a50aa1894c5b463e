/*
 * Lets Robolectric tests drive the real app: grantAll sets up permissions and the default dialer,
 * start launches the activity the manifest names for the launcher, and idle runs the main looper
 * in real time so asynchronous work can finish. The view helpers walk the decor view tree by
 * visible text, click by text or list position, and read the current navigation destination, while
 * screenshot draws the window into a PNG. Tests call grantAll before start so the grants are
 * already in place while the app launches.
 */
package com.valnoria.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.telecom.TelecomManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as the launcher would and reads what its screen shows.
 */
public class AppDriver {

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Grants the runtime permissions and makes the app the default dialer.
     */
    public static void grantAll() {
        // Only these two runtime permissions are granted; the overlay permission is left to each
        // test, which sets it through ShadowSettings.
        shadowOf(app()).grantPermissions(android.Manifest.permission.READ_CONTACTS,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // The shadow TelecomManager then reports this package as default, which is what
        // Toolbox.isDefaultDialer compares against.
        shadowOf((TelecomManager) app().getSystemService(Context.TELECOM_SERVICE))
                .setDefaultDialerPackage(app().getPackageName());
    }

    /**
     * Starts the manifest's launcher activity and lets the splash run.
     */
    @SuppressWarnings("unchecked")
    public static FragmentActivity start() throws Exception {
        // Taking the launcher intent from the package manager means the driver follows whichever
        // activity the manifest marks as launcher, without naming a class.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup() runs create, start, post-create, resume and visible; the following 1500 ms of
        // idling gives the splash time to finish and navigate.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, launch).setup();
        idle(1500);
        return (FragmentActivity) controller.get();
    }

    /**
     * Runs the main looper for the given real time, so Rx timers and Glide loads complete.
     */
    public static void idle(long millis) {
        // Each pass runs every due main-looper task, then sleeps 20 ms so work on other threads
        // can post back; idle(300) makes about 15 passes.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Wrapping keeps the signature free of checked exceptions while still failing the
                // caller.
                throw new RuntimeException(e);
            }
        } while (System.currentTimeMillis() < end);
        // A last idle runs tasks posted during the final sleep, so nothing queued just before the
        // deadline stays pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static NavDestination destination(FragmentActivity activity) {
        // The activity must host a NavHostFragment under nav_host_fragment; any other activity
        // makes this cast or the next call fail.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getNavController().getCurrentDestination();
    }

    public static String destinationName(FragmentActivity activity) {
        // Turns the destination id into its resource entry name, such as nav_themes, so assertions
        // compare readable strings.
        return activity.getResources().getResourceEntryName(destination(activity).getId());
    }

    /**
     * The texts of every shown TextView (buttons included), in layout order.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not visible adds nothing, and its children are never visited because the
        // recursion stops here.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty texts are skipped, so the list holds only wording a user could see.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Clicks the first shown view whose text is the given one.
     */
    public static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no view shows " + text + " in " + texts(activity.getWindow().getDecorView()));
        }
        // A matched label is often a child of the view that handles clicks, so the walk climbs
        // ancestors until one is clickable and has a listener.
        while (!view.isClickable() || !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // The 300 ms idle lets navigation and bound LiveData settle before the caller looks again.
        idle(300);
    }

    /**
     * Clicks the shown row at the position of the list with the given id.
     */
    public static void clickItem(Activity activity, int listId, int position) {
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(listId);
        // Only a row that is laid out has a holder; for a position off screen this line fails.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(300);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matching is exact, spaces included, and depth-first, so the first visible match in
        // layout order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Math.max(1, ...) keeps createBitmap from receiving a zero size before layout, which it
        // rejects.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must already
        // exist for the stream to open.
        File file = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
