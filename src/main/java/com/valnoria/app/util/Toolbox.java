/*
 * Gathers static Android helpers: the permission and default-dialer checks used by the permissions
 * screen, status-bar styling, and intents that open a link, share the app or start a feedback
 * email. No state is kept between calls; each method works only on the Context or Activity it is
 * given.
 */
package com.valnoria.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.valnoria.app.BuildConfig;
import com.valnoria.app.Config;
import com.valnoria.app.R;

public class Toolbox {

    /**
     * The dialer action counts as granted while this app is the default dialer, and the overlay
     * permission while the app may draw over others; anything else is a runtime permission.
     */
    public static boolean hasPermission(Context context, String permission) {
        switch (permission) {
            case TelecomManager.ACTION_CHANGE_DEFAULT_DIALER:
                return isDefaultDialer(context);
            case android.Manifest.permission.SYSTEM_ALERT_WINDOW:
                return Settings.canDrawOverlays(context);
            default:
                // Any name other than the two special cases goes to the runtime check, so a
                // permission the app never requested simply reads as not granted.
                return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    public static boolean isDefaultDialer(Context context) {
        TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        // A missing telecom service counts as not default, and comparing against this app's own
        // package name means any other default dialer also gives false.
        return telecomManager != null && context.getPackageName().equals(telecomManager.getDefaultDialerPackage());
    }

    public static void hideSoftKeyboard(Activity activity) {
        // Without a focused view there is no window token to pass, so the method returns without
        // touching the keyboard.
        if (activity == null || activity.getCurrentFocus() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    public static void setStatusBarLight(Activity activity, boolean isLight) {
        View decorView = activity.getWindow().getDecorView();
        // Starts from the current flags and changes only the light-status-bar bit, so flags set
        // elsewhere survive; for example 0x400 with isLight true becomes 0x2400, and back to 0x400
        // with false.
        int flags = decorView.getSystemUiVisibility();
        if (isLight) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    public static int getHeightStatusBar(Context context) {
        // getIdentifier returns 0 when the platform dimension is not found, so the result is then
        // 0 pixels instead of a lookup failure.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Fullscreen lays the content out under a transparent status bar; otherwise the status bar is
     * drawn in the primary colour above the content.
     */
    public static void setStatusBarAndHomeTransparent(Activity activity, boolean isFullscreen) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        // Both branches add or mask the same pair of flags, so the non-fullscreen branch undoes
        // exactly what the fullscreen one set and leaves other flags alone.
        int layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (isFullscreen) {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | layoutFlags);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~layoutFlags);
            window.setStatusBarColor(ContextCompat.getColor(activity, R.color.primary));
        }
    }

    public static void openURL(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets the intent start from a Context that is not an activity, such as the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The application id is passed as the format argument of the share string.
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.Toolbox_share_text, BuildConfig.APPLICATION_ID));
        // Wrapping in a chooser makes the system list apps every time instead of using a
        // remembered default.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.MenuFragment_share_title)));
    }

    public static void feedback(Context context) {
        // SENDTO with a mailto address narrows the handlers to mail apps; the subject joins the
        // app name and version name with a space.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Config.SUPPORT));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) + " " + BuildConfig.VERSION_NAME);
        context.startActivity(intent);
    }
}
